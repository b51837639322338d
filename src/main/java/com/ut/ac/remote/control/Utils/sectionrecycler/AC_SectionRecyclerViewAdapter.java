/*
 * Shows a list of sections in a RecyclerView, one row per section. onCreateViewHolder builds a
 * vertical LinearLayout that holds the inflated header above an AC_ChildListView. onBindViewHolder
 * binds the header through the subclass, gives the child list a new AC_ChildListHelper sized to
 * the section's children, and wires both click paths. A header click reports the section position,
 * and a child click reports the section and child positions, each only when its listener has been
 * set.
 */
package com.ut.ac.remote.control.Utils.sectionrecycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per section: the section's header, inflated from sectionLayoutId, above its children,
 * each inflated from childLayoutId in an AC_ChildListView fed by an AC_ChildListHelper.
 * Subclasses bind the header and each child.
 */
public abstract class AC_SectionRecyclerViewAdapter<VH extends AC_SectionViewHolder> extends RecyclerView.Adapter<VH>
{
    private Context context;
    private List<? extends AC_SectionItem> sections;
    private int sectionLayoutId;
    private int childLayoutId;
    private OnItemClickListener onItemClickListener;
    private OnSectionClickListener onSectionClickListener;

    /**
     * Keeps the sections list itself, not a copy, so getItemCount and binding follow later changes
     * to it once the adapter is notified.
     */
    public AC_SectionRecyclerViewAdapter(Context context, List<? extends AC_SectionItem> sections, RecyclerView recyclerView, int sectionLayoutId, int childLayoutId)
    {
        this.context = context;
        this.sections = sections;
        this.sectionLayoutId = sectionLayoutId;
        this.childLayoutId = childLayoutId;
    }

    /**
     * The holder gets the whole row plus its header and child list, which onBindViewHolder later
     * reads back through getSectionView and getChilds.
     */
    public abstract VH onCreateSectionViewHolder(View itemView, View sectionView, View childView);

    public abstract void onBindSectionView(VH holder, int position, AC_SectionItem section);

    /**
     * Fills the row view of the child at position within its section.
     */
    public abstract View onBindChildView(int position, View view, Object child);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The row is built in code, so every row has the same two children in the same order: the
        // header at index 0 and the child list at index 1.
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated with the row as parent but not attached, so the header takes LinearLayout
        // layout params; it is added just below.
        View sectionView = LayoutInflater.from(context).inflate(sectionLayoutId, itemView, false);
        AC_ChildListView childView = new AC_ChildListView(context);
        itemView.addView(sectionView);
        itemView.addView(childView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return onCreateSectionViewHolder(itemView, sectionView, childView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position)
    {
        final AC_SectionItem section = sections.get(position);
        onBindSectionView(holder, position, section);
        holder.getSectionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // gets the click; with none set the click does nothing.
                if (onSectionClickListener != null)
                    onSectionClickListener.onSectionClick(position);
            }
        });

        AC_ChildListView childs = (AC_ChildListView) holder.getChilds();
        // A new helper is set on every bind, with the child count taken now, so a later change to
        // a section's children shows only after that row is bound again.
        childs.setAdapter(new AC_ChildListHelper(section.getChildItems().size(), context, childLayoutId, position) {
            @Override
            public View onChildCreateView(int i, View view) {
                // The child index i goes to the subclass with that child's item, taken from the
                // section captured for this bind.
                return onBindChildView(i, view, section.getChildItems().get(i));
            }
        });
        childs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the section position captured at bind time and the child's index i within
                // that section.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, i);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Counts sections only; children live inside each section's row and add no items here.
        return sections.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        onItemClickListener = listener;
    }

    public void setOnSectionClickListener(OnSectionClickListener listener)
    {
        onSectionClickListener = listener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int sectionPosition, int itemPosition);
    }

    public interface OnSectionClickListener
    {
        void onSectionClick(int sectionPosition);
    }
}
