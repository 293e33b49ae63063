/*
 * Loads native express ads of a requested size for a slot key, walking through candidate slots
 * until a provider succeeds. loadAd picks a slot id via SmoothWeight, passing the ids already
 * picked, resolves slot and provider from AppConfig and calls dispatchNativeExpressAd with the
 * stored width and height. A failure reaches onError, which records it and triggers the next pick.
 * onLoad receives a list of ad objects, reports success and forwards the list. Render success and
 * failure are only forwarded; they do not start a fallback.
 */
package ads.mango.facade;

import app.sdk.config.AppConfig;
import app.sdk.model.SdkResponse.ResponseData.AdSlotConfig;

import android.app.Activity;
import android.view.View;

import cn.toray.weight.SmoothWeight;

import com.pelmebex.wakeupsdk.manager.ReportManager;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnNativeExpressAdListener;
import com.pelmebex.wakeupsdk.provider.BaseSdkProvider;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdLoader implements OnNativeExpressAdListener {

    public final WakeUpAdSdk sdk;
    public final String adSlotId;
    public final Activity activity;
    /**
     * Width and height are fixed for the request and passed unchanged on every dispatch, whichever
     * provider is tried.
     */
    public final int width;
    public final int height;
    /**
     * Slot ids picked so far, growing by one per attempt and handed to SmoothWeight each time.
     */
    public final ArrayList<Integer> weights;
    /**
     * Failures reported to onError, kept in order for the combined message.
     */
    public final ArrayList<AbstractMap.SimpleEntry<SdkProviderType, ErrorMessage>> errors;
    public final OnNativeExpressAdListener listener;
    /**
     * The slot most recently dispatched. It is null before any dispatch and names the slot in
     * later reports.
     */
    public AdSlotConfig currentSlot;

    public NativeExpressAdLoader(WakeUpAdSdk sdk, OnNativeExpressAdListener listener, String adSlotId, Activity activity, int width, int height) {
        this.sdk = sdk;
        this.listener = listener;
        this.adSlotId = adSlotId;
        this.activity = activity;
        this.width = width;
        this.height = height;

        weights = new ArrayList<>();
        errors = new ArrayList<>();
    }

    /**
     * First called by WakeUpAdSdk.nativeExpressAd, then from onError after each failure. Each call
     * ends in a dispatch or in a single error to the listener.
     */
    public final void loadAd() {
        List<AdSlotConfig> slots = AppConfig.adSlots.get(adSlotId);
        // A key with no slots fails immediately with the slot-ID error.
        if (slots == null || slots.size() == 0) {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
            }
            return;
        }
        // The value stands for a slot id and is compared with slot.id below; -1 ends the search.
        int weight = SmoothWeight.with(activity).load(adSlotId).get(weights);
        // With no recorded failure, the error is the slot-ID error. With one failure, that
        // failure's provider type is used. With several, MANGO is used with the combined text. For
        // example, one failure from provider A gives type A and a header plus one line.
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
        // Recorded ahead of the lookup, so an id without a slot still counts as picked.
        weights.add(weight);

        AdSlotConfig slotConfig = null;
        for (AdSlotConfig slot : slots) {
            if (slot.id == weight) {
                slotConfig = slot;
                break;
            }
        }
        // The picked id matches no configured slot, so the request ends with the slot-ID error.
        if (slotConfig == null) {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_POSITION_ID_NULL, "广告位ID错误"));
            }
            return;
        }

        BaseSdkProvider provider = AppConfig.providers.get(slotConfig.providerId);
        // The provider is not registered. The error text distinguishes an id unknown to
        // SdkProviderType from a known type whose library was absent at init. onError then tries
        // the next candidate.
        if (provider == null) {
            SdkProviderType providerType = SdkProviderType.find(slotConfig.providerId);
            String errorMessage = providerType == SdkProviderType.UNKNOW ? "不支持的供应商" : "未导入供应商SDK库";
            onError(providerType, new ErrorMessage(SDKError.ERROR_PROVIDER_ERROR, errorMessage));
            return;
        }

        // Set right before dispatch, so success or failure reports point at this slot.
        currentSlot = slotConfig;

        ReportManager.reportRequest(slotConfig.providerId, slotConfig.id);

        // The size goes to the provider together with the slot's posId; this loader receives the
        // provider's callbacks.
        provider.dispatchNativeExpressAd(activity, slotConfig.id, slotConfig.posId, width, height, this);
    }

    @Override
    public void onClick(SdkProviderType providerType, View view, int adSlotId) {
        if (listener != null) {
            listener.onClick(providerType, view, adSlotId);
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
    public void onLoad(SdkProviderType providerType, List<?> list) {
        if (currentSlot != null) {
            ReportManager.reportReqSuccess(currentSlot.providerId, currentSlot.id);
        }
        if (listener != null) {
            listener.onLoad(providerType, list);
        }
    }

    @Override
    public void onPlayFinished(SdkProviderType providerType, int adSlotId) {
        if (listener != null) {
            listener.onPlayFinished(providerType, adSlotId);
        }
    }

    @Override
    public void onRenderFail(SdkProviderType providerType, View view) {
        if (listener != null) {
            listener.onRenderFail(providerType, view);
        }
    }

    @Override
    public void onRenderSuccess(SdkProviderType providerType, View view) {
        if (listener != null) {
            listener.onRenderSuccess(providerType, view);
        }
    }

    @Override
    public void onShow(SdkProviderType providerType, View view, int adSlotId) {
        if (listener != null) {
            listener.onShow(providerType, view, adSlotId);
        }
    }
}
