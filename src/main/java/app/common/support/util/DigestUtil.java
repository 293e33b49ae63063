/*
 * Three unrelated helpers: an MD5 hex digest, a launcher for the system package installer, and a
 * filler that inflates a layout a given number of times into a container.
 */
package app.common.support.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要、安装与星级工具
 */
public class DigestUtil {
    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits
     */
    public static String md5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads leading zeros, so
        // a digest whose first byte is 0x0f still gives 32 digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Opens the system installer for the downloaded APK; from API 24 through the app's FileProvider
     * ("<package>.fileprovider", which shares the cache directory)
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException when path lies outside the paths the
            // provider is configured to share.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets callers pass a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Fills the container with count items of the given layout
     */
    public static void setStarRating(LinearLayout container, int itemLayout, int count) {
        // Old items are removed first so repeated calls do not add up; a count of 0 or less leaves
        // the container empty.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < count; i++) {
            // attachToRoot true adds each inflated item straight into the container.
            inflater.inflate(itemLayout, container, true);
        }
    }
}
