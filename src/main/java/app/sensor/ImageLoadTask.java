/*
 * Loads an image off the main thread and shows it in an ImageView. doInBackground decodes the
 * URL's stream into a Bitmap, and onPostExecute applies it on the main thread only while the
 * Activity is still running. Both the Activity and the view are held weakly, so a pending task
 * does not keep them in memory.
 */
package app.sensor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.net.URL;

public class ImageLoadTask extends AsyncTask {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ImageView> imageViewRef;
    public final String imageUrl;

    public ImageLoadTask(Activity activity, String url, ImageView imageView) {
        this.imageUrl = url;
        this.activityRef = new WeakReference<>(activity);
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] params) {
        Bitmap bitmap = null;
        try {
            // Any failure, such as a malformed URL, a network error or undecodable data, is
            // swallowed and leaves null, which onPostExecute treats as nothing to show.
            bitmap = BitmapFactory.decodeStream(new URL(this.imageUrl).openStream());
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object bitmap) {
        ImageView imageView;
        if (bitmap != null) {
            Activity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing() && (imageView = this.imageViewRef.get()) != null) {
                imageView.setImageBitmap((Bitmap) bitmap);
            }
        }
    }
}
