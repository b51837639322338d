/*
 * Fills a sectioned list of device brands. Each AC_BrandDeviceList gives a section header text,
 * and each child object is an AC_Brand whose name is shown with its first letter capitalized. The
 * same list and the two layout ids go to the superclass, and the overridden hooks here build the
 * holder and bind headers and rows. This class keeps its own reference to the list only to read
 * header text by position.
 */
package com.ut.ac.remote.control.Adapters.Others;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ut.ac.remote.control.Models.AC_Brand;
import com.ut.ac.remote.control.Models.AC_BrandDeviceList;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionItem;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionRecyclerViewAdapter;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionViewHolder;

import java.util.List;

public class AC_BrandDeviceListAdater extends AC_SectionRecyclerViewAdapter<AC_BrandDeviceListAdater.HolderView> {


    /**
     * This is the same list instance handed to the superclass, and header binding reads it by
     * position, so the two must stay in step.
     */
    private List<AC_BrandDeviceList> brandDeviceLists;

    public AC_BrandDeviceListAdater(
            Context context,
            List<AC_BrandDeviceList> brandDeviceLists,
            RecyclerView itemRecyclerView,
            int sectionResourceId,
            int childResourceId
    )
    {
        super( context, brandDeviceLists, itemRecyclerView, sectionResourceId, childResourceId );
        this.brandDeviceLists = brandDeviceLists;
    }


    @Override
    public HolderView onCreateSectionViewHolder(View itemView, View sectionView, View childView) {
        return new HolderView( itemView, sectionView, childView );
    }

    @Override
    public void onBindSectionView(HolderView viewHolder, int position, AC_SectionItem section) {
        // position indexes brandDeviceLists directly; the section argument is not used.
        viewHolder.sectionText.setText( brandDeviceLists.get( position ).getSectionText() );
    }

    @Override
    public View onBindChildView(int position, View convertedView, Object obj) {
        AC_Brand brand = (AC_Brand) obj;


        TextView child = convertedView.findViewById(R.id.child);
        TextView child_small = convertedView.findViewById(R.id.child_small);
        // Only the first character is upper-cased and the rest is kept as given, so "lg
        // electronics" becomes "Lg electronics". An empty name would throw
        // StringIndexOutOfBoundsException from substring(0, 1).
        String brandTitle = brand.getBrandName().substring(0, 1).toUpperCase() + brand.getBrandName().substring(1);
        child.setText(brandTitle);
        child_small.setText(brandTitle);

        return convertedView;
    }

    /**
     * Finds the header TextView once in the section view, so binding need not look it up again.
     */
    class HolderView extends AC_SectionViewHolder {
        TextView sectionText;

        HolderView(View itemView, View sectionView, View childView) {
            super( itemView, sectionView, childView );
            sectionText = sectionView.findViewById( R.id.section );
        }
    }

}
