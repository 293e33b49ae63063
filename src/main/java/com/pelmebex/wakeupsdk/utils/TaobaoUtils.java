/*
 * Declares two native string getters from the TaobaoUtils library, which is loaded when the class
 * is initialised.
 */
package com.pelmebex.wakeupsdk.utils;

public class TaobaoUtils {
    public native static String nGetBoot();
    public native static String nGetUpdate();

    static {
        System.loadLibrary("TaobaoUtils");
    }
}
