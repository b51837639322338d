/*
 * Caches the views of one recommended-app row so a RecyclerView adapter can bind an item without
 * searching the layout again: the constructor looks each view up once and the public fields hand
 * them out.
 */
package com.ut.ac.remote.control.Models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ut.ac.remote.control.R;

public class AC_RecommendedAppsHolder extends RecyclerView.ViewHolder {
    public ImageView logo ;
    public ImageView cover ;
    public TextView appName ;
    public TextView appDescription ;
    public LinearLayout installBtn ;

    public AC_RecommendedAppsHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated row has no view with that id.
        logo = itemView.findViewById(R.id.appLogo);
        cover = itemView.findViewById(R.id.cover);
        appName = itemView.findViewById(R.id.appName);
        appDescription = itemView.findViewById(R.id.appDescription);
        installBtn = itemView.findViewById(R.id.installBtn);

    }
}
