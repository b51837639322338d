/*
 * Holds one amplifier remote as 29 strings: its id, one code string per button, and the brand_id
 * and device_id that tie it to a brand and a device. The fields are package-private and have no
 * getters, so only code in this package can read them.
 */
package com.ut.ac.remote.control.Models.RemoteCodes;

/**
 * One amplifier remote: a code string per button, tied to a brand_id and device_id. The
 * parameters follow the order in which DatabaseUtil reads the columns.
 */
public class AC_AmplifierRemote {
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
    String up;
    String down;
    String left;
    String right;
    String enter;
    String forward;
    String reverse;
    String next;
    String previous;
    String play;
    String pause;
    String stop;
    String mute;
    String volplus;
    String volminus;
    /**
     * The two ids are stored as strings like the codes, so comparing them with an int id needs a
     * parse first.
     */
    String brand_id;
    String device_id;

    /**
     * All 29 parameters are Strings, so two swapped arguments still compile and attach a code to
     * the wrong button.
     */
    public AC_AmplifierRemote(String id, String power, String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String zero, String up, String down, String left, String right, String enter, String forward, String reverse, String next, String previous, String play, String pause, String stop, String mute, String volplus, String volminus, String brand_id, String device_id) {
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
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
        this.enter = enter;
        this.forward = forward;
        this.reverse = reverse;
        this.next = next;
        this.previous = previous;
        this.play = play;
        this.pause = pause;
        this.stop = stop;
        this.mute = mute;
        this.volplus = volplus;
        this.volminus = volminus;
        this.brand_id = brand_id;
        this.device_id = device_id;
    }
}
