/*
 * Plain mutable record holding an item's name, icon and url strings.
 */
package com.ut.ac.remote.control.Models;

public class AC_FireStoreItem {
    public String name ;
    public String icon ;
    public String url ;
}
