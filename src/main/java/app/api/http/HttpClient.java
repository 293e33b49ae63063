/*
 * Provides the SDK's HTTP calls: a blocking GET, a background GET, a background JSON POST and a
 * background file download. The background calls run on the task-executor singleton's executor.
 * They post results to the handler created with each instance, so callbacks run on the Looper that
 * was current at construction. POST and download work is passed to PostTask and DownloadTask,
 * which receive this client for its handler. Only postAsync resolves its argument against the
 * static baseUrl; get and getAsync expect a full URL.
 */
package app.api.http;

import app.device.TaskExecutor;
import app.net.callback.ResultCallback;
import app.net.callback.TextCallback;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient {
    /**
     * The Handler binds to the constructing thread's Looper. Constructing an instance on a thread
     * without a Looper fails, and every callback is delivered on that Looper.
     */
    public final Handler handler = new Handler();
    /**
     * Address of the ad server; endpoints are appended to it
     */
    public static String baseUrl = "https://api2.service.example/";

    /**
     * Performs a blocking GET to url exactly as given; params is not read. It returns the body
     * text only for status 200. For any other status, or for a swallowed IOException, it returns
     * null. It must not run on the main thread, where Android forbids network access.
     */
    public String get(String url, Map<String, Object> params) {
        // Only one trailing "&" is dropped, so "x?a=1&" becomes "x?a=1", but "x?a=1&&" keeps one
        // "&".
        String query = "" + url;
        if (query.endsWith("&")) {
            query = query.substring(0, query.length() - 1);
        }
        ByteArrayOutputStream stream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        String r = null;
        try {
            URL url1 = new URL(query);
            connection = (HttpURLConnection) url1.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            // Only the connect timeout is set, at 5 seconds. Reads use the connection's default
            // timeout.
            connection.setConnectTimeout(5000);
            int code = connection.getResponseCode();
            if (code == 200) {
                inputStream = connection.getInputStream();
                stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int total;
                do {
                    total = inputStream.read(buffer);
                    if (total == -1) {
                        break;
                    }
                    stream.write(buffer, 0, total);
                } while (true);
                stream.flush();
                // ByteArrayOutputStream.toString decodes the bytes with the platform default
                // charset.
                r = stream.toString();
            }
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Cleanup runs on every path. Errors while closing are printed and do not change the
            // returned value.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return r;
    }

    /**
     * Background GET. If callback is not null, it runs on the handler thread: onSuccess with the
     * body for status 200, or onFail with a server-error code and the text of an IOException.
     */
    public void getAsync(final String url, final Map<String, Object> params, final ResultCallback callback) {
        TaskExecutor.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append(url);
                // The params argument is not appended to the URL
                Map<String, Object> queryParams = null;
                // queryParams is always null, so this branch never runs. The request URL is url
                // with at most one trailing "&" removed.
                if (queryParams != null && queryParams.size() > 0) {
                    builder.append("?");
                    for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                        builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                    }
                }
                String query = builder.toString();
                if (query.endsWith("&")) {
                    query = query.substring(0, query.length() - 1);
                }
                ByteArrayOutputStream stream = null;
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    URL url1 = new URL(query);
                    connection = (HttpURLConnection) url1.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("accept", "*/*");
                    connection.setRequestProperty("connection", "Keep-Alive");
                    connection.setConnectTimeout(5000);
                    int code = connection.getResponseCode();
                    // For statuses other than 200, neither callback method is invoked, so the
                    // caller receives no result.
                    if (code == 200) {
                        inputStream = connection.getInputStream();
                        stream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[128];
                        int total;
                        do {
                            total = inputStream.read(buffer);
                            if (total == -1) {
                                break;
                            }
                            stream.write(buffer, 0, total);
                        } while (true);
                        stream.flush();
                        if (callback != null) {
                            // A final copy is needed so the posted Runnable can capture the
                            // stream. The text is decoded later on the handler thread, after the
                            // finally block has closed the stream; closing a ByteArrayOutputStream
                            // has no effect on its contents.
                            final ByteArrayOutputStream s = stream;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(s.toString());
                                }
                            });
                        }
                    }
                } catch (final IOException e) {
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(new ErrorMessage(SDKError.ERROR_SERVER_ERROR, e.toString()));
                            }
                        });
                    }
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Resolves endpoint against baseUrl and queues a PostTask that sends params as a UTF-8 JSON
     * body. The result reaches callback through this client's handler.
     */
    public void postAsync(String endpoint, String params, final ResultCallback callback) {
        // The endpoint is appended to baseUrl, so it must not start with "/" and must
        // already carry its query string.
        String url = baseUrl + endpoint;
        TaskExecutor.getInstance().executor.execute(new PostTask(this, url, "application/json;charset=utf-8", params, callback));
    }

    /**
     * Resolves filePath under the app cache directory, so "ads/a.apk" becomes the cache path plus
     * "/ads/a.apk". No directories are created, so any subfolder must already exist. A short toast
     * is shown first, so this must be called from a thread with a Looper, normally the main
     * thread.
     */
    public void downloadFile(final Context context, String url, String filePath, final TextCallback callback) {
        String path = context.getCacheDir().getPath() + "/" + filePath;
        Log.i("ManGoWakeUpSDK", "下载：" + url + " - " + path);
        Toast.makeText(context, "已开始下载", Toast.LENGTH_SHORT).show();
        TaskExecutor.getInstance().executor.execute(new DownloadTask(this, url, path, callback));
    }
}
