/*
 * Shows up to two splash ads in sequence for one slot key, notifying the caller of a close only
 * after the second ad closes or cannot be loaded. It uses the same pick-and-dispatch loop as the
 * single splash loader: loadAd picks a slot id through SmoothWeight with the ids already picked,
 * resolves slot and provider from AppConfig and calls dispatchSplashAd, and onError records
 * failures and picks again. onClose counts closes and starts the second round by calling loadAd
 * with the same weights and errors lists, so the id shown first is already in weights for that
 * pick.
 */
package ads.mango.facade;

import app.sdk.config.AppConfig;
import app.sdk.model.SdkResponse.ResponseData.AdSlotConfig;

import android.app.Activity;
import android.view.ViewGroup;

import cn.toray.weight.SmoothWeight;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.provider.BaseSdkProvider;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class SplashAdTwiceLoader implements OnSplashAdListener {

    public final WakeUpAdSdk sdk;
    public final String adSlotId;
    public final Activity activity;
    public final ViewGroup container;
    public final ArrayList<Integer> weights;
    public final ArrayList<AbstractMap.SimpleEntry<SdkProviderType, ErrorMessage>> errors;
    public final OnSplashAdListener listener;
    public AdSlotConfig currentSlot;
    /**
     * Number of onClose calls received. A value below 2 starts another load instead of telling the
     * caller.
     */
    public int retryCount;
    /**
     * Provider type from the latest close. It starts as MANGO, which is what a final onClose
     * reports if no ad has closed yet.
     */
    public SdkProviderType lastType;

    public SplashAdTwiceLoader(WakeUpAdSdk sdk, OnSplashAdListener listener, String adSlotId, Activity activity, ViewGroup container) {
        this.sdk = sdk;
        this.listener = listener;
        this.adSlotId = adSlotId;
        this.activity = activity;
        this.container = container;
        lastType = SdkProviderType.MANGO;

        weights = new ArrayList<>();
        errors = new ArrayList<>();
    }

    /**
     * Called by WakeUpAdSdk.splashAdTwice, again from onError after each failure and once more
     * from the first onClose. It is the same loop as SplashAdLoader, except that running out of
     * ids also sends a close.
     */
    public final void loadAd() {
        List<AdSlotConfig> slots = AppConfig.adSlots.get(adSlotId);
        // No slots for the key: the slot-ID error alone, with no close event.
        if (slots == null || slots.size() == 0) {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
            }
            return;
        }
        // Slot id to find below; -1 means no candidate remains.
        int weight = SmoothWeight.with(activity).load(adSlotId).get(weights);
        // Running out of ids ends the request. The error is chosen by the failure count: none
        // gives the slot-ID error, one keeps its provider type, two or more use MANGO with the
        // combined message. The error is followed by onClose(lastType). For example, after one
        // close and a failed second load, the caller receives the error and then the first ad's
        // provider type as a close.
        if (weight == -1) {
            if (listener != null) {
                if (errors.isEmpty()) {
                    listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
                } else {
                    listener.onError(errors.size() == 1 ? errors.get(0).getKey() : SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, WakeUpAdSdk.buildErrorMessage(sdk, errors)));
                }
                listener.onClose(lastType);
            }
            return;
        }
        // Stored before the lookup, so this id is part of every later pick, including the second
        // round.
        weights.add(weight);

        AdSlotConfig slotConfig = null;
        for (AdSlotConfig slot : slots) {
            if (slot.id == weight) {
                slotConfig = slot;
                break;
            }
        }
        // The id matches no slot. Only the slot-ID error is sent, without the close that the -1
        // branch sends.
        if (slotConfig == null) {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
            }
            return;
        }

        BaseSdkProvider provider = AppConfig.providers.get(slotConfig.providerId);
        // No provider for the slot. The message depends on whether the id is a known type, and
        // onError moves to the next candidate.
        if (provider == null) {
            SdkProviderType providerType = SdkProviderType.find(slotConfig.providerId);
            String errorMessage = providerType == SdkProviderType.UNKNOW ? "不支持的供应商" : "未导入供应商SDK库";
            onError(providerType, new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, errorMessage));
            return;
        }

        // Set just before dispatch, for the reports in onError and onLoad.
        currentSlot = slotConfig;

        ReportManager.reportRequest(slotConfig.providerId, slotConfig.id);

        provider.dispatchSplashAd(activity, container, slotConfig.id, slotConfig.posId, this);
    }

    @Override
    public void onClick(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onClick(providerType, adSlotId);
        }
    }

    @Override
    public void onClose(SdkProviderType providerType) {
        // Counting happens before the check. First close: retryCount becomes 1, so loadAd runs.
        // Second close: it becomes 2, so the caller is told. Any further close is also forwarded.
        retryCount++;
        lastType = providerType;

        // 第一次关闭后再加载一次开屏广告，第二次关闭才通知外部
        if (retryCount < 2) {
            loadAd();
        } else if (listener != null) {
            listener.onClose(providerType);
        }
    }

    @Override
    public void onDownloadFinished(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onDownloadFinished(providerType, adSlotId);
        }
    }

    @Override
    public void onError(SdkProviderType providerType, ErrorMessage errorMessage) {
        if (currentSlot != null) {
            ReportManager.reportReqFailure(currentSlot.providerId, currentSlot.id, errorMessage.message);
        }
        errors.add(new AbstractMap.SimpleEntry<SdkProviderType, ErrorMessage>(providerType, errorMessage));
        loadAd();
    }

    @Override
    public void onInstallFinished(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onInstallFinished(providerType, adSlotId);
        }
    }

    @Override
    public void onLeftApplication(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onLeftApplication(providerType, adSlotId);
        }
    }

    @Override
    public void onLoad(SdkProviderType providerType) {
        if (currentSlot != null) {
            ReportManager.reportReqSuccess(currentSlot.providerId, currentSlot.id);
        }
        if (listener != null) {
            listener.onLoad(providerType);
        }
    }

    @Override
    public void onShow(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onShow(providerType, adSlotId);
        }
    }
}
