/*
 * Boots the app once under Robolectric against local servers and records what its first screen
 * shows. start() starts the API and ad servers, points the app's HTTP base addresses at them,
 * resolves the launcher activity from the package manager and takes it through its full lifecycle.
 * After letting queued main-thread work run, it prints the view tree through dump() and renders
 * the decor view, plus any showing dialog over a dimmed background, into a PNG. Both servers are
 * stopped in the finally block even when a step fails.
 */
package com.velvevia.agent.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.velvevia.agent.retrofit.HttpConstant;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.ApiServer;
import adserver.AdServer;
import app.api.http.HttpClient;

/**
 * Does the host's part: starts the stand-in server on 127.0.0.1, points the app at it, creates the
 * manifest's Application (Robolectric) and its LAUNCHER activity, prints the screen's view tree and
 * writes a PNG of it. Not a *Test class: StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

  @Test
  public void start() throws Exception {
    ApiServer api = new ApiServer(0);
    api.start();
    AdServer ads = AdServer.start();
    try {
      HttpClient.baseUrl = ads.baseUrl();
      System.out.println("start: ad server at " + ads.baseUrl());
      // The trailing slash is removed from the API address before the app gets it.
      HttpConstant.INSTANCE.setAPP_API_BASE_URL(api.baseUrl().replaceAll("/$", ""));
      System.out.println("start: API server at " + api.baseUrl());
      Context ctx = ApplicationProvider.getApplicationContext();
      // The next line throws a NullPointerException if the package declares no launcher activity.
      Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
      System.out.println("start: launching " + launch.getComponent().flattenToShortString());
      // The class is loaded by name, so any launcher activity works; setup() takes it through
      // create, start, resume and visible.
      Activity act = Robolectric.buildActivity(Activity.class.getClassLoader()
          .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
      // Half a second of main-looper time lets posted work, such as callbacks and layout, reach
      // the screen before it is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      View root = act.getWindow().getDecorView();
      dump(root, 0);
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bmp);
      // A white base keeps transparent areas from coming out as empty pixels in the PNG.
      canvas.drawColor(Color.WHITE);
      root.draw(canvas);
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
        View top = dialog.getWindow().getDecorView();
        System.out.println("start: dialog " + dialog.getClass().getName());
        dump(top, 1);
        // Translucent black is laid over the screen, then the dialog is drawn centred on it, as it
        // appears over the activity.
        canvas.drawColor(0x99000000);
        canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
        top.draw(canvas);
      }
      // The output path can be set with the app.png system property.
      String out = System.getProperty("app.png", "target/app-screen.png");
      try (FileOutputStream os = new FileOutputStream(out)) {
        // PNG is lossless, so the quality argument has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
      }
      System.out.println("start: wrote " + out);
    } finally {
      ads.stop();
      api.stop();
    }
  }

  /**
   * Prints one line per view, indented two spaces per level: its simple class name, its id as a
   * resource name or as a hex number when the name cannot be resolved, a TextView's text in
   * quotes, and a hidden mark for any view that is not VISIBLE, then recurses into the children.
   */
  private static void dump(View v, int depth) {
    StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (Resources.NotFoundException e) {
        sb.append(" #0x").append(Integer.toHexString(v.getId()));
      }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
    System.out.println(sb);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }
  }
}
