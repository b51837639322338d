/*
 * Holds the key strings of one projector remote: an id, one String per key, and brand_id and
 * device_id. Like AC_DvdRemote, it implements AC_IRemoteNumpad through getOne to getZero. Numpad
 * code can therefore read its digit keys without knowing which kind of remote it has. The
 * constructor sets all 25 fields, and every other method reads or replaces one field with no
 * checks, so any value may be null.
 */
package com.ut.ac.remote.control.Models.RemoteCodes;

import com.ut.ac.remote.control.Listeners.AC_IRemoteNumpad;

public class AC_ProjectorRemote implements AC_IRemoteNumpad {
    /**
     * The fields have package access, so classes in this package can set them without the setters.
     */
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
    String menu;
    String volplus;
    String volminus;
    String freeze;
    String zoomplus;
    String zoomminus;
    String brand_id;
    String device_id;

    /**
     * The arguments are positional Strings: id, power, one to nine and then zero, up, down, left,
     * right, enter, menu, volplus, volminus, freeze, zoomplus, zoomminus, brand_id, device_id.
     * Here menu follows the navigation keys, while AC_DvdRemote takes menu before up. Code that
     * builds both types must follow each order separately, because a misplaced argument still
     * compiles.
     */
    public AC_ProjectorRemote(String id, String power, String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String zero, String up, String down, String left, String right, String enter, String menu, String volplus, String volminus, String freeze, String zoomplus, String zoomminus, String brand_id, String device_id) {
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
        this.menu = menu;
        this.volplus = volplus;
        this.volminus = volminus;
        this.freeze = freeze;
        this.zoomplus = zoomplus;
        this.zoomminus = zoomminus;
        this.brand_id = brand_id;
        this.device_id = device_id;

    }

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

    @Override
    public String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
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

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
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

    /**
     * freeze, zoomplus and zoomminus have no counterpart in AC_DvdRemote. This class in turn has
     * no eject, mute or channel fields.
     */
    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getZoomplus() {
        return zoomplus;
    }

    public void setZoomplus(String zoomplus) {
        this.zoomplus = zoomplus;
    }

    public String getZoomminus() {
        return zoomminus;
    }

    public void setZoomminus(String zoomminus) {
        this.zoomminus = zoomminus;
    }

    /**
     * brand_id and device_id are kept as plain Strings, as given, and are not checked here.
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
