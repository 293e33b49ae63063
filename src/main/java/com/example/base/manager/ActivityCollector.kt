/*
 * Holds Activity instances in one process-wide list, in the order addActivity was called. Callers
 * register and unregister activities, and can finish all of them or every instance of one class.
 */
package com.example.base.manager

import android.app.Activity

/** The activities that are alive, oldest first. */
object ActivityCollector {
    @JvmField
    val activityList: MutableList<Activity> = ArrayList()

    /**
     * Returns the live list itself, typed as read-only, not a copy.
     */
    fun getActivityList(): List<Activity> = activityList

    fun addActivity(activity: Activity) {
        activityList.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
    }

    fun finishAll() {
        // Loops over a copy, so activityList can change during the loop, for example through
        // removeActivity, without a ConcurrentModificationException.
        for (activity in ArrayList(activityList)) {
            if (!activity.isFinishing) activity.finish()
        }
        // Cleared afterwards, so the list ends up empty even for activities that never call
        // removeActivity.
        activityList.clear()
    }

    /** Finishes every live activity of the class with this name. */
    fun finishOneActivity(className: String) {
        for (activity in ArrayList(activityList)) {
            // Compares the fully qualified class name; unlike finishAll, it leaves the matching
            // entries in the list.
            if (activity.javaClass.name == className) activity.finish()
        }
    }
}
