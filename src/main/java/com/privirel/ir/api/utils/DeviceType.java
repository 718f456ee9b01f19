package com.privirel.ir.api.utils;

import android.os.Build;

/**
 * Tells the phone's maker, as <code>Build.MANUFACTURER</code> reports it.
 */
public class DeviceType {

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHtc() {
        return "HTC".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * LG phones report "LGE".
     */
    public static boolean isLg() {
        return "LGE".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
