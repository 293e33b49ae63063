/*
 * Parses a JSON config, copies its settings and slot entries into the static AppConfig tables, and
 * loads per-group slot weights into SmoothWeight. It then starts every registered SDK provider
 * with one shared InitCounter. A parse error, a non-zero code or a missing or empty slot list is
 * reported through listener.onFail on the calling thread. The final outcome is posted to the main
 * thread once the counter has been run as many times as there are provider entries. A null
 * listener hears nothing.
 */
package ad.display;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.device.AdParser;
import app.sdk.config.AppConfig;
import app.sdk.model.SdkResponse;

import cn.toray.weight.SmoothWeight;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnInitListener;
import com.pelmebex.wakeupsdk.provider.BaseSdkProvider;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 解析配置并初始化各广告SDK，结果通过listener回调
 */
public class ConfigLoader {
    public ConfigLoader(Context context, String jsonConfig, final OnInitListener listener) {
        final SdkResponse response = AdParser.getInstance().parseConfig(jsonConfig);
        if (response != null) {
            // Any non-zero code is passed straight to the listener with the response's own
            // message.
            if (response.code == 0) {
                SdkResponse.ResponseData configData = response.data;
                if (configData != null) {
                    if (configData.settings != null) {
                        // Only the value 1 turns enabled or debugMode on; any other number,
                        // including 0, turns them off.
                        AppConfig.enabled = (configData.settings.enabled == 1);
                        AppConfig.debugMode = (configData.settings.mode == 1);
                        AppConfig.retryCount = configData.settings.retryCount;
                    }
                    if (configData.sdks != null && configData.sdks.size() > 0) {
                        for (SdkResponse.ResponseData.AdSlotConfig slotConfig : configData.sdks) {
                            // Credentials are kept once per providerId as [appId, appKey]; when
                            // several slots share a providerId each one overwrites the pair, so
                            // the last slot's values win.
                            if (AppConfig.sdkNames.get(slotConfig.providerId, null) == null) {
                                AppConfig.sdkNames.append(slotConfig.providerId, new String[2]);
                            }
                            if (!AppConfig.adSlots.containsKey(slotConfig.group)) {
                                AppConfig.adSlots.put(slotConfig.group, new ArrayList<SdkResponse.ResponseData.AdSlotConfig>());
                            }

                            AppConfig.sdkNames.get(slotConfig.providerId)[0] = slotConfig.appId;
                            AppConfig.sdkNames.get(slotConfig.providerId)[1] = slotConfig.appKey;

                            // Every slot joins its group's list, so one group can mix slots from
                            // different providers.
                            AppConfig.adSlots.get(slotConfig.group).add(slotConfig);
                        }

                        for (String group : AppConfig.adSlots.keySet()) {
                            List<SdkResponse.ResponseData.AdSlotConfig> adSlotConfigs = AppConfig.adSlots.get(group);

                            if (adSlotConfigs != null) {
                                // Maps slot id to weight for this group; a repeated id keeps the
                                // later weight, e.g. 7→30 then 7→50 leaves 7→50.
                                HashMap<Integer, Integer> map = new HashMap<>();
                                for (SdkResponse.ResponseData.AdSlotConfig slotConfig : adSlotConfigs) {
                                    map.put(slotConfig.id, slotConfig.weight);
                                }
                                SmoothWeight.with(context).load(group).source(map);
                            }
                        }


                        // The counter snapshots sdkNames.size() as its total, so it must be built
                        // after the loop above has filled sdkNames.
                        final InitCounter counter = new InitCounter(this, listener);
                        for (int i = 0; i < AppConfig.sdkNames.size(); i++) {
                            String[] ids = AppConfig.sdkNames.valueAt(i);
                            BaseSdkProvider provider = AppConfig.providers.get(AppConfig.sdkNames.keyAt(i));
                            // A providerId with no registered provider is counted at once; if none
                            // are registered, the last of these calls completes the counter inside
                            // this loop.
                            if (provider == null) {
                                counter.run();
                            } else {
                                // Each provider receives the same counter instance, so runs from
                                // several providers all add to one count.
                                provider.initSdk(context, ids[0], ids[1], counter);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析SDKS为空"));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析配置错误"));
                    }
                }
            } else {
                if (listener != null) {
                    listener.onFail(new ErrorMessage(response.code, response.message));
                }
            }
        } else {
            if (listener != null) {
                listener.onFail(new ErrorMessage(SDKError.ERROR_BEAN_NULL, "解析配置错误"));
            }
        }
    }

    /**
     * Counts init completions; only the run that brings completedCount to totalCount builds the
     * summary and reports, and any later run reaches neither branch.
     */
    public static class InitCounter implements Runnable {
        public int completedCount; // count only growing up
        public final int totalCount;
        public final OnInitListener listener;

        public InitCounter(ConfigLoader configLoader, OnInitListener listener) {
            this.listener = listener;
            this.totalCount = AppConfig.sdkNames.size();
        }

        @Override
        public void run() {
            boolean runTask = false;
            // The lock makes the increment and equality test atomic, so concurrent runs neither
            // lose a count nor both see the total.
            synchronized (this) {
                completedCount++;
                if (completedCount == totalCount) {
                    runTask = true;
                }
            }
            if (runTask) {
                // initialized is set even when some providers failed.
                AppConfig.initialized = true;
                boolean success = true;
                StringBuilder message = new StringBuilder();
                for (int i = 0; i < AppConfig.sdkNames.size(); i++) {
                    try {
                        BaseSdkProvider provider = AppConfig.providers.get(AppConfig.sdkNames.keyAt(i));
                        if (provider != null) {
                            // Non-short-circuit & keeps success false once any present provider
                            // failed; e.g. results true, false, true give false.
                            success = success & provider.getInitResult();
                            if (message.length() > 0) {
                                message.append("\t");
                            }
                            message.append(provider.getSdkProviderType().getName());
                            if (provider.getInitResult()) {
                                message.append("初始化成功;");
                            } else {
                                message.append("初始化失败").append("(").append(provider.getInitErrorMessage().code).append(":").append(provider.getInitErrorMessage().message);
                            }
                            continue;
                        }
                    } catch (Exception ignore) {
                        // An exception from a present provider's lookup or getters drops its entry
                        // from the message and leaves success as it was.
                        continue;
                    }
                    // 不存在的dsp供应商
                    try {
                        // Reached only for a providerId with no registered provider: it is named
                        // through SdkProviderType.find and forces success to false, even when
                        // naming throws.
                        if (message.length() > 0) {
                            message.append("\t");
                        }
                        message.append(SdkProviderType.find(AppConfig.sdkNames.keyAt(i)).getName()).append("初始化失败").append("(请导入库)");
                    } catch (Exception ignore) {
                    }
                    success = false;
                }

                // Posting to the main looper delivers the callback on the UI thread; with a null
                // listener nothing is posted, though initialized is already set.
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new InitCompleteTask(this, success, message));
                }
            }
        }

        /**
         * Delivers the computed outcome: onSuccess, or onFail carrying ERROR_PROVIDER_ERROR and
         * the tab-separated summary.
         */
        public static class InitCompleteTask implements Runnable {
            public final InitCounter counter;
            public final boolean success;
            public final StringBuilder builder;

            public InitCompleteTask(InitCounter counter, boolean success, StringBuilder builder) {
                this.counter = counter;
                this.success = success;
                this.builder = builder;
            }

            @Override
            public void run() {
                if (success) {
                    counter.listener.onSuccess();
                } else {
                    counter.listener.onFail(new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, builder.toString()));
                }
            }
        }
    }
}
