/*
 * Plain mutable record of a device's name, image id and id.
 */
package com.ut.ac.remote.control.Models;

public class AC_Device {
    public String deviceName ;
    public int imageId ;
    public int id ;
}
