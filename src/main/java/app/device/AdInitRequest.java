/*
 * Sends an ad init call for one uid and transId. The params map becomes a JSON-style object
 * string, which is URL-encoded into the extra query value next to appId, a millisecond timestamp
 * and an MD5 token, and goes out as an async POST with an empty body. onFail does the sending: a
 * null message starts a send. Because this object is the POST callback, a reported failure or a
 * local exception sends once more, after which resent stops further tries. A success body is
 * ignored.
 */
package app.device;

import android.util.Log;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.common.support.util.DigestUtil;
import app.sdk.config.AppConfig;
import app.api.AdApi;
import app.net.callback.ResultCallback;
import app.api.http.HttpClient;

public class AdInitRequest implements ResultCallback {
    public final Map params;
    public final String uid;
    public final String transId;
    private boolean resent;

    public AdInitRequest(Map map, String uid, String transId) {
        this.params = map;
        this.uid = uid;
        this.transId = transId;
    }
    @Override
    public void onFail(ErrorMessage msg) {
        // A failed send (or build) comes back here with its error and is sent once more, not without end
        if (msg != null) {
            if (resent) {
                return;
            }
            resent = true;
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (Entry entry : (Set<Entry>) this.params.entrySet()) {
            // A length above 1 means an entry already follows the opening brace, so commas fall
            // only between entries; a map of a=1 and b=2 becomes {"a":"1","b":"2"}.
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append('\"');
            // Keys and values are cast to String. Any other type throws here, outside the try, so
            // neither the send nor the retry happens.
            sb.append((String) entry.getKey());
            sb.append('\"');
            sb.append(':');
            sb.append('\"');
            sb.append((String) entry.getValue());
            sb.append('\"');
        }
        sb.append('}');
        HttpClient apiClient = AdApi.getInstance();
        String uid = this.uid;
        String transId = this.transId;
        long timeStamp = 0;
        try {
            String appId = AppConfig.appId;
            timeStamp = System.currentTimeMillis();
            // The token is the lowercase MD5 of uid, transId, timestamp and appKey joined with no
            // separator. For example, uid u1 and transId t2 at 1000 ms hash the text u1t21000
            // followed by appKey.
            String apiToken = DigestUtil.md5(uid + transId + timeStamp + AppConfig.appKey).toLowerCase();
            String query = "?appId=" + appId + "&uid=" + uid + "&transId=" + transId + "&extra=" + URLEncoder.encode(sb.toString(), "UTF-8")
                    + "&timeStamp=" + timeStamp + "&apiToken=" + apiToken;
            // Only the extra value is URL-encoded; appId, uid and transId go into the query as
            // they are.
            apiClient.postAsync("api/ad/init" + query, "", this);
        } catch (Exception e) {
            Log.e("", "" + e);
            this.onFail(new ErrorMessage(SDKError.ERROR_SDK_ERROR, ""));
        }
    }

    @Override
    public void onSuccess(String body) {

    }
}
