/*
 * ViewHolder that keeps the row view plus the section header view and children view supplied by
 * its creator, and exposes them unchanged.
 */
package com.ut.ac.remote.control.Utils.sectionrecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AC_SectionViewHolder extends RecyclerView.ViewHolder
{
    private View sectionView;
    private View childs;


    public View getChilds() {
        return childs;
    }

    public View getSectionView() {
        return sectionView;
    }



    public AC_SectionViewHolder(View itemView, View sectionView, View childs) {
        super(itemView);
        this.childs = childs;
        this.sectionView = sectionView;
    }
}
