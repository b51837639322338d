/*
 * Holds one TV remote as strings: a code for each button, plus the remote's own id, its brand id
 * and its device id. Every value comes in through a single positional constructor and can later be
 * read or replaced through a plain getter and setter pair. The digit getters also satisfy
 * AC_IRemoteNumpad, so code that only needs the number keys can work with this object through that
 * interface without knowing the other buttons.
 */
package com.ut.ac.remote.control.Models;

import com.ut.ac.remote.control.Listeners.AC_IRemoteNumpad;

public class AC_TvRemote implements AC_IRemoteNumpad {
    /**
     * Package-private, so code in the same package can read or change these fields directly,
     * bypassing the setters.
     */
    String id,power,tvav,chplus,chminus,volplus,volminus,up,down,left,right,ok,swap,info,mute,
            one,two,three,four,five,six,seven,eight,nine,zero,menu,exit,brand_id,device_id ;

    /**
     * All 29 parameters are Strings taken by position, so the compiler cannot catch two swapped
     * arguments; passing chminus where chplus belongs silently swaps those buttons. Nulls are
     * stored as given, with no checks.
     */
    public AC_TvRemote(String id, String power, String tvav, String chplus, String chminus, String volplus, String volminus, String up, String down, String left, String right, String ok, String swap, String info, String mute, String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String zero, String menu, String exit, String brand_id, String device_id) {
        this.id = id;
        this.power = power;
        this.tvav = tvav;
        this.chplus = chplus;
        this.chminus = chminus;
        this.volplus = volplus;
        this.volminus = volminus;
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
        this.ok = ok;
        this.swap = swap;
        this.info = info;
        this.mute = mute;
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
        this.exit = exit;
        this.brand_id = brand_id;
        this.device_id = device_id;
    }

    /**
     * The id is kept as text, the same type as every other field.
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

    /**
     * Returns the string stored for tvav as given to the constructor or setter.
     */
    public String getTvav() {
        return tvav;
    }

    public void setTvav(String tvav) {
        this.tvav = tvav;
    }

    /**
     * Channel and volume pairs below each keep a plus and a minus value as separate fields.
     */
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

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getSwap() {
        return swap;
    }

    public void setSwap(String swap) {
        this.swap = swap;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getOne() {
        return one;
    }

    /**
     * Like every setter here, replaces the value with no validation, so a null or empty string is
     * kept as is.
     */
    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getSeven() {
        return seven;
    }

    public void setSeven(String seven) {
        this.seven = seven;
    }

    public String getEight() {
        return eight;
    }

    public void setEight(String eight) {
        this.eight = eight;
    }

    public String getNine() {
        return nine;
    }

    public void setNine(String nine) {
        this.nine = nine;
    }

    /**
     * getZero fulfils AC_IRemoteNumpad.getZero, returning the value stored for the zero key.
     */
    public String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    /**
     * brand_id and device_id are held as Strings here, unlike the int device id in
     * AC_BrandDeviceList.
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
