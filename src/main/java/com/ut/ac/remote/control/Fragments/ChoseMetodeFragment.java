/*
 * Shows the screen where the user chooses how to control a device, then starts the IR flow by
 * loading a device from the database and opening AC_BrandFragment. onCreateView builds the screen:
 * it wires the IR button, animates the other controls, loads a banner ad and calls into the host
 * drawer activity. onViewCreated then asks that activity for the saved remote.
 */
package com.ut.ac.remote.control.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Activities.AC_DrawerActivity;
import com.ut.ac.remote.control.Models.AC_Device;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.adsmanager.Listeners.ut_IAdsCallBack;
import com.ut.adsmanager.ut_AdsManager;
import com.ut.protectionlib.ut_PackageProtection;

public class ChoseMetodeFragment extends Fragment implements View.OnClickListener, ut_IAdsCallBack {

    View mainView;
    AC_DrawerActivity parentActivity;
    String TAG= this.getClass().getName();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.ac_fragment_chose_method, container, false);
        // The fragment must be hosted by AC_DrawerActivity, or this cast throws
        // ClassCastException; the field is used again in onViewCreated and onClick.
        parentActivity = (AC_DrawerActivity) getActivity();
        parentActivity.hideAll();
        mainView.findViewById(R.id.irRemoteBtn).setOnClickListener(this);

        // Only irRemoteBtn gets a click listener; the smart remote button and the IR title and
        // description are only given a blinking gray_blink effect.
        AC_Utils.BlinkButton(mainView.findViewById(R.id.smartRemoteBtn), getContext().getResources().getColor(R.color.gray_blink));
        AC_Utils.BlinkTextView(mainView.findViewById(R.id.irBtnTitle), getContext().getResources().getColor(R.color.gray_blink));
        AC_Utils.BlinkTextView(mainView.findViewById(R.id.irBtndesc), getContext().getResources().getColor(R.color.gray_blink));

        // The fragment passes itself as the ad callback, and its onAdsComplete does nothing, so
        // finishing the ad changes nothing on this screen.
        ut_AdsManager ut_adsManager = new ut_AdsManager(getContext(),getFragmentManager(),this);
        ut_adsManager.setInfos(AC_Consts.adsInfos);
        ut_adsManager.loadBanner(mainView.findViewById(R.id.adViewContainer));
        ut_PackageProtection.initializeApp(getContext());
        parentActivity.delete(AC_BrandFragment.class);
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so the activity's hideAll and the banner
        // setup have already happened when the saved remote is requested.
        parentActivity.getSavedRemote();
    }




    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.irRemoteBtn) {
            AC_Utils utils = new AC_Utils(getActivity());
            // The "device_id" and "device_name" keys match the argument keys RemoteFragment reads,
            // so these values can be passed on down the brand and remote screens.
            AC_Device device = utils.databaseUtil.getDevices();
            Bundle b = new Bundle();
            b.putInt("device_id", device.id);
            b.putString("device_name", device.deviceName);
            AC_BrandFragment acBrandFragment = new AC_BrandFragment();
            acBrandFragment.setArguments(b);
            parentActivity.setFragment(acBrandFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(getClass().getName(), "onResume: ");
    }

    @Override
    public void onAdsComplete() {

    }
}
