/*
 * Sends one POST with a text body on a worker thread and returns the outcome through the handler
 * of the owning HttpClient. Status 200 yields the response text. Any other status yields a
 * server-error message carrying the numeric code. Any exception yields a server-error message
 * carrying its text. A null callback silences all three outcomes.
 */
package app.api.http;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;

import app.net.callback.ResultCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PostTask implements Runnable {
    public final HttpClient client;
    public final String url;
    public final String contentType;
    public final String body;
    public final ResultCallback callback;

    public PostTask(HttpClient client, String url, String contentType, String body, ResultCallback callback) {
        this.client = client;
        this.url = url;
        this.contentType = contentType;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            // The explicit connect is optional, but request properties must be set before it,
            // because they cannot be changed once the connection is open.
            connection.connect();  //此处getOutputStream会隐含的进行connect
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write(body);
            // Closing the writer flushes the whole body and closes the output stream. This must
            // happen before getResponseCode, so the full request is sent before the response is
            // read.
            writer.close();
            final int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {//正确响应
                //需要从response中读取服务器返回的数据
                StringBuilder temp = new StringBuilder();
                // InputStreamReader without a charset uses the platform default. readLine drops
                // line terminators, so a body "a\nb" arrives as "ab".
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    temp.append(line);
                }
                if (callback != null) {
                    client.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // temp is effectively final, which is what lets the anonymous Runnable
                            // capture it.
                            callback.onSuccess(temp.toString());
                        }
                    });
                }
            } else {
                if (callback != null) {
                    client.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The failure detail is only the status code as text, for example
                            // "404".
                            callback.onFail(new ErrorMessage(SDKError.ERROR_SERVER_ERROR, String.valueOf(responseCode)));
                        }
                    });
                }
            }
        } catch (final Exception e) {
            if (callback != null) {
                client.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(new ErrorMessage(SDKError.ERROR_SERVER_ERROR, e.toString()));
                    }
                });
            }
        }
    }
}
