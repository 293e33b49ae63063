/*
 * Turns ad and configuration JSON text from the server into model objects, reads single values
 * from it, and rewrites download-type ads, all through one lazily created shared parser. Each
 * public method parses the whole string again, so callers may use them in any order, and no state
 * is kept between calls. parseAdResponse and parseConfig build AdResponse and SdkResponse trees.
 * getAdInfoCount and getPrice return the first matching number. fillClickIds asks AdApi for each
 * download ad's click id and real link and returns new JSON text. Errors are caught and turned
 * into a fallback value that differs by method.
 */
package app.device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.AdApi;
import app.sdk.model.AdResponse;
import app.sdk.model.SdkResponse;

/**
 * 配置和广告数据提取
 */
public class AdParser {
    /**
     * Volatile so that a thread which sees a non-null reference also sees a fully built parser
     * under the double-checked locking in getInstance.
     */
    public static volatile AdParser instance = null;

    /**
     * Double-checked locking: the first test without the lock keeps the common path cheap, and the
     * second test inside the lock stops two threads that both saw null from each creating a
     * parser.
     */
    public static AdParser getInstance() {
        if (instance == null) {
            synchronized (AdParser.class) {
                if (instance == null) {
                    instance = new AdParser();
                }
            }
        }
        return instance;
    }

