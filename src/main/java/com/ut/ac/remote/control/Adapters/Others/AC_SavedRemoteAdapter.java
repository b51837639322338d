/*
 * Shows saved remotes grouped into sections. Each AC_SavedRemoteSectionList gives a header text,
 * and each child is a SavedRemote whose name, device type and delete control are bound into a row.
 * The device image and label come from a database lookup by the remote's device_id through
 * AC_Utils, run each time a row is bound. The isDeleteEnabled flag on each SavedRemote decides
 * whether its delete area is visible.
 */
package com.ut.ac.remote.control.Adapters.Others;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ut.ac.remote.control.Models.AC_Device;
import com.ut.ac.remote.control.Models.AC_SavedRemoteSectionList;
import com.ut.ac.remote.control.Models.SavedRemote;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionItem;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionRecyclerViewAdapter;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionViewHolder;

import java.util.List;

public class AC_SavedRemoteAdapter extends AC_SectionRecyclerViewAdapter<AC_SavedRemoteAdapter.HolderView> {

    private List<AC_SavedRemoteSectionList> savedRemoteSectionLists;
    /**
     * Built from the adapter's context; gives access to databaseUtil for the device lookups.
     */
    private AC_Utils util;
    public AC_SavedRemoteAdapter(
            Context context,
            List<AC_SavedRemoteSectionList> savedRemoteSectionLists,
            RecyclerView itemRecyclerview,
            int sectionResourceId,
            int childResourceId
    )
    {
        super( context, savedRemoteSectionLists, itemRecyclerview, sectionResourceId, childResourceId );
        this.savedRemoteSectionLists = savedRemoteSectionLists;
        util=new AC_Utils(context);
    }

    @Override
    public HolderView onCreateSectionViewHolder(View itemView, View sectionView, View childView) {
        return new HolderView( itemView, sectionView, childView );
    }

    @Override
    public void onBindSectionView(HolderView viewHolder, int position, AC_SectionItem section) {
        // Header text is read from savedRemoteSectionLists at position; the section argument is
        // ignored.
        viewHolder.sectionText.setText( savedRemoteSectionLists.get( position ).getSectionText() );
    }

    @Override
    public View onBindChildView(int position, View convertedView, Object obj) {
        SavedRemote savedRemote = (SavedRemote) obj;


        TextView tv_device = convertedView.findViewById(R.id.tv_device);
        TextView tv_device_name = convertedView.findViewById(R.id.tv_device_name);
        ImageView iv_device = convertedView.findViewById(R.id.iv_device);
        RelativeLayout rl_delete=convertedView.findViewById(R.id.rl_delete);

        tv_device_name.setText(savedRemote.remoteName);

        // device_id is held as a string, so it is parsed here, and a non-numeric value throws
        // NumberFormatException.
        List<AC_Device> devices = util.databaseUtil.getDevice(Integer.parseInt(savedRemote.device_id));
        // Only the first matching device is used. With no match, tv_device and iv_device keep
        // their current content.
        if(devices!=null&&devices.size()>0) {
            iv_device.setImageResource(devices.get(0).imageId);
            // Upper-cases only the first letter, so "split ac" becomes "Split ac".
            tv_device.setText(devices.get(0).deviceName.substring(0, 1).toUpperCase() + devices.get(0).deviceName.substring(1));
        }

        if(savedRemote.isDeleteEnabled)
        {
            rl_delete.setVisibility(View.VISIBLE);
        }else
        {
            // INVISIBLE rather than GONE keeps the delete area's space, so the row layout does not
            // shift when the control is toggled.
            rl_delete.setVisibility(View.INVISIBLE);
        }

        return convertedView;
    }

    class HolderView extends AC_SectionViewHolder {
        TextView sectionText;

        HolderView(View itemView, View sectionView, View childView) {
            super( itemView, sectionView, childView );
            sectionText = sectionView.findViewById( R.id.section );
        }
    }

}
