/*
 * Parsed config response: ConfigLoader treats code 0 as success, and data holds settings plus the
 * list of ad slot entries.
 */
package app.sdk.model;

import java.util.List;

public class SdkResponse {
    public int code;
    public String message;
    public ResponseData data;

    public static class ResponseData {
        public ResponseSettings settings;
        public List<AdSlotConfig> sdks;

        /**
         * enabled and mode are read as flags where 1 means on; ConfigLoader copies only these and
         * retryCount.
         */
        public static class ResponseSettings {
            public int enabled;
            public int cacheTtl;
            public int retryCount;
            public int timeout;
            public int mode;
            public String host;
            public String path;
        }

        public static class AdSlotConfig {
            public int id;
            /**
             * providerId selects the shared appId/appKey entry, and weight feeds the weighted pick
             * within a group.
             */
            public int providerId;
            public int weight;
            public int priority;
            public String appId;
            public String appKey;
            public String posId;
            /**
             * Keys AppConfig.adSlots; slots with the same group string are weighted together.
             */
            public String group;
        }
    }
}
