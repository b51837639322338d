/*
 * Holds one section of the sectioned list: a device's brands become the section's child items
 * through getChildItems, while the device name, device id and section text are carried alongside
 * unchanged from the constructor.
 */
package com.ut.ac.remote.control.Models;

import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionItem;

import java.util.List;

public class AC_BrandDeviceList implements AC_SectionItem{
    private List<AC_Brand> brands;
    private String device_name;
    private int device_id;
    String sectionText;

    public AC_BrandDeviceList(List<AC_Brand> brands, String device_name, int device_id,String sectionText) {
        this.brands = brands;
        this.device_name = device_name;
        this.device_id = device_id;
        this.sectionText = sectionText;
    }

    @Override
    public List<AC_Brand> getChildItems() {
        // Returns the stored list itself, so changes made through it show here too.
        return brands;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getDevice_id() {
        return device_id;
    }

    public String getSectionText() {
        return sectionText;
    }
}
