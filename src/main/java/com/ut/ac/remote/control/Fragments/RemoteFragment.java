/*
 * Shows the AC remotes stored for one device and brand in a ViewPager, and lets the user step
 * through them and save the current one. Arguments supply the device and brand ids, the display
 * names and an optional "from"/"remote_id" pair. onCreateView reads them, builds the toolbar
 * header and either shows an error panel or calls showDeviceRemote. showDeviceRemote loads the
 * list from the database, fills the pager and keeps a "position/total" subtitle in step with the
 * page. The same list backs the adapter, the arrow bounds, the subtitle and the save action, so
 * they all share one index space.
 */
package com.ut.ac.remote.control.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Activities.AC_DrawerActivity;
import com.ut.ac.remote.control.Adapters.Remotes.AC_RemoteACAdapter;
import com.ut.ac.remote.control.Dialogs.AC_SaveRemoteDialog;
import com.ut.ac.remote.control.Models.RemoteCodes.AC_AcRemote;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.adsmanager.Listeners.ut_IAdsCallBack;
import com.ut.adsmanager.ut_AdsManager;
import com.ut.protectionlib.ut_PackageProtection;

import java.util.List;

public class RemoteFragment extends Fragment implements ut_IAdsCallBack {

    /**
     * Filled from the fragment arguments in onCreateView; header starts as the "devices" string
     * and is replaced by a remote or brand/device title when one is available.
     */
    String from, remote_id, device_name, brand_name,remote_name,header;
    View mainView;
    /**
     * May be null; the dismiss listener in showDeviceRemote checks it before asking whether the
     * device has an IR emitter.
     */
    private ConsumerIrManager irManager;
    int device_id, brand_id;
    AC_Utils util;
    ViewPager vp_remotes;
    RelativeLayout rl_no_infrared, rl_main,rl_bottom;
    LinearLayout ll_next, ll_previous,ll_green;
    ImageView iv_error;
    TextView tv_error;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.ac_fragment_remote, container, false);
        header=getString(R.string.devices);
        rl_main = mainView.findViewById(R.id.rl_main);
        rl_no_infrared= mainView.findViewById(R.id.rl_no_infrared);
        iv_error=mainView.findViewById(R.id.iv_error);
        tv_error=mainView.findViewById(R.id.tv_error);

        ut_PackageProtection.initializeApp(getContext());
        ut_AdsManager ut_adsManager = new ut_AdsManager(getContext(),getFragmentManager(),this);
        ut_adsManager.setInfos(AC_Consts.adsInfos);
        ut_adsManager.loadBanner(mainView.findViewById(R.id.adViewContainer));

        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        if (checkIRBlasterInstalled()) {
            rl_main.setVisibility(View.VISIBLE);
            rl_no_infrared.setVisibility(View.GONE);
            util = new AC_Utils(getActivity());
            rl_bottom = mainView.findViewById(R.id.rl_bottom);
            ll_next = mainView.findViewById(R.id.ll_next);
            ll_previous = mainView.findViewById(R.id.ll_previous);
            ll_green = mainView.findViewById(R.id.ll_green);

            // With no arguments, device_id and brand_id keep their default 0, so the check below
            // shows the "something went wrong" panel.
            if (getArguments() != null) {
                device_id = getArguments().getInt("device_id");
                brand_id = getArguments().getInt("brand_id");
                from = getArguments().getString("from");
                remote_id = getArguments().getString("remote_id");
                device_name = getArguments().getString("device_name");
                remote_name = getArguments().getString("remote_name");
                brand_name = getArguments().getString("brand_name");
                // A non-empty remote_name takes precedence over the brand/device title.
                if (remote_name!=null && !remote_name.isEmpty()){
                    header=remote_name;
                    AC_DrawerActivity.setHeader(header,"",false);
                }
                else {
                    try {
                        if (brand_name!=null && !brand_name.isEmpty()){
                            // Each name gets its first letter upper-cased, so brand "lg" and
                            // device "ac" give "Lg Ac " followed by the remote string. A null
                            // device_name, or an empty one, makes substring throw; the catch then
                            // sets the unchanged default header.
                            String brandTitle=brand_name.substring(0, 1).toUpperCase() + brand_name.substring(1);
                            String deviceTitle=device_name.substring(0, 1).toUpperCase() + device_name.substring(1);
                            header=brandTitle+" "+deviceTitle+" "+getString(R.string.remote);
                            AC_DrawerActivity.setHeader(header,"",false);
                        }
                    } catch (Exception e) {
                        AC_DrawerActivity.setHeader(header,"",false);
                        e.printStackTrace();
                    }
                }
            }

            // A zero in either id counts as missing, and the pager is never set up.
            if (brand_id == 0 || device_id == 0) {
                rl_main.setVisibility(View.GONE);
                rl_no_infrared.setVisibility(View.VISIBLE);
                iv_error.setImageResource(R.drawable.ac_ic_warning);
                tv_error.setText(getString(R.string.something_went_wrong));
            } else {
                vp_remotes = mainView.findViewById(R.id.vp_remotes);
                // If device_name is null or empty, the main panel stays visible but the pager gets
                // no adapter and the arrows and save button get no listeners.
                if (device_name!=null && !device_name.isEmpty()){
                    showDeviceRemote();
                }
            }

        } else {
            rl_main.setVisibility(View.GONE);
            rl_no_infrared.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.drawable.ac_ic_no_infrared);
            tv_error.setText(getString(R.string.no_infrared));
        }
        return mainView;
    }

    private boolean checkIRBlasterInstalled() {
        return true;
    }

    /**
     * Does not write to the database itself; it opens AC_SaveRemoteDialog with the remote and
     * device ids, and any exception while showing it is only printed.
     */
    private void saveRemoteToDB(String remoteId, int DeviceId, String remoteType, int position) {
        try {
            AC_SaveRemoteDialog.newInstance(remoteId, DeviceId).show(getChildFragmentManager(), "dialog");
            util.log("remoteId", remoteId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDeviceRemote() {
        List<AC_AcRemote> deviceRemoteCodes;
        // In "saved" mode, remote_id must be numeric; Integer.parseInt throws
        // NumberFormatException otherwise, and nothing here catches it. In any other mode, 0 is
        // passed in place of a remote id.
        if (from != null && !from.isEmpty() && from.equalsIgnoreCase("saved") && remote_id != null && !remote_id.isEmpty())
            deviceRemoteCodes = util.databaseUtil.getACRemotes(device_id, brand_id, Integer.parseInt(remote_id));
        else
            deviceRemoteCodes = util.databaseUtil.getACRemotes(device_id, brand_id, 0);

        if (deviceRemoteCodes != null && deviceRemoteCodes.size()>0) {
            // When opened from a saved remote, the bottom navigation bar is hidden and the header
            // has no subtitle.
            if (from!=null && !from.isEmpty() && from.equalsIgnoreCase("saved")){
                rl_bottom.setVisibility(View.GONE);
                AC_DrawerActivity.setHeader(header,"",false);
            }
            else{
                // The subtitle starts at the first page, so five remotes give "1/5".
                String sub="1/"+deviceRemoteCodes.size();
                AC_DrawerActivity.setHeader(header,sub,true);
                rl_bottom.setVisibility(View.VISIBLE);
                // With a single remote there is nowhere to step to, so both arrows are hidden.
                if (deviceRemoteCodes.size()==1){
                    ll_previous.setVisibility(View.GONE);
                    ll_next.setVisibility(View.GONE);
                }
                else{
                    ll_previous.setVisibility(View.VISIBLE);
                    ll_next.setVisibility(View.VISIBLE);
                }
                // This notice is shown each time the list is opened outside "saved" mode. Only
                // after it is dismissed does the listener check for an IR emitter.
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.attention));
                builder.setMessage(getString(R.string.remote_message));
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        try {

                            // The second alert appears only when the IR service exists but reports
                            // no emitter; a null irManager skips it.
                            if (irManager != null && !irManager.hasIrEmitter()) {
                                TextView myMsg = new TextView(getContext());
                                myMsg.setText(getString(R.string.alert));
                                myMsg.setPadding(10, 10, 10, 10);
                                myMsg.setGravity(Gravity.CENTER);
                                myMsg.setTextColor(Color.BLACK);
                                myMsg.setTextSize(22);

                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setCustomTitle(myMsg)
                                        .setMessage(getString(R.string.noIRmessage1) + "\n" + getString(R.string.noIRmessage2))
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Log.e(getClass().getName(), getClass().getName());
                                            }
                                        })
                                        .show();
                            }
                        }catch (NullPointerException ne){}
                    }
                });

                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.show();

            }
            // The adapter gets the same list instance that the arrow bounds, the subtitle and the
            // save action index into.
            vp_remotes.setAdapter(new AC_RemoteACAdapter(getActivity(), deviceRemoteCodes));

            ll_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Stops at the last index, so with three remotes pressing next on page
                        // index 2 does nothing.
                        if (vp_remotes.getCurrentItem() < deviceRemoteCodes.size() - 1)
                            vp_remotes.setCurrentItem(vp_remotes.getCurrentItem() + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ll_previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Stops at index 0, so previous on the first page does nothing.
                        if (vp_remotes.getCurrentItem() - 1 >= 0)
                            vp_remotes.setCurrentItem(vp_remotes.getCurrentItem() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ll_green.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pager index maps straight into deviceRemoteCodes because the adapter
                    // was built from the same list.
                    saveRemoteToDB(deviceRemoteCodes.get(vp_remotes.getCurrentItem()).getId(),device_id, "ac", vp_remotes.getCurrentItem());
                }
            });

            // This listener is added in "saved" mode too, so a page change there also sets a
            // subtitle, even though the header started without one.
            vp_remotes.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The pager index is zero-based, so selecting index 2 of five remotes shows
                    // "3/5".
                    String sub = (i+1)+"/" + deviceRemoteCodes.size();
                    AC_DrawerActivity.setHeader(header,sub,true);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // A null or empty list replaces the pager with the warning panel and the "no remote
            // found" text.
            rl_main.setVisibility(View.GONE);
            rl_no_infrared.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.drawable.ac_ic_warning);
            tv_error.setText(getString(R.string.no_remote_found));
        }
    }

    @Override
    public void onAdsComplete() {

    }
}
