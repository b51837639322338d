/*
 * Turns a click on a remote key into a short vibration and then one IR transmission of a command
 * that AC_Utils.hex2ir decoded earlier.
 */
package com.ut.ac.remote.control.Utils;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;
import android.view.View;

import com.ut.ac.remote.control.R;

import java.util.Arrays;

/**
 * Sends one decoded IR command when its key is pressed.
 */
public class AC_ClickListener implements View.OnClickListener
{

    /**
     * May be null, because hex2ir returns null for a code it cannot parse; onClick then shows the
     * something_went_wrong toast instead of sending.
     */
    private final AC_Utils.IRCommand cmd;
    private final ConsumerIrManager irManager;
    private final Context context;

    public AC_ClickListener(AC_Utils.IRCommand cmd, ConsumerIrManager irManager, Context context) {
        this.cmd = cmd;
        this.irManager = irManager;
        this.context = context;
    }

    @Override
    public void onClick(View view)
    {
        // Vibrates before any check, so the key gives feedback even when nothing is sent.
        AC_Utils.vibrate(context);
        try {
            // A null manager or a device without an IR emitter gets the no_infrared toast.
            if(irManager != null && irManager.hasIrEmitter()) {
                if(cmd != null) {
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    new AC_Utils(context).toast(context.getString(R.string.something_went_wrong));
                }
            } else {
                new AC_Utils(context).toast(context.getString(R.string.no_infrared));
            }
        }catch (Exception e)
        {
            // Any exception, such as one from transmit, is only printed, so the click ends without
            // a toast.
            e.printStackTrace();
        }
    }
}
