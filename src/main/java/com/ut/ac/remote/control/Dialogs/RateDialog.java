/*
 * A rating dialog lets the user pick a smiley. Any rating enables the rate button. The chosen
 * smiley decides whether the rate button may open the store. On the rate tap, the settings table
 * is checked for the rate setting. With no stored row, a high smiley opens the app's own store
 * page, and any other choice runs AC_RatingSettingAsync and thanks the user when it finishes. Both
 * buttons close the dialog.
 */
package com.ut.ac.remote.control.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hsalf.smilerating.SmileRating;
import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Models.AC_SettingsDB;
import com.ut.ac.remote.control.Models.AC_SettingsDBUtils;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Thread.AC_RatingSettingAsync;
import com.ut.ac.remote.control.Utils.AC_MarketManager;
import com.ut.protectionlib.ut_PackageProtection;

import java.util.List;

public class RateDialog extends Dialog implements SmileRating.OnSmileySelectionListener, SmileRating.OnRatingSelectedListener, View.OnClickListener {

    private static final String TAG = "RateDialog";

    private SmileRating mSmileRating;
    Button rateBtn;
    ImageView rateFeedback;
    /**
     * Set by onSmileySelected and read only by willGoMarketManager when the rate button is tapped.
     */
    boolean willGoMarket = false;

    public RateDialog(@NonNull Context context) {
        super(context);

        // This runs in the constructor, before onCreate inflates the layout.
        ut_PackageProtection.initializeApp(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_dialog_rate);

        // The window fills the screen width, and its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSmileRating = findViewById(R.id.ratingView);
        rateFeedback = findViewById(R.id.feedbackImage);
        rateBtn = findViewById(R.id.rateBtn);

        mSmileRating.setOnSmileySelectionListener(this);
        mSmileRating.setOnRatingSelectedListener(this);

        rateBtn.setOnClickListener(this);
        findViewById(R.id.noRating).setOnClickListener(this);

        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onRatingSelected(int level, boolean reselected) {
        Log.i(TAG, "Rated as: " + level + " - " + reselected);
        // The rate button is enabled as soon as any rating is chosen, and re-selecting keeps it
        // enabled.
        rateBtn.setEnabled(true);
    }

    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        // Only smileys 3 and 4 set willGoMarket; any other choice clears it. The value -1 shows the
        // same image as smiley 2.
        willGoMarket = false;
        switch (smiley) {
            case 0:
                rateFeedback.setImageResource(R.drawable.ac_start2);
                break;
            case 1:
                rateFeedback.setImageResource(R.drawable.ac_start1);
                break;
            case 2:
                rateFeedback.setImageResource(R.drawable.ac_start3);
                break;
            case 3:
                rateFeedback.setImageResource(R.drawable.ac_start4);
                willGoMarket = true;
                break;
            case 4:
                rateFeedback.setImageResource(R.drawable.ac_start5);
                willGoMarket = true;
                break;
            case -1:
                rateFeedback.setImageResource(R.drawable.ac_start3);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rateBtn:
                // This finds the settings rows whose name equals AC_Consts.rateSetting.
                List<AC_SettingsDB> list = new AC_SettingsDBUtils(getContext()).find("name=?", new String[]{AC_Consts.rateSetting});
                // Cases: a row with a non-null value only shows the thanks toast, and a row with a
                // null value does nothing. A null or empty result goes to willGoMarketManager.
                if (list != null) {
                    if (list.size() > 0) {
                        Log.e(TAG, "SettingsDBUtilsList.size: " + list.size());
                        if (list.get(0).getValue() != null) {
                            Toast.makeText(getContext(), getContext().getString(R.string.thank_u), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        willGoMarketManager();
                    }
                } else {
                    willGoMarketManager();
                }
                // The flag is cleared on every rate-button path before the dialog closes.
                AC_Consts.willRated = false;
                this.dismiss();
                break;
            case R.id.noRating:
                this.dismiss();
                break;
        }
    }

    private void willGoMarketManager() {
        // Example: smiley 4 opens the store for getPackageName(), while smiley 1 runs the async
        // task and shows the thanks toast afterwards.
        if (willGoMarket) {
            AC_MarketManager.go2Market(getContext(), getContext().getPackageName());
        } else {
            // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task on the shared pool instead
            // of the default serial queue. onPostExecute then shows the toast on the main thread.
            new AC_RatingSettingAsync() {
                @Override
                protected void onPostExecute(Void avoid) {
                    super.onPostExecute(avoid);
                    Toast.makeText(RateDialog.this.getContext(), RateDialog.this.getContext().getString(R.string.thank_u), Toast.LENGTH_LONG).show();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

}
