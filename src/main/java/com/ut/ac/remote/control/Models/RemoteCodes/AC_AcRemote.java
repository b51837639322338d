/*
 * Holds the key strings of one AC remote. It stores an id, one String for each key (power, cool,
 * fan, fanspeed, airswing, tempplus, tempminus, sleep), and brand_id and device_id. The
 * constructor fills every field in one call, and each getter or setter then reads or replaces a
 * single value. Nothing is checked, so any field may hold null.
 */
package com.ut.ac.remote.control.Models.RemoteCodes;

public class AC_AcRemote {
        /**
         * The fields have package access, so other classes in this package can read or change them
         * directly, without the setters.
         */
        String id;
        String power;
        String cool;
        String fan;
    String fanspeed;
    String airswing;
    String tempplus;
    String tempminus;
    String sleep;
    String brand_id;
    String device_id;


    /**
     * The arguments are positional and all are Strings, so a caller that swaps two of them still
     * compiles. The order is id, then the eight keys in declaration order, then brand_id and
     * device_id.
     */
    public AC_AcRemote(String id, String power, String cool, String fan, String fanspeed, String airswing, String tempplus, String tempminus, String sleep, String brand_id, String device_id) {
        this.id = id;
        this.power = power;
        this.cool = cool;
        this.fan = fan;
        this.fanspeed = fanspeed;
        this.airswing= airswing;
        this.tempplus = tempplus;
        this.tempminus = tempminus;
        this.sleep=sleep;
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

        public String getCool() {
            return cool;
        }

        public void setCool(String cool) {
            this.cool = cool;
        }

        public String getFan() {
            return fan;
        }

        public void setFan(String fan) {
            this.fan = fan;
        }

    public String getFanspeed() {
        return fanspeed;
    }

    public void setFanspeed(String fanspeed) {
        this.fanspeed = fanspeed;
    }

    public String getAirswing() {
        return airswing;
    }

    public void setAirswing(String airswing) {
        this.airswing = airswing;
    }

    public String getTempplus() {
        return tempplus;
    }

    public void setTempplus(String tempplus) {
        this.tempplus = tempplus;
    }

    public String getTempminus() {
        return tempminus;
    }

    public void setTempminus(String tempminus) {
        this.tempminus = tempminus;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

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
