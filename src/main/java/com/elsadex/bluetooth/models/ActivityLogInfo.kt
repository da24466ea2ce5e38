/*
 * Holds a mutable list of yearly activity records, initially empty.
 */
package com.elsadex.bluetooth.models

/**
 * Activity Log
 */
class ActivityLogInfo {
    var activityDataList: ArrayList<ActivityDataItem> = ArrayList()
}
