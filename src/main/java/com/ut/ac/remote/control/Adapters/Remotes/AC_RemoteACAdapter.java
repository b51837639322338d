/*
 * Serves one ViewPager page per AC_AcRemote, each inflated from ac_layout_remote_ac with eight
 * controls: power, temperature down and up, air swing, cool, fan, fan speed and sleep. Each
 * control gets its own AC_ClickListener holding that button's code, already converted by
 * AC_Utils.hex2ir, plus the shared ConsumerIrManager and activity. Pages are plain views:
 * instantiateItem adds the view to the container and returns it as the page key, isViewFromObject
 * matches by identity, and destroyItem removes it.
 */
package com.ut.ac.remote.control.Adapters.Remotes;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ut.ac.remote.control.Models.RemoteCodes.AC_AcRemote;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_ClickListener;
import com.ut.ac.remote.control.Utils.AC_Utils;

import java.util.List;

public class AC_RemoteACAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Each entry is one page, and its getters supply the hex code strings for that page's buttons.
     */
    private List<AC_AcRemote> acRemotes;
    private ConsumerIrManager irManager;
    AC_Utils util;

    public AC_RemoteACAdapter(Activity activity, List<AC_AcRemote> acRemotes)
    {
        this.activity=activity;
        this.acRemotes=acRemotes;
        util=new AC_Utils(activity);
        // Can be null where the service is absent; AC_ClickListener checks for that before
        // transmitting.
        irManager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public int getCount() {
        // Page count tracks the list given at construction.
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


        // hex2ir runs once when the page is created, not on each press, so a code changed on the
        // AC_AcRemote afterwards is not picked up until the page is built again.
        iv_power_off.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getPower()), irManager, activity));
        iv_temp_low.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getTempminus()), irManager, activity));
        iv_temp_up.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getTempplus()), irManager, activity));
        ll_air_swing.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getAirswing()), irManager, activity));
        ll_cool.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getCool()), irManager, activity));
        ll_fan.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getFan()), irManager, activity));
        ll_fan_speed.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getFanspeed()), irManager, activity));
        ll_sleep.setOnClickListener(new AC_ClickListener(AC_Utils.hex2ir(acRemotes.get(position).getSleep()), irManager, activity));


        // PagerAdapter needs instantiateItem to attach the page itself. Returning the view makes
        // it the key later passed to isViewFromObject and destroyItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles: every page reports an empty string.
        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem uses the view itself as the key.
        return object == view;
    }
}
