/*
 * Downloads one URL to a local file on a worker thread, then posts the outcome back through the
 * handler of the HttpClient that created the task.
 */
package app.api.http;

import app.net.callback.TextCallback;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Streams url into filePath on a worker thread, then reports through client.handler. onSuccess
 * receives the full file path, and onFailure receives the exception text.
 */
public class DownloadTask implements Runnable {
    public final HttpClient client;
    public final String url;
    public final String filePath;
    public final TextCallback callback;

    public DownloadTask(HttpClient client, String url, String filePath, TextCallback callback) {
        this.client = client;
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // No response code is checked here. For error statuses, getInputStream throws, which
            // goes to the catch block and reports failure.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            // FileOutputStream creates the file at filePath or truncates it if it exists. The
            // parent directory must already exist.
            FileOutputStream stream = new FileOutputStream(filePath);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                stream.write(buffer, 0, read);
                // Flushing after every chunk of up to 1024 bytes writes data out as it arrives
                // rather than once at the end.
                stream.flush();
            }
            inputStream.close();
            stream.close();
            connection.disconnect();
            // onSuccess is posted only after both streams are closed, so the file is complete when
            // the callback runs.
            client.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                }
            });
        } catch (final Exception e) {
            client.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(e.toString());
                    }
                }
            });
        }
    }
}
