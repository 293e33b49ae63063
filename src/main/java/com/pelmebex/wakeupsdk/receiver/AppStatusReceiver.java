/*
 * Reports install completion through AdTracker on each broadcast it gets, but only when tracked
 * URLs exist; the intent's contents are not read.
 */
package com.pelmebex.wakeupsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.AdTracker;

/**
 * 应用安装完成：上报最近一条广告的安装完成
 */
public class AppStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AdTracker.getInstance().trackUrls != null) {
            AdTracker.getInstance().reportEndInstall();
        }
    }
}
