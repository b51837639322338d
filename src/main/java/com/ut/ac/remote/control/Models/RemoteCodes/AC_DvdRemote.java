/*
 * Holds the key strings of one DVD remote: an id, one String per key, and brand_id and device_id.
 * It implements AC_IRemoteNumpad through getOne to getZero. Code written against that interface
 * can therefore read the ten digit keys of this remote the same way as those of any other
 * implementer, such as AC_ProjectorRemote. The constructor fills all 33 fields in one call. Each
 * getter and setter then reads or replaces one field with no checks, so any value may be null.
 */
package com.ut.ac.remote.control.Models.RemoteCodes;

import com.ut.ac.remote.control.Listeners.AC_IRemoteNumpad;

public class AC_DvdRemote implements AC_IRemoteNumpad {
        /**
         * As in the other remote models, these fields have package access and can be changed by
         * classes in this package without going through the setters.
         */
        String id;
        String power;
        String eject;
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
    String mute;
    String slow;
    String step;
    String volplus;
    String volminus;
    String chplus;
    String chminus;
    String menu;
    String up;
    String down;
    String left;
    String right;
    String enter;
    String pp;
    String stop;
    String rew;
    String ffwd;
    String brand_id;
    String device_id;
    String pause;

    /**
     * All 33 arguments are positional Strings, in this order: id, power, eject, the digits one to
     * nine and then zero, mute, slow, step, volplus, volminus, chplus, chminus, menu, up, down,
     * left, right, enter, pp, stop, rew, ffwd, brand_id, device_id, and pause. Pause comes last,
     * after the two id fields, whereas the other remote constructors end with device_id. A swapped
     * pair still compiles, so callers must keep exactly this order.
     */
    public AC_DvdRemote(String id, String power, String eject, String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String zero, String mute, String slow, String step, String volplus, String volminus, String chplus, String chminus, String menu, String up, String down, String left, String right, String enter, String pp, String stop, String rew, String ffwd, String brand_id, String device_id, String pause) {
        this.id = id;
        this.power = power;
        this.eject = eject;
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
        this.mute = mute;
        this.slow = slow;
        this.step = step;
        this.volplus = volplus;
        this.volminus = volminus;
        this.chplus = chplus;
        this.chminus = chminus;
        this.menu = menu;
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
        this.enter = enter;
        this.pp = pp;
        this.stop = stop;
        this.rew = rew;
        this.ffwd = ffwd;
        this.brand_id = brand_id;
        this.device_id = device_id;
        this.pause = pause;
    }

    /**
     * The pause accessors sit apart from the other keys but work the same way: each returns or
     * replaces the stored String as given, with no check.
     */
    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    /**
     * getId returns the id from the constructor or from the last setId call; nothing in this class
     * ties it to brand_id or device_id.
     */
    public String getId() {
        return id;
    }

        public void setId(String id) {
            this.id = id;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getEject() {
            return eject;
        }

        public void setEject(String eject) {
            this.eject = eject;
        }

        @Override
        public String getOne() {
            return one;
        }

        public void setOne(String one) {
            this.one = one;
        }

        @Override
        public String getTwo() {
            return two;
        }

        public void setTwo(String two) {
            this.two = two;
        }

        @Override
        public String getThree() {
            return three;
        }

        public void setThree(String three) {
            this.three = three;
        }

        @Override
        public String getFour() {
            return four;
        }

        public void setFour(String four) {
            this.four = four;
        }

        @Override
        public String getFive() {
            return five;
        }

        public void setFive(String five) {
            this.five = five;
        }

        @Override
        public String getSix() {
            return six;
        }

        public void setSix(String six) {
            this.six = six;
        }

        @Override
        public String getSeven() {
            return seven;
        }

        public void setSeven(String seven) {
            this.seven = seven;
        }

        @Override
        public String getEight() {
            return eight;
        }

    public void setEight(String eight) {
        this.eight = eight;
    }

    @Override
        public String getNine() {
            return nine;
        }

        public void setNine(String nine) {
            this.nine = nine;
        }

        /**
         * getZero is the tenth digit the interface exposes. In the constructor, zero is passed
         * after nine, not before one.
         */
        @Override
        public String getZero() {
            return zero;
        }

        public void setZero(String zero) {
            this.zero = zero;
        }

        public String getMute() {
            return mute;
        }

        public void setMute(String mute) {
            this.mute = mute;
        }

        public String getSlow() {
            return slow;
        }

        public void setSlow(String slow) {
            this.slow = slow;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getVolplus() {
            return volplus;
        }

        public void setVolplus(String volplus) {
            this.volplus = volplus;
        }

        public String getVolminus() {
            return volminus;
        }

        public void setVolminus(String volminus) {
            this.volminus = volminus;
        }

        public String getChplus() {
            return chplus;
        }

        public void setChplus(String chplus) {
            this.chplus = chplus;
        }

        public String getChminus() {
            return chminus;
        }

        public void setChminus(String chminus) {
            this.chminus = chminus;
        }

        public String getMenu() {
            return menu;
        }

        public void setMenu(String menu) {
            this.menu = menu;
        }

        public String getUp() {
            return up;
        }

        public void setUp(String up) {
            this.up = up;
        }

        public String getDown() {
            return down;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public String getEnter() {
            return enter;
        }

        public void setEnter(String enter) {
            this.enter = enter;
        }

        public String getPp() {
            return pp;
        }

        public void setPp(String pp) {
            this.pp = pp;
        }

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }

        public String getRew() {
            return rew;
        }

        public void setRew(String rew) {
            this.rew = rew;
        }

        public String getFfwd() {
            return ffwd;
        }

        public void setFfwd(String ffwd) {
            this.ffwd = ffwd;
        }

        /**
         * brand_id and device_id are stored exactly like the key strings, as plain Strings. This
         * class neither validates them nor looks anything up with them.
         */
        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }
}
