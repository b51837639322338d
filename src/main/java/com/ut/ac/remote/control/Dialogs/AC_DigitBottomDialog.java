/*
 * A bottom sheet shows ten digit keys, and each key sends one infrared code when tapped. On first
 * creation the ten codes are read from the remote item and saved into the argument bundle. After
 * recreation they are read back from that bundle, and the IR service is fetched again from the
 * system. Each code is turned into an IR pattern by AC_Utils.hex2ir and handed to that key's
 * AC_ClickListener.
 */
package com.ut.ac.remote.control.Dialogs;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ut.ac.remote.control.Listeners.AC_IRemoteNumpad;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_ClickListener;
import com.ut.ac.remote.control.Utils.AC_Utils;

import java.util.ArrayList;
import java.util.List;

public class AC_DigitBottomDialog extends BottomSheetDialogFragment {
    View mainView;
    /**
     * numPad and commands are parallel lists. The key at index i sends the code at index i, so
     * both lists must be filled in the same digit order: one to nine, then zero.
     */
    List<TextView> numPad = new ArrayList<>();
    List<String> commands = new ArrayList<>();
    AC_IRemoteNumpad remoteItem;
    /**
     * This is not stored in the arguments. After recreation it is fetched again from the system's
     * consumer IR service instead.
     */
    ConsumerIrManager irManager;

    /**
     * Both values must be set here or through the setters before the view is created. The codes
     * are then kept in the argument bundle, so a dialog recreated without them still sends.
     */
    public static AC_DigitBottomDialog newInstance(AC_IRemoteNumpad remoteItem, ConsumerIrManager irManager) {
        AC_DigitBottomDialog digitBottomDialog = new AC_DigitBottomDialog();
        digitBottomDialog.setIrManager(irManager);
        digitBottomDialog.setRemoteItem(remoteItem);
        return digitBottomDialog;
    }

    public void setRemoteItem(AC_IRemoteNumpad remoteItem) {
        this.remoteItem = remoteItem;
    }

    public void setIrManager(ConsumerIrManager irManager) {
        this.irManager = irManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.ac_dialog_remote_digits, container, false);

        if (remoteItem == null) {
            // Recreated after a rotation or a process restore: the fields are gone, the arguments stay.
            commands = getArguments().getStringArrayList("commands");
            irManager = (ConsumerIrManager) getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        } else {
            // This order must match the view order below. Example: index 4 holds getFive() and
            // pairs with tv_five, so reordering either list makes a key send another digit's code.
            commands.add(remoteItem.getOne());
            commands.add(remoteItem.getTwo());
            commands.add(remoteItem.getThree());
            commands.add(remoteItem.getFour());
            commands.add(remoteItem.getFive());
            commands.add(remoteItem.getSix());
            commands.add(remoteItem.getSeven());
            commands.add(remoteItem.getEight());
            commands.add(remoteItem.getNine());
            commands.add(remoteItem.getZero());
            Bundle arguments = new Bundle();
            // The bundle gets its own ArrayList built from commands, in the same order that
            // onCreateView reads back after recreation.
            arguments.putStringArrayList("commands", new ArrayList<>(commands));
            setArguments(arguments);
        }

        numPad.add(mainView.findViewById(R.id.tv_one));
        numPad.add(mainView.findViewById(R.id.tv_two));
        numPad.add(mainView.findViewById(R.id.tv_three));
        numPad.add(mainView.findViewById(R.id.tv_four));
        numPad.add(mainView.findViewById(R.id.tv_five));
        numPad.add(mainView.findViewById(R.id.tv_six));
        numPad.add(mainView.findViewById(R.id.tv_seven));
        numPad.add(mainView.findViewById(R.id.tv_eight));
        numPad.add(mainView.findViewById(R.id.tv_nine));
        numPad.add(mainView.findViewById(R.id.tv_zero));
        // Each key is given its own listener holding an already converted pattern, so hex2ir runs
        // once per key here and not on every tap.
        for (int i = 0; i < numPad.size(); i++) {
            numPad.get(i).setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(commands.get(i)), irManager, getContext()));
        }
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
