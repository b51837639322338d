/*
 * Returns one string per numeric key, zero through nine, from the implementing remote.
 */
package com.ut.ac.remote.control.Listeners;

public interface AC_IRemoteNumpad {
    String getZero();
    String getOne();
    String getTwo();
    String getThree();
    String getFour();
    String getFive();
    String getSix();
    String getSeven();
    String getEight();
    String getNine();
}
