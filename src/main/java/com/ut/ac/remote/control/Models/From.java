/*
 * Two constants, Download and Update, for telling those two cases apart.
 */
package com.ut.ac.remote.control.Models;

public enum From {
    Download,
    Update
}
