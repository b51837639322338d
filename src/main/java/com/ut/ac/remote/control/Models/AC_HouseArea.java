/*
 * Fixed text labels for areas of a house, all as public constants.
 */
package com.ut.ac.remote.control.Models;

public class AC_HouseArea {

    public static final String LIVING_ROOM = "Living room";
    public static final String KITCHEN = "Kitchen";
    public static final String PORCH = "Porch";
    public static final String dining_room = "dining room";
    public static final String study_room = "study room";
    public static final String bedroom = "bedroom";

    public static String getLivingRoom() {
        return LIVING_ROOM;
    }

    public static String getKITCHEN() {
        return KITCHEN;
    }

    public static String getPORCH() {
        return PORCH;
    }
    public static String[] houseAreas() {
        // Builds a new six-entry array on each call, in a set order from living room to bedroom,
        // so a caller can change its copy freely.
        return new String[]{AC_HouseArea.getLivingRoom(),AC_HouseArea.getKITCHEN(),AC_HouseArea.getPORCH(),dining_room,study_room,bedroom};
    }
}
