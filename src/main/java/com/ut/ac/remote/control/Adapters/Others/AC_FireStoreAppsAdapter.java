/*
 * Shows apps described by AC_FireStoreItem records in a RecyclerView. Each row gets the item's
 * name and an icon loaded through Glide, and tapping the icon opens the item's url with an
 * ACTION_VIEW intent. The list is kept as given, and getItemCount reads its size, so changes to it
 * show only after the adapter is notified.
 */
package com.ut.ac.remote.control.Adapters.Others;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ut.ac.remote.control.Models.AC_FireStoreItem;
import com.ut.ac.remote.control.R;

import java.util.List;

public class AC_FireStoreAppsAdapter extends RecyclerView.Adapter<AC_FireStoreAppsAdapter.ItemViewHolder> {


    /**
     * Used both for Glide loading and to start the viewing activity on click.
     */
    private Context mContext;
    List<AC_FireStoreItem> appsList;


    public AC_FireStoreAppsAdapter(Context mContext, List<AC_FireStoreItem> appsList) {
        this.mContext = mContext;
        this.appsList = appsList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view
                = LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.ac_layout_app_item,
                        parent,
                        false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // Final so the click listener below can capture it; each bound row captures its own item.
        final AC_FireStoreItem appitem = appsList.get(position);
        holder.appItemName.setText(appitem.name);
        // A TextView only runs a marquee while selected, so this lets a long name scroll if the
        // layout asks for marquee ellipsizing.
        holder.appItemName.setSelected(true);

        // The launcher icon stands in while the image loads and also replaces it if loading fails,
        // for example on a bad url.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        Glide.with(mContext)
                .load(appitem.icon)
                .apply(options)
                .into(holder.appItemIcon);


        holder.appItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the url to whatever installed app handles ACTION_VIEW for it.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appitem.url)));
            }
        });

    }


    @Override
    public int getItemCount() {
        return appsList.size();
    }


    /**
     * Caches the two views of ac_layout_app_item, so onBindViewHolder does not search the layout
     * on every bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView appItemName;
        ImageView appItemIcon;

        public ItemViewHolder(View view) {
            super(view);

            appItemName = view.findViewById(R.id.appItemName);
            appItemIcon = view.findViewById(R.id.appItemIcon);
        }


    }
}
