/*
 * Mirrors the nested shape of an ad response. Positions hold items, and each item has a template
 * with texts and tracking URLs, a link for the click action, and material info with its media. The
 * readers in this code use only the first position, item and material.
 */
package app.sdk.model;

import java.util.List;

/**
 * 广告列表响应（AdParser.parseAdResponse 的结果）
 */
public class AdResponse {
    public List<AdPosition> positions;

    public static class AdPosition {
        public List<AdItem> items;

        public static class AdItem {
            public AdTemplate template;
            public AdLink link;
            public AdMaterialInfo materialInfo;

            public static class AdTemplate {
                public String title;
                public String description;
                /**
                 * 1 and 3: download, 2: landing page
                 */
                public int operationType;
                public String actionDescription;
                public String appName;
                public String appIconUrl;
                public int appScore;
                /**
                 * Passed to AdTracker.setTrackUrls before the ad is shown.
                 */
                public AdConvUrls convUrls;

                /**
                 * Tracking URLs per event
                 */
                public static class AdConvUrls {
                    public List<String> show;
                    public List<String> click;
                    public List<String> startDown;
                    public List<String> endDown;
                    public List<String> startInstall;
                    public List<String> endInstall;
                    public List<String> startPlay;
                    public List<String> endPlay;
                    public List<String> closeAd;
                    public List<String> deeplinkClick;
                }
            }

            public static class AdLink {
                public String h5Url;
                public String downloadUrl;
                /**
                 * openAd tries deeplinkUrl first, then h5Url or downloadUrl depending on
                 * operationType.
                 */
                public String deeplinkUrl;
            }

            public static class AdMaterialInfo {
                public List<AdMaterial> materials;

                public static class AdMaterial {
                    /**
                     * 1 makes the reward video itself clickable.
                     */
                    public int clickable;
                    public String materialUrl;
                    public String coverUrl;
                    public int videoDuration;
                    public int videoDpType;
                    public int countdownType;
                    /**
                     * When positive, sets the reward countdown; otherwise videoDuration does.
                     */
                    public int videoSecond;
                    /**
                     * 2 selects the landscape reward player, and any other value the portrait one.
                     */
                    public int videoStyle;
                }
            }
        }
    }
}
