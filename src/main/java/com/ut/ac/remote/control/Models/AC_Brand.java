package com.ut.ac.remote.control.Models;

/**
 * One brand row: its id and name.
 */
public class AC_Brand {
    public int id;
    public String brandName;

    public String getBrandName() {
        return brandName;
    }
}
