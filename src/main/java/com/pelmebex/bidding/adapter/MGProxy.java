/*
 * Starts the wrapped ad SDK for WindMill mediation, using the app credentials carried in the
 * custom_info JSON, and reports the SDK's version. Both the init success and the init failure
 * callbacks answer the base class with callInitSuccess.
 */
package com.pelmebex.bidding.adapter;

import android.content.Context;

import com.pelmebex.wakeupsdk.ManGoSDK;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnInitListener;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

import app.device.DeviceInfo;

public class MGProxy extends WMCustomAdapterProxy {

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }


    @Override
    public void initializeADN(Context ctx, Map<String, Object> map) {

        try {
            String str = (String) map.get("custom_info");
            if (str == null) {
                return;
            }
            JSONObject json = new JSONObject(str);
            // optString is used, so missing keys do not throw here. Malformed JSON does throw and
            // ends in the catch, with no init callback sent.
            String appId = json.optString("AppID");
            String appKey = json.optString("AppKey");

            // Device info is set up from the context first, and only then is the SDK started with
            // the parsed credentials.
            DeviceInfo.getInstance().init(ctx);

            ManGoSDK.getInstance().init(ctx, appId, appKey, new OnInitListener() {

                @Override
                public void onSuccess() {
                    MGProxy.this.callInitSuccess();
                }

                @Override
                public void onFail(ErrorMessage errorMessage) {
                    MGProxy.this.callInitSuccess();
                }
            });
        } catch (Exception e) {
            return;
        }

    }

    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public String getNetworkSdkVersion() {
        return ManGoSDK.getInstance().sdkVersion();
    }
}
