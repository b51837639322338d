package com.ut.ac.remote.control.Adapters.Remotes;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ut.ac.remote.control.Models.RemoteCodes.AC_AcRemote;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AC_RemoteACAdapter extends PagerAdapter {

    private Activity activity;
    private List<AC_AcRemote> acRemotes;
    private ConsumerIrManager irManager;
    AC_Utils util;

    public AC_RemoteACAdapter(Activity activity, List<AC_AcRemote> acRemotes)
    {
        this.activity=activity;
        this.acRemotes=acRemotes;
        util=new AC_Utils(activity);
        // Can be null where the service is absent; ClickListener checks for that before
        // transmitting.
        irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public int getCount() {
        return acRemotes.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.ac_layout_remote_ac, container, false);


        ImageView iv_power_off=itemView.findViewById(R.id.iv_power_off);
        ImageView iv_temp_low=itemView.findViewById(R.id.iv_temp_low);
        ImageView iv_temp_up=itemView.findViewById(R.id.iv_temp_up);

        LinearLayout ll_air_swing=itemView.findViewById(R.id.ll_air_swing);
        LinearLayout ll_cool=itemView.findViewById(R.id.ll_cool);
        LinearLayout ll_fan=itemView.findViewById(R.id.ll_fan);
        LinearLayout ll_fan_speed=itemView.findViewById(R.id.ll_fan_speed);
        LinearLayout ll_sleep=itemView.findViewById(R.id.ll_sleep);


        // Each code is decoded once per page. A code that fails to decode gives a null command,
        // which shows an error toast on click.
        iv_power_off.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getPower())));
        iv_temp_low.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getTempminus())));
        iv_temp_up.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getTempplus())));
        ll_air_swing.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getAirswing())));
        ll_cool.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getCool())));
        ll_fan.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getFan())));
        ll_fan_speed.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getFanspeed())));
        ll_sleep.setOnClickListener(new ClickListener(hex2ir(acRemotes.get(position).getSleep())));


        // A PagerAdapter must attach the page itself. The returned view is the key that
        // isViewFromObject compares by identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }


    // Converts a space-separated hex code (Pronto-style) into a carrier frequency and pulse pattern.
    private IRCommand hex2ir(String hex) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
            // remove throws.
            List<String> strs = new ArrayList<>(Arrays.asList(hex.split(" ")));
            // The first word is dropped. The second word is the frequency word. The third and
            // fourth words are dropped, and every word after them is a pulse or gap length.
            strs.remove(0);
            int freq = Integer.parseInt(strs.remove(0), 16);
            strs.remove(0);
            strs.remove(0);
            double discrepancy = 0.241246;
            // Example: word 006D = 109, and 1000000 / (109 × 0.241246) gives about 38028.
            freq = (int) (1000000 / (freq * discrepancy));
            // Integer division gives the carrier period in microseconds, e.g. 1000000 / 38028 =
            // 26. The fraction is lost.
            int time = 1000000 / freq;
            int[] pattern = new int[strs.size()];
            for (int j = 0; j < strs.size(); j++) {
                // Each length is counted in carrier periods and turned into microseconds, e.g.
                // 0x0156 = 342, and 342 × 26 = 8892.
                pattern[j] = Integer.parseInt(strs.get(j), 16) * time;
            }
            return new IRCommand(freq, pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private class IRCommand {
        private final int freq;
        private final int[] pattern;

        private IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }


    private class ClickListener implements View.OnClickListener
    {

        private final IRCommand cmd;

        ClickListener(IRCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View view)
        {
            // Vibrates on every press, even when nothing gets transmitted.
            AC_Utils.vibrate(activity.getBaseContext());
            try {
                // Sends only when an emitter exists. Otherwise it shows the no-infrared message.
                if(irManager != null && irManager.hasIrEmitter()) {
                    if(cmd != null) {
                        Log.d("Remote", "frequency: " + cmd.freq);
                        Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                        irManager.transmit(cmd.freq, cmd.pattern);
                    } else {
                        util.toast(activity.getString(R.string.something_went_wrong));
                    }
                } else {
                    util.toast(activity.getString(R.string.no_infrared));
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
