/*
 * Abstract list adapter for the children of one section. It reports a fixed count, reuses or
 * inflates a row, and hands the row to the subclass's onChildCreateView to fill. If the filled row
 * contains rl_delete, a tap there sends the child position and this adapter's section position to
 * one static listener. That listener is shared by every instance, so the last
 * setOnDeleteClickListener call wins.
 */
package com.ut.ac.remote.control.Utils.sectionrecycler;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ut.ac.remote.control.Listeners.AC_DeleteListener;
import com.ut.ac.remote.control.R;

public abstract class AC_ChildListHelper extends BaseAdapter
{
    private int numOfItems = 0;
    private int resId = 0; // Id of xml layout
    private Context context;
    private int sectionPosition;

    /**
     * Static, so all child adapters report to the same listener; setting a new one replaces the
     * old one everywhere.
     */
    public static AC_DeleteListener deleteListener;


    public AC_ChildListHelper(int numberOfItems, Context context,  int layoutId, int sectionPosition)
    {
        super();
        this.numOfItems = numberOfItems;
        this.context=context;
        this.resId = layoutId;
        this.sectionPosition = sectionPosition;
    }

    @Override
    public int getCount()
    {
        return numOfItems;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Create and Manage your View for children ListView here.
     * @param i Position of the child
     * @param view View to fill, recycled or newly inflated
     * @return New created View of your children
     */
    public abstract View onChildCreateView(int i, View view);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Reuses a recycled row when one is given; otherwise inflates resId with no parent, so the
        // row is not attached here.
        convertView = convertView != null ? convertView : LayoutInflater.from(context).inflate(resId, null);
        convertView = onChildCreateView(position, convertView);

        // Only layouts with rl_delete get a handler. It is replaced on every bind so the captured
        // position matches the row's current child.
        RelativeLayout rlDelete = convertView.findViewById(R.id.rl_delete);
        if (rlDelete != null) {
            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener, the tap is only logged. Tapping the third child of section
                    // 1 reports (2, 1).
                    if (deleteListener!=null)
                        deleteListener.onDeleteClicked(position, sectionPosition);
                    Log.d("positionNew", sectionPosition+ " # " +position);
                }
            });

        }

        return convertView;
    }

    public static void setOnDeleteClickListener(AC_DeleteListener listener){
        deleteListener = listener;
    }
}
