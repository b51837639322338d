/*
 * Holds a Settings name and value, plus an id when the three-argument constructor is used (else
 * 0); only the value has a getter.
 */
package com.ut.ac.remote.control.Models;

/**
 * One row of the Settings table.
 */
public class AC_SettingsDB {
    int id;
    String name, value;

    public AC_SettingsDB(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public AC_SettingsDB(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
