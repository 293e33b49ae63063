/*
 * Overwrites the density fields of the given Resources, so that dp and sp convert using
 * DENSITY_DEVICE_STABLE; it affects only the Resources object that is passed in.
 */
package com.example.base.utils

import android.content.res.Resources
import android.util.DisplayMetrics

/** Keeps the layout at the device's stock density, whatever the system display-size setting says. */
object DisplayUtil {
    fun disabledDisplayDpiChange(res: Resources) {
        val config = res.configuration
        val stable = DisplayMetrics.DENSITY_DEVICE_STABLE
        // Nothing is written when the density already equals the stable one.
        if (config.densityDpi != stable) {
            config.densityDpi = stable
            res.displayMetrics.densityDpi = stable
            // Example: stable 420 gives density 420 / 160 = 2.625; with fontScale 1.15,
            // scaledDensity is about 3.02, so the user's font scale is kept.
            res.displayMetrics.density = stable / DisplayMetrics.DENSITY_DEFAULT.toFloat()
            res.displayMetrics.scaledDensity = res.displayMetrics.density * config.fontScale
        }
    }
}