    /**
     * 第一个含 adInfo 的广告位中的广告数量
     */
    public int getAdInfoCount(String jsonStr) {
        // Returns the adInfo length of the first data entry that has an adInfo array, even if that
        // array is empty. For example, data [{"posId":1},{"adInfo":[a,b]}] gives 2. A missing data
        // key, a non-object entry or unparsable text throws and is caught, giving 0, which is also
        // the result when no entry has adInfo.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray array = jsonObject.getJSONArray("data");
            for (int index = 0; index < array.length(); index++) {
                // The cast throws ClassCastException for a non-object entry, and the catch below
                // then ends the whole search with 0.
                JSONObject object = (JSONObject) array.get(index);
                JSONArray adInfoArray = object.optJSONArray("adInfo");
                if (adInfoArray != null) {
                    return adInfoArray.length();
                }
            }

        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 广告价格提取
     */
    public int getPrice(String jsonStr) {
        // Walks positions in order and, inside each, ads in order, and returns the price of the
        // first adBaseInfo that has a price key; later ads are not read. -1 stands for both no
        // price found and a parse failure, so a real price of -1 looks the same as a failure.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray array = jsonObject.getJSONArray("data");
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = (JSONObject) array.get(index);
                JSONArray adInfoArray = object.optJSONArray("adInfo");
                if (adInfoArray != null) {
                    for (int index1 = 0; index1 < adInfoArray.length(); index1++) {
                        JSONObject objectData1 = (JSONObject) adInfoArray.get(index1);
                        JSONObject adBaseInfo1 = objectData1.optJSONObject("adBaseInfo");
                        if (adBaseInfo1 != null) {
                            // has() guards getInt, which throws on a missing key; a price that is
                            // present but not numeric still throws and ends in -1.
                            if (adBaseInfo1.has("price")) {
                                return adBaseInfo1.getInt("price");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * 广告 json 解析为 AdResponse
     */
    public AdResponse parseAdResponse(String jsonStr) {
        // Created before the try so the method always returns an object; after a failure it holds
        // only what was set before the exception.
        AdResponse response = new AdResponse();
        try {
            // The opt* readers give 0 or "" for missing keys instead of throwing, so absent fields
            // become defaults. Only malformed text and the casts on array elements can throw here.
            JSONObject responseObject = new JSONObject(jsonStr);
            int code = responseObject.optInt("code");
            String msg = responseObject.optString("msg");
            List<AdResponse.AdPosition> adPositions = new ArrayList<>();
            JSONArray data = responseObject.optJSONArray("data");
            if (data != null && data.length() > 0) {
                for (int index = 0; index < data.length(); index++) {
                    // Each data entry yields one AdPosition, in server order; an entry without a
                    // usable adInfo array still gets one, with an empty items list.
                    AdResponse.AdPosition adPosition = new AdResponse.AdPosition();
                    JSONObject objectData = (JSONObject) data.get(index);
                    int posId = objectData.optInt("posId");
                    JSONArray adInfo = objectData.optJSONArray("adInfo");
                    List<AdResponse.AdPosition.AdItem> items = new ArrayList<>();
                    if (adInfo != null && adInfo.length() > 0) {//广告列表
                        for (int index1 = 0; index1 < adInfo.length(); index1++) {
                            // Every ad gets new template, link and materialInfo objects, so an ad
                            // that lacks adBaseInfo, adConversionInfo or adMaterialInfo still
                            // carries non-null but unfilled parts.
                            AdResponse.AdPosition.AdItem adItem = new AdResponse.AdPosition.AdItem();
                            AdResponse.AdPosition.AdItem.AdTemplate template = new AdResponse.AdPosition.AdItem.AdTemplate();
                            AdResponse.AdPosition.AdItem.AdLink link = new AdResponse.AdPosition.AdItem.AdLink();
                            AdResponse.AdPosition.AdItem.AdMaterialInfo materialInfo = new AdResponse.AdPosition.AdItem.AdMaterialInfo();
                            JSONObject objectData1 = (JSONObject) adInfo.get(index1);
                            JSONObject adBaseInfo = objectData1.optJSONObject("adBaseInfo");
                            if (adBaseInfo != null) {//广告基本素材
                                int creativeId = adBaseInfo.optInt("creativeId");
                                String adTitle = adBaseInfo.optString("adTitle");
                                String adDescription = adBaseInfo.optString("adDescription");
                                // optInt gives 0 when adOperationType is missing, so 0 means
                                // absent or zero; fillClickIds acts only on ads whose value is 3.
                                int adOperationType = adBaseInfo.optInt("adOperationType");
                                int adShowDuration = adBaseInfo.optInt("adShowDuration");
                                String adActionDescription = adBaseInfo.optString("adActionDescription");
                                String appName = adBaseInfo.optString("appName");
                                String appIconUrl = adBaseInfo.optString("appIconUrl");
                                String appPackageName = adBaseInfo.optString("appPackageName");
                                int appScore = adBaseInfo.optInt("appScore");
                                int appSize = adBaseInfo.optInt("appSize");
                                int expirationTime = adBaseInfo.optInt("expirationTime");
                                template.title = adTitle;
                                template.description = adDescription;
                                template.operationType = adOperationType;
                                template.actionDescription = adActionDescription;
                                template.appName = appName;
                                template.appIconUrl = appIconUrl;
                                template.appScore = appScore;
                                // Each event list in convUrl is copied only when its array exists
                                // and is non-empty; otherwise the matching AdConvUrls field keeps
                                // whatever default the model class gives it. Every entry is cast
                                // to String, so a non-string URL throws, and the outer catch then
                                // leaves response.positions unassigned for the whole response.
                                JSONObject convUrl = adBaseInfo.optJSONObject("convUrl");
                                if (convUrl != null) {//上报链接
                                    AdResponse.AdPosition.AdItem.AdTemplate.AdConvUrls convUrls = new AdResponse.AdPosition.AdItem.AdTemplate.AdConvUrls();
                                    JSONArray show = convUrl.optJSONArray("show");
                                    if (show != null && show.length() > 0) {
                                        List<String> showList = new ArrayList<>();
                                        for (int indexShow = 0; indexShow < show.length(); indexShow++) {
                                            String value = (String) show.get(indexShow);
                                            showList.add(value);
                                        }
                                        // The list keeps the server's order, and AdTracker later
                                        // sends the URLs in this same order.
                                        convUrls.show = showList;
                                    }
                                    JSONArray click = convUrl.optJSONArray("click");
                                    if (click != null && click.length() > 0) {
                                        List<String> clickList = new ArrayList<>();
                                        for (int indexClick = 0; indexClick < click.length(); indexClick++) {
                                            String value = (String) click.get(indexClick);
                                            clickList.add(value);
                                        }
                                        convUrls.click = clickList;
                                    }
                                    JSONArray startDown = convUrl.optJSONArray("startDown");
                                    if (startDown != null && startDown.length() > 0) {
                                        List<String> startDownList = new ArrayList<>();
                                        for (int indexStartDown = 0; indexStartDown < startDown.length(); indexStartDown++) {
                                            String value = (String) startDown.get(indexStartDown);
                                            startDownList.add(value);
                                        }
                                        convUrls.startDown = startDownList;
                                    }
                                    JSONArray endDown = convUrl.optJSONArray("endDown");
                                    if (endDown != null && endDown.length() > 0) {
                                        List<String> endDownList = new ArrayList<>();
                                        for (int indexEndDown = 0; indexEndDown < endDown.length(); indexEndDown++) {
                                            String value = (String) endDown.get(indexEndDown);
                                            endDownList.add(value);
                                        }
                                        convUrls.endDown = endDownList;
                                    }
                                    JSONArray stopDown = convUrl.optJSONArray("stopDown");
                                    if (stopDown != null && stopDown.length() > 0) {
                                        List<String> stopDownList = new ArrayList<>();
                                        for (int indexStopDown = 0; indexStopDown < stopDown.length(); indexStopDown++) {
                                            String value = (String) stopDown.get(indexStopDown);
                                            stopDownList.add(value);
                                        }
                                    }
                                    JSONArray continueDown = convUrl.optJSONArray("continueDown");
                                    if (continueDown != null && continueDown.length() > 0) {
                                        List<String> continueDownList = new ArrayList<>();
                                        for (int indexContinueDown = 0; indexContinueDown < continueDown.length(); indexContinueDown++) {
                                            String value = (String) continueDown.get(indexContinueDown);
                                            continueDownList.add(value);
                                        }
                                    }
                                    JSONArray deleteDown = convUrl.optJSONArray("deleteDown");
                                    if (deleteDown != null && deleteDown.length() > 0) {
                                        List<String> deleteDownList = new ArrayList<>();
                                        for (int indexDeleteDown = 0; indexDeleteDown < deleteDown.length(); indexDeleteDown++) {
                                            String value = (String) deleteDown.get(indexDeleteDown);
                                            deleteDownList.add(value);
                                        }
                                    }
                                    JSONArray startInstall = convUrl.optJSONArray("startInstall");
                                    if (startInstall != null && startInstall.length() > 0) {
                                        List<String> startInstallList = new ArrayList<>();
                                        for (int indexStartInstall = 0; indexStartInstall < startInstall.length(); indexStartInstall++) {
                                            String value = (String) startInstall.get(indexStartInstall);
                                            startInstallList.add(value);
                                        }
                                        convUrls.startInstall = startInstallList;
                                    }
                                    JSONArray endInstall = convUrl.optJSONArray("endInstall");
                                    if (endInstall != null && endInstall.length() > 0) {
                                        List<String> endInstallList = new ArrayList<>();
                                        for (int indexEndInstall = 0; indexEndInstall < endInstall.length(); indexEndInstall++) {
                                            String value = (String) endInstall.get(indexEndInstall);
                                            endInstallList.add(value);
                                        }
                                        convUrls.endInstall = endInstallList;
                                    }
                                    JSONArray activation = convUrl.optJSONArray("activation");
                                    if (activation != null && activation.length() > 0) {
                                        List<String> activationList = new ArrayList<>();
                                        for (int indexActivation = 0; indexActivation < activation.length(); indexActivation++) {
                                            String value = (String) activation.get(indexActivation);
                                            activationList.add(value);
                                        }
                                    }
                                    JSONArray startPlay = convUrl.optJSONArray("startPlay");
                                    if (startPlay != null && startPlay.length() > 0) {
                                        List<String> startPlayList = new ArrayList<>();
                                        for (int indexStartPlay = 0; indexStartPlay < startPlay.length(); indexStartPlay++) {
                                            String value = (String) startPlay.get(indexStartPlay);
                                            startPlayList.add(value);
                                        }
                                        convUrls.startPlay = startPlayList;
                                    }
                                    JSONArray endPlay = convUrl.optJSONArray("endPlay");
                                    if (endPlay != null && endPlay.length() > 0) {
                                        List<String> endPlayList = new ArrayList<>();
                                        for (int indexEndPlay = 0; indexEndPlay < endPlay.length(); indexEndPlay++) {
                                            String value = (String) endPlay.get(indexEndPlay);
                                            endPlayList.add(value);
                                        }
                                        convUrls.endPlay = endPlayList;
                                    }
                                    JSONArray stopPlay = convUrl.optJSONArray("stopPlay");
                                    if (stopPlay != null && stopPlay.length() > 0) {
                                        List<String> stopPlayList = new ArrayList<>();
                                        for (int indexStopPlay = 0; indexStopPlay < stopPlay.length(); indexStopPlay++) {
                                            String value = (String) stopPlay.get(indexStopPlay);
                                            stopPlayList.add(value);
                                        }
                                    }
                                    JSONArray closeAd = convUrl.optJSONArray("closeAd");
                                    if (closeAd != null && closeAd.length() > 0) {
                                        List<String> closeAdList = new ArrayList<>();
                                        for (int indexCloseAd = 0; indexCloseAd < closeAd.length(); indexCloseAd++) {
                                            String value = (String) closeAd.get(indexCloseAd);
                                            closeAdList.add(value);
                                        }
                                        convUrls.closeAd = closeAdList;
                                    }
                                    JSONArray deeplinkClick = convUrl.optJSONArray("deeplinkClick");
                                    if (deeplinkClick != null && deeplinkClick.length() > 0) {
                                        List<String> deeplinkClickList = new ArrayList<>();
                                        for (int indexDeeplinkClick = 0; indexDeeplinkClick < deeplinkClick.length(); indexDeeplinkClick++) {
                                            String value = (String) deeplinkClick.get(indexDeeplinkClick);
                                            deeplinkClickList.add(value);
                                        }
                                        convUrls.deeplinkClick = deeplinkClickList;
                                    }
                                    // Attached only when convUrl exists; AdTracker reads these
                                    // lists after they are passed to its setTrackUrls.
                                    template.convUrls = convUrls;
                                }
                            }
                            JSONObject adConversionInfo = objectData1.optJSONObject("adConversionInfo");
                            if (adConversionInfo != null) {//广告转化信息
                                // optString gives "" for an absent URL, so when adConversionInfo
                                // exists the link fields are empty strings rather than null; when
                                // it is absent they keep their defaults.
                                String h5Url = adConversionInfo.optString("h5Url");
                                String appDownloadUrl = adConversionInfo.optString("appDownloadUrl");
                                String deeplinkUrl = adConversionInfo.optString("deeplinkUrl");

                                link.h5Url = h5Url;
                                link.downloadUrl = appDownloadUrl;
                                link.deeplinkUrl = deeplinkUrl;
                            }
                            JSONObject adMaterialInfo = objectData1.optJSONObject("adMaterialInfo");
                            if (adMaterialInfo != null) {//广告物料
                                int materialType = adMaterialInfo.optInt("materialType");
                                JSONArray materialFeature = adMaterialInfo.optJSONArray("materialFeature");
                                List<AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial> materialList = new ArrayList<>();
                                // Materials keep server order, and materialInfo.materials is set
                                // only when materialFeature is non-empty.
                                if (materialFeature != null && materialFeature.length() > 0) {
                                    for (int indexFeature = 0; indexFeature < materialFeature.length(); indexFeature++) {
                                        AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial material = new AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial();
                                        // A non-object feature entry throws here and aborts the
                                        // whole parse through the outer catch.
                                        JSONObject objectData2 = (JSONObject) materialFeature.get(indexFeature);
                                        int clickable = objectData2.optInt("clickable");
                                        int featureType = objectData2.optInt("featureType");
                                        String materialUrl = objectData2.optString("materialUrl");
                                        String coverUrl = objectData2.optString("coverUrl");
                                        int coverType = objectData2.optInt("coverType");
                                        int videoDuration = objectData2.optInt("videoDuration");
                                        int videoDPType = objectData2.optInt("videoDPType");
                                        int countdownType = objectData2.optInt("countdownType");
                                        int videoSecond = objectData2.optInt("videoSecond");
                                        int videoStyle = objectData2.optInt("videoStyle");
                                        // Numeric material fields read as 0 when their keys are
                                        // absent, since optInt is used above.
                                        material.clickable = clickable;
                                        material.materialUrl = materialUrl;
                                        material.coverUrl = coverUrl;
                                        material.videoDuration = videoDuration;
                                        material.videoDpType = videoDPType;
                                        material.countdownType = countdownType;
                                        material.videoSecond = videoSecond;
                                        material.videoStyle = videoStyle;
                                        JSONObject materialSize = objectData2.optJSONObject("materialSize");
                                        if (materialSize != null) {
                                            int width = materialSize.optInt("width");
                                            int height = materialSize.optInt("height");
                                        }
                                        materialList.add(material);
                                    }
                                    materialInfo.materials = materialList;
                                }
                            }
                            // The three parts are attached even when empty, so callers can read
                            // adItem.template, adItem.link and adItem.materialInfo without null
                            // checks.
                            adItem.template = template;
                            adItem.link = link;
                            adItem.materialInfo = materialInfo;
                            items.add(adItem);
                        }
                    }
                    adPosition.items = items;
                    adPositions.add(adPosition);
                }
                response.positions = adPositions;
            }
            // Runs on every normal exit, so positions is an empty list rather than unset when data
            // is missing or empty.
            response.positions = adPositions;
        } catch (Exception e) {
            // The caller gets no error signal; a failed parse shows only as unset positions on the
            // returned object.
            e.printStackTrace();
        }
        return response;
    }

    //下载类广告：请求下载地址取得 clickid 和真实下载链接，填入上报链接和下载地址
    public String fillClickIds(String jsonStr) {
        // Only ads whose adOperationType is 3 and that have adConversionInfo are changed. For
        // each, the appDownloadUrl is requested up to three times until a reply parses and holds a
        // data object. The first good reply's clickid replaces every __CLICK_ID__ in all convUrl
        // lists, and its dstlink becomes the new appDownloadUrl. The tree is edited in place and
        // serialized again, so the returned text may differ in spacing and key order from the
        // input even when no ad changed.
        try {
            JSONObject root = new JSONObject(jsonStr);
            JSONArray data = root.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = (JSONObject) data.get(i);
                JSONArray adInfos = item.optJSONArray("adInfo");
                // Positions without adInfo are skipped, and the outer loop goes on to the next
                // one.
                if (adInfos == null) continue;
                for (int j = 0; j < adInfos.length(); j++) {
                    JSONObject adInfo = (JSONObject) adInfos.get(j);
                    JSONObject adBaseInfo = adInfo.optJSONObject("adBaseInfo");
                    // A missing adBaseInfo or any other operation type is skipped; optInt gives 0
                    // for a missing type, so such ads are never requested.
                    if (adBaseInfo == null || adBaseInfo.optInt("adOperationType") != 3)
                        continue;

                    JSONObject converter = adInfo.optJSONObject("adConversionInfo");
                    if (converter == null) continue;
                    // optString gives "" when appDownloadUrl is missing, and the request is still
                    // made with that value.
                    String downLoadUrl = converter.optString("appDownloadUrl");
                    String newDownloadUrl;
                    String clickId = "";

                    // An attempt that gets null, a reply that does not parse, or a reply without a
                    // data object falls through to the next try. After three failures
                    // appDownloadUrl keeps its old value, and any __CLICK_ID__ still present is
                    // later blanked by AdTracker.
                    for (int n = 0; n < 3; n++) {
                        String result = AdApi.getInstance().get(downLoadUrl, null);
                        if (result == null) continue;
                        try {
                            JSONObject resultObj = new JSONObject(result);
                            JSONObject dataObj = resultObj.getJSONObject("data");
                            // optString makes a missing clickid "", which simply removes the
                            // placeholders; a missing dstlink sets appDownloadUrl to "".
                            clickId = dataObj.optString("clickid");
                            newDownloadUrl = dataObj.optString("dstlink");
                            JSONObject convUrl = adBaseInfo.optJSONObject("convUrl");
                            if (convUrl != null) {
                                Iterator<String> keys = convUrl.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // getJSONArray throws when a convUrl value is not an array,
                                    // which ends this attempt. Lists already rewritten stay
                                    // rewritten, because arr is the array held inside convUrl.
                                    JSONArray arr = convUrl.getJSONArray(key);
                                    for (int k = 0; k < arr.length(); k++) {
                                        String urlTemplate = arr.getString(k);
                                        // Example: the template "cid=__CLICK_ID__&t=__TS__" with
                                        // clickid "abc" becomes "cid=abc&t=__TS__"; the time
                                        // macros are left for AdTracker to fill when it reports.
                                        String finalUrl = urlTemplate.replace("__CLICK_ID__", clickId);
                                        arr.put(k, finalUrl);
                                    }
                                    convUrl.put(key, arr);
                                }
                                adBaseInfo.put("convUrl", convUrl);
                            }
                            adInfo.put("adBaseInfo", adBaseInfo);
                            converter.put("appDownloadUrl", newDownloadUrl);
                            adInfo.put("adConversionInfo", converter);
                            adInfos.put(j, adInfo);
                            item.put("adInfo", adInfos);
                            data.put(i, item);
                            // Stops retrying after the first reply that rewrote the ad
                            // successfully.
                            break;
                        } catch (Exception e) {
                        }
                    }
                }
            }
            root.put("data", data);
            return root.toString();
        } catch (Exception e) {
            // Malformed input or a missing or non-array data key returns the input text unchanged,
            // so callers always get usable JSON back.
            return jsonStr;
        }
    }

    /**
     * 配置信息解析为 SdkResponse
     */
    public SdkResponse parseConfig(String jsonStr) {
        // Returns null on any exception, unlike parseAdResponse, which always returns an object,
        // so callers must check for null. A missing data object gives a response that holds only
        // code and message.
        try {
            SdkResponse sdkResponse = new SdkResponse();
            JSONObject responseObject = new JSONObject(jsonStr);
            int code = responseObject.optInt("code");
            String msg = responseObject.optString("msg");
            sdkResponse.code = code;
            sdkResponse.message = msg;
            JSONObject data = responseObject.optJSONObject("data");
            if (data != null) {
                SdkResponse.ResponseData responseData = new SdkResponse.ResponseData();
                JSONObject settings = data.optJSONObject("comm");
                if (settings != null) {
                    SdkResponse.ResponseData.ResponseSettings responseSettings = new SdkResponse.ResponseData.ResponseSettings();
                    // Values are copied by explicit key, not by matching names: downSecond fills
                    // cacheTtl, deeplinkSecond fills retryCount, integralName fills host,
                    // integralIcon fills path, shake fills enabled, clkGrade fills timeout and
                    // autoWake fills mode. Missing keys become 0 or "".
                    responseSettings.cacheTtl = settings.optInt("downSecond");
                    responseSettings.retryCount = settings.optInt("deeplinkSecond");
                    responseSettings.host = settings.optString("integralName");
                    responseSettings.path = settings.optString("integralIcon");
                    responseSettings.enabled = settings.optInt("shake");
                    responseSettings.timeout = settings.optInt("clkGrade");
                    responseSettings.mode = settings.optInt("autoWake");

                    responseData.settings = responseSettings;
                }
                // Each sdks entry becomes one AdSlotConfig, in order. Here type fills providerId,
                // adType fills priority and mgPosId fills group. A non-object entry throws at the
                // cast, and the whole method then returns null.
                JSONArray sdks = data.optJSONArray("sdks");
                if (sdks != null) {
                    List<SdkResponse.ResponseData.AdSlotConfig> adSlotConfigs = new ArrayList<>();
                    for (int index = 0; index < sdks.length(); index++) {
                        SdkResponse.ResponseData.AdSlotConfig adSlotConfig = new SdkResponse.ResponseData.AdSlotConfig();
                        JSONObject sdkConfig = (JSONObject) sdks.get(index);
                        adSlotConfig.id = sdkConfig.optInt("sdkId");
                        adSlotConfig.providerId = sdkConfig.optInt("type");
                        adSlotConfig.appId = sdkConfig.optString("appId");
                        String packageName = sdkConfig.optString("packageName");//可能为 ""
                        adSlotConfig.appKey = sdkConfig.optString("appKey");
                        adSlotConfig.posId = sdkConfig.optString("posId");
                        String requestUrl = sdkConfig.optString("requestUrl"); //可能为 ""
                        adSlotConfig.weight = sdkConfig.optInt("weight");
                        adSlotConfig.priority = sdkConfig.optInt("adType");
                        adSlotConfig.group = sdkConfig.optString("mgPosId");

                        adSlotConfigs.add(adSlotConfig);
                    }
                    responseData.sdks = adSlotConfigs;
                }
                sdkResponse.data = responseData;
            }
            return sdkResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
