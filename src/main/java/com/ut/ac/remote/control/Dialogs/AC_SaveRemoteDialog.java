/*
 * A bottom sheet collects a name and a house area for a remote whose id and device type arrive in
 * the arguments. Tapping save dismisses the sheet and starts an interstitial ad through
 * ut_AdsManager. Only the ad callback checks the input and calls saveRemote. saveRemote turns down
 * a name that already exists and otherwise stores a SavedRemote row. It then asks the host
 * AC_DrawerActivity to rebuild its saved-remote list.
 */
package com.ut.ac.remote.control.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Activities.AC_DrawerActivity;
import com.ut.ac.remote.control.Models.AC_HouseArea;
import com.ut.ac.remote.control.Models.SavedRemote;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.adsmanager.Listeners.ut_IAdsCallBack;
import com.ut.adsmanager.ut_AdsManager;

import java.util.List;

public class AC_SaveRemoteDialog extends BottomSheetDialogFragment {

    EditText et_remote_name;
    Spinner sp_area;
    TextView tv_save;
    AC_Utils util;
    String[] area;
    /**
     * The activity is kept in a field because the ad callback runs after dismiss() and still needs
     * it for strings, toasts and the drawer refresh.
     */
    Activity activity;
    ut_AdsManager adsManager;

    /**
     * Both values go into the argument bundle, which the ad callback reads back when it saves.
     */
    public static AC_SaveRemoteDialog newInstance(String remoteId, int device) {

        AC_SaveRemoteDialog dialog = new AC_SaveRemoteDialog();
        Bundle args = new Bundle();
        args.putString("remote_id", remoteId);
        args.putInt("device_id", device);
        Log.e("newInstance", "newInstance: " + remoteId);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        return inflater.inflate(R.layout.ac_layout_save_remote, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        util = new AC_Utils(getActivity());
        // The callback uses et_remote_name, sp_area and area, which are assigned below. They are
        // set before the save key can be tapped, so they are ready by the time the ad flow
        // completes.
        adsManager = new ut_AdsManager(getContext(), getFragmentManager(), new ut_IAdsCallBack() {
            @Override
            public void onAdsComplete() {
                try {
                    // With no remote id, a generic error toast is shown and nothing is saved.
                    if (getArguments() != null && getArguments().getString("remote_id") != null) {
                        // The name is trimmed first, so a name of only spaces counts as empty. The
                        // sheet is already dismissed by then, so the user has to reopen it to try
                        // again.
                        if (et_remote_name.getText().toString().trim().isEmpty()) {
                            util.toast(activity.getString(R.string.remote_name_is_empty));
                        } else {
                            // The area is taken by the spinner's position from the same array that
                            // fills the spinner, so position and label match.
                            saveRemote(getArguments().getString("remote_id"), et_remote_name.getText().toString().trim(), area[sp_area.getSelectedItemPosition()], getArguments().getInt("device_id"));
                        }
                    } else {
                        util.toast(activity.getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    util.toast(activity.getString(R.string.something_went_wrong));
                }
            }
        });

        et_remote_name = view.findViewById(R.id.et_remote_name);
        sp_area = view.findViewById(R.id.sp_area);
        tv_save = view.findViewById(R.id.tv_save);

        area = AC_HouseArea.houseAreas();
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, area);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        sp_area.setAdapter(aa);
        sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The sheet closes before the ad is loaded, and the save itself happens later in
                // onAdsComplete.
                dismiss();
                // the remote is saved once the interstitial ad flow completes
                adsManager.setInfos(AC_Consts.adsInfos);
                adsManager.loadInter();
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public void saveRemote(String irDataId, String remoteName, String houseArea, int deviceType) {
        // The name is matched exactly through a bound parameter. Any existing row with that name
        // blocks the save, whatever its area or device type.
        List<SavedRemote> remoteNameFoundList = new SavedRemote(activity).findWithQuery("SELECT * FROM SAVED_REMOTE WHERE REMOTE_NAME = ?", remoteName);
        if (remoteNameFoundList != null && remoteNameFoundList.size() > 0) {
            util.toast(activity.getString(R.string.remote_exist));
        } else {
            util.log("remote saved", "true");
            // The device type is stored as its decimal string, for example 2 becomes "2".
            SavedRemote remote = new SavedRemote(irDataId, remoteName, houseArea, String.valueOf(deviceType), false);
            remote.save();
            ((AC_DrawerActivity) activity).initSavedRemoteAdapter();
            Toast.makeText(activity, activity.getString(R.string.remote_saved), Toast.LENGTH_SHORT).show();
        }
    }
}
