/*
 * Instance helpers need a Context and open a DatabaseUtil when built; static helpers stand alone.
 * hex2ir parses a Pronto hex code into an IRCommand, which AC_ClickListener passes to
 * ConsumerIrManager.transmit. The command holds a carrier frequency in hertz and on/off durations
 * in microseconds.
 */
package com.ut.ac.remote.control.Utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers shared by the screens: the remote database, logging, toasts, blinking texts, the key
 * vibration and the decoding of IR codes.
 */
public class AC_Utils {
    private Context context;
    public DatabaseUtil databaseUtil;

    public AC_Utils(Context context) {
        this.context = context;
        databaseUtil = new DatabaseUtil(context);
    }

    public void log(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fades the text colour to the given colour and back, without end.
     */
    public static void BlinkTextView(TextView textView, int color) {
        // Starts from the view's current colour. ArgbEvaluator blends each channel separately,
        // where plain int steps over packed colours would pass through unrelated hues.
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, "textColor", textView.getCurrentTextColor(), color);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(700);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public static void BlinkButton(Button button, int color) {
        BlinkTextView(button, color);
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(50);
    }

    // Converts a space-separated hex code (Pronto-style) into a carrier frequency and pulse pattern.
    public static IRCommand hex2ir(String hex) {
        try {
            List<String> strs = new ArrayList<>(Arrays.asList(hex.split(" ")));
            // Drops word 0 (the format word) here and, after the frequency word, the two
            // pair-count words, so every later word becomes a duration.
            strs.remove(0);
            int freq = Integer.parseInt(strs.remove(0), 16);
            strs.remove(0);
            strs.remove(0);
            double discrepancy = 0.241246;
            // Pronto gives the carrier as a divisor: 0x006D = 109 gives 1000000 / (109 × 0.241246)
            // = 38028 Hz, and the period below is 1000000 / 38028 = 26 µs after truncation.
            freq = (int) (1000000 / (freq * discrepancy));
            int time = 1000000 / freq;
            int[] pattern = new int[strs.size()];
            for (int j = 0; j < strs.size(); j++) {
                // Each word counts carrier periods, so 0x0010 becomes 16 × 26 = 416 µs.
                pattern[j] = Integer.parseInt(strs.get(j), 16) * time;
            }
            return new IRCommand(freq, pattern);
        } catch (Exception e) {
            // Null input, fewer than four words or a non-hex word all end here, and the method
            // returns null.
            e.printStackTrace();
        }
        return null;
    }

    public static class IRCommand {
        /**
         * Only hex2ir builds these, and only code in this package can read the fields.
         */
        final int freq;
        final int[] pattern;

        private IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }
}
