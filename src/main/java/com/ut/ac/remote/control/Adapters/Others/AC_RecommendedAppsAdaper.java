/*
 * Binds AC_RecommendedAppsItem records to rows inflated from ac_layout_recommended_apps_item, with
 * the view lookups kept in AC_RecommendedAppsHolder. Each row shows name and description text and
 * loads both a logo and a cover image through Glide with the same options. Its install button
 * opens the item's url with an ACTION_VIEW intent.
 */
package com.ut.ac.remote.control.Adapters.Others;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ut.ac.remote.control.Models.AC_RecommendedAppsHolder;
import com.ut.ac.remote.control.Models.AC_RecommendedAppsItem;
import com.ut.ac.remote.control.R;

import java.util.List;

public class AC_RecommendedAppsAdaper extends RecyclerView.Adapter<AC_RecommendedAppsHolder> {


    private Context mContext;
    List<AC_RecommendedAppsItem> appsList;


    public AC_RecommendedAppsAdaper(Context mContext, List<AC_RecommendedAppsItem> appsList)
    {
        this.mContext = mContext;
        this.appsList = appsList;
    }

    @NonNull
    @Override
    public AC_RecommendedAppsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ac_layout_recommended_apps_item,parent,false);


        return new AC_RecommendedAppsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AC_RecommendedAppsHolder holder, int position)
    {
        // Final so the install button's listener can read its url.
        final AC_RecommendedAppsItem appitem = appsList.get(position);
        holder.appName.setText(appitem.name);
        holder.appDescription.setText(appitem.description);

        // One options object serves both loads: the image is center-cropped, and the launcher icon
        // shows while loading and on failure.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
        Glide.with(mContext).load(appitem.icon).apply(options).into(holder.logo);
        // The cover uses the same options, so a failed cover also falls back to the launcher icon.
        Glide.with(mContext).load(appitem.cover).apply(options).into(holder.cover);

        holder.installBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appitem.url)));
            }
        });

    }



    @Override
    public int getItemCount() {
        // Row count follows the list passed in, which is stored without copying.
        return appsList.size();
    }


}
