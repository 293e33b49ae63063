// Stand-in for SdkConfig of the OneWay ad SDK (not available): the settings its server sends; here fixed: price check and price sorting on, no configured load timeout (loaders keep their default).
package mobi.oneway.export.core;

import mobi.oneway.export.utils.LogUtils;

public final class SdkConfig {
    public enum ReportType { TYPE_SHOW }

    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPriceCheckEnabled() {
        return true;
    }

    public boolean isFecSupported() {
        return true;
    }

    public long getLoadTimeout() {
        return 0L;
    }

    public void reportAdEvent(ReportType type, String slotId, String adId) {
        LogUtils.log(type + " slot=" + slotId + " ad=" + adId);
    }
}
