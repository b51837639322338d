/*
 * Title-less, full-screen dialog that shows the loading_ads layout, using the transparent style
 * unless another theme is given. It ignores the back button, so code must dismiss it.
 */
package com.ut.adsmanager.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ut.adsmanager.R;

public class ut_WaitingDialog extends Dialog {
    public ut_WaitingDialog(@NonNull Context context) {
        super(context, R.style.transparentDialog);
    }

    public ut_WaitingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ut_WaitingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Window features must be requested before setContentView. Failures are ignored so the
            // layout is still set.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (NullPointerException | WindowManager.BadTokenException e) {

        }
        setContentView(R.layout.loading_ads_layout);
    }

    /**
     * Left empty so the back button cannot close the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
