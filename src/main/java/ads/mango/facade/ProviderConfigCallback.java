/*
 * Handles the server response to the config request made during SDK init. On success the raw
 * response is always written to the preferences under "Config", so the next init can use it. A
 * ConfigLoader is built from it, and a failure is passed to the init listener, only when init had
 * no cached config to apply, which is when fetchConfig is true.
 */
package ads.mango.facade;

import app.net.callback.ResultCallback;
import ad.display.ConfigLoader;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.listener.OnInitListener;

public class ProviderConfigCallback implements ResultCallback {

    public final SharedPreferences preferences;
    public final boolean fetchConfig;
    public final Context context;
    public final OnInitListener listener;

    public ProviderConfigCallback(WakeUpAdSdk sdk, SharedPreferences preferences, boolean fetchConfig, Context context, OnInitListener listener) {
        this.preferences = preferences;
        this.fetchConfig = fetchConfig;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFail(ErrorMessage failMessage) {
        // When fetchConfig is false, init has already applied a cached config, so a failed refresh
        // stays silent.
        if (fetchConfig && listener != null) {
            listener.onFail(failMessage);
        }
    }

    @Override
    public void onSuccess(String data) {
        preferences.edit().putString("Config", data).apply();

        if (fetchConfig) {
            new ConfigLoader(context, data, listener);
        }
    }
}
