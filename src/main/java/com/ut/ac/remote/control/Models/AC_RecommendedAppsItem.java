/*
 * Adds description and cover strings to the Firestore item's fields.
 */
package com.ut.ac.remote.control.Models;

public class AC_RecommendedAppsItem extends AC_FireStoreItem {
    public String description ;
    public String cover ;
}
