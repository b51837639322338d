/*
 * Holds one set-top box or satellite remote as 30 strings: its id, one code string per button, and
 * the brand_id and device_id that tie it to a brand and a device. The fields are package-private
 * and have no getters, so only code in this package can read them.
 */
package com.ut.ac.remote.control.Models.RemoteCodes;

/**
 * One set-top box or satellite remote: a code string per button, tied to a brand_id and
 * device_id. The parameters follow the order in which DatabaseUtil reads the columns, ok last.
 */
public class AC_StbSatelliteRemote {
    String id;
    String power;
    String one;
    String two;
    String three;
    String four;
    String five;
    String six;
    String seven;
    String eight;
    String nine;
    String zero;
    /**
     * This remote has menu, the two channel keys, exit and swap beyond the amplifier's buttons,
     * and it has no enter, forward, reverse, next or previous.
     */
    String menu;
    String up;
    String down;
    String left;
    String right;
    String chplus;
    String chminus;
    String volplus;
    String volminus;
    String mute;
    String play;
    String pause;
    String stop;
    String exit;
    String swap;
    String brand_id;
    String device_id;
    String ok;

    /**
     * All 30 parameters are Strings, so two swapped arguments still compile and attach a code to
     * the wrong button. Nothing here checks for null or empty codes.
     */
    public AC_StbSatelliteRemote(String id, String power, String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String zero, String menu, String up, String down, String left, String right, String chplus, String chminus, String volplus, String volminus, String mute, String play, String pause, String stop, String exit, String swap, String brand_id, String device_id, String ok) {
        this.id = id;
        this.power = power;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.six = six;
        this.seven = seven;
        this.eight = eight;
        this.nine = nine;
        this.zero = zero;
        this.menu = menu;
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
        this.chplus = chplus;
        this.chminus = chminus;
        this.volplus = volplus;
        this.volminus = volminus;
        this.mute = mute;
        this.play = play;
        this.pause = pause;
        this.stop = stop;
        this.exit = exit;
        this.swap = swap;
        this.brand_id = brand_id;
        this.device_id = device_id;
        this.ok = ok;
    }
}
