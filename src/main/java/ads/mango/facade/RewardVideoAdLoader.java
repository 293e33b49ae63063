/*
 * Loads a reward video ad for a slot key and falls back through its candidate slots until a
 * provider accepts. loadAd gets a slot id from SmoothWeight, giving it the ids already picked. It
 * resolves that slot and its provider from AppConfig, reports the request and calls
 * dispatchRewardVideo with this loader as listener. onError records each failure and calls loadAd
 * again. The reward, play, show, click and close events are forwarded as they arrive, and onLoad
 * reports success first.
 */
package ads.mango.facade;

import app.sdk.config.AppConfig;
import app.sdk.model.SdkResponse.ResponseData.AdSlotConfig;

import android.app.Activity;

import cn.toray.weight.SmoothWeight;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.provider.BaseSdkProvider;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdLoader implements OnRewardVideoListener {

    public final WakeUpAdSdk sdk;
    public final String adSlotId;
    public final Activity activity;
    /**
     * Slot ids picked during this request, oldest first. The list is passed to every later pick.
     */
    public final ArrayList<Integer> weights;
    /**
     * Accumulated failures. They are inspected only when the picker returns -1.
     */
    public final ArrayList<AbstractMap.SimpleEntry<SdkProviderType, ErrorMessage>> errors;
    public final OnRewardVideoListener listener;
    /**
     * The slot in flight. It is null until the first dispatch and used by both request reports.
     */
    public AdSlotConfig currentSlot;

    public RewardVideoAdLoader(WakeUpAdSdk sdk, OnRewardVideoListener listener, String adSlotId, Activity activity) {
        this.sdk = sdk;
        this.listener = listener;
        this.adSlotId = adSlotId;
        this.activity = activity;

        weights = new ArrayList<>();
        errors = new ArrayList<>();
    }

    /**
     * Called by WakeUpAdSdk.rewardVideo and then by onError after each failure. A run ends in a
     * single dispatch or a single final error.
     */
    public final void loadAd() {
        List<AdSlotConfig> slots = AppConfig.adSlots.get(adSlotId);
        // No slots for this key: the slot-ID error, reported without trying anything else.
        if (slots == null || slots.size() == 0) {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
            }
            return;
        }
        // The value is a slot id to find below; -1 means the picker is exhausted.
        int weight = SmoothWeight.with(activity).load(adSlotId).get(weights);
        // Which error is sent depends on the failure count. None gives the slot-ID error. One
        // keeps its provider type. Several are reported under MANGO as one ERROR_PROVIDER_ERROR.
        // For example, failures from A, B and C give a header and three lines.
        if (weight == -1) {
            if (listener != null) {
                if (errors.isEmpty()) {
                    listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
                } else {
                    listener.onError(errors.size() == 1 ? errors.get(0).getKey() : SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, WakeUpAdSdk.buildErrorMessage(sdk, errors)));
                }
            }
            return;
        }
        // Stored before the lookup, so this id is excluded from consideration by whatever
        // SmoothWeight does with the list, whether or not the lookup succeeds.
        weights.add(weight);

        AdSlotConfig slotConfig = null;
        for (AdSlotConfig slot : slots) {
            if (slot.id == weight) {
                slotConfig = slot;
                break;
            }
        }
        // The id does not appear among the slots. The request ends with the slot-ID error.
        if (slotConfig == null) {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
            }
            return;
        }

        BaseSdkProvider provider = AppConfig.providers.get(slotConfig.providerId);
        // The slot's provider is not registered. SdkProviderType.find picks between the
        // unsupported-provider and missing-library messages, and onError keeps the fallback
        // running.
        if (provider == null) {
            SdkProviderType providerType = SdkProviderType.find(slotConfig.providerId);
            String errorMessage = providerType == SdkProviderType.UNKNOW ? "不支持的供应商" : "未导入供应商SDK库";
            onError(providerType, new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, errorMessage));
            return;
        }

        // Set only for a slot that is really dispatched, so reports refer to it.
        currentSlot = slotConfig;

        ReportManager.reportRequest(slotConfig.providerId, slotConfig.id);

        provider.dispatchRewardVideo(activity, slotConfig.id, slotConfig.posId, this);
    }

    @Override
    public void onClick(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onClick(providerType, adSlotId);
        }
    }

    @Override
    public void onClose(SdkProviderType providerType) {
        if (listener != null) {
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
    public void onPlayFinished(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onPlayFinished(providerType, adSlotId);
        }
    }

    @Override
    public void onReward(SdkProviderType providerType) {
        if (listener != null) {
            listener.onReward(providerType);
        }
    }

    @Override
    public void onShow(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onShow(providerType, adSlotId);
        }
    }
}
