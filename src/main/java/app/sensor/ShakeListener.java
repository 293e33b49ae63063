/*
 * Detects a shake from motion sensor events and launches the ad through WakeUpLauncher. Samples
 * are accepted at most every 100 ms. The distance between two consecutive readings, scaled by the
 * elapsed time, gives a speed, and a speed above 1500 counts as a shake. The launched flag on the
 * LaunchCallback allows only one launch per callback. Events arrive only after the listener is
 * registered with a SensorManager.
 */
package app.sensor;

import ad.display.WakeUpLauncher;
import ad.display.WakeUpLauncher.LaunchThread;
import ad.display.WakeUpLauncher.LaunchThread.ShakeTask.LaunchCallback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {
    public final ShakeCallback callback;
    public boolean hasTriggered = false;
    public long lastUpdateTime;
    public float lastX;
    public float lastY;
    public float lastZ;
    public final SensorManager sensorManager;

    public interface ShakeCallback {
    }

    public ShakeListener(Context context, ShakeCallback shakeCallback) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.callback = shakeCallback;
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        long previousTime = this.lastUpdateTime;
        long elapsed = currentTimeMillis - previousTime;
        // Events within 100 ms of the last accepted sample are dropped completely, and neither
        // time nor position is updated.
        if (elapsed > 100) {
            // The first sample only records the starting position.
            if (previousTime != 0) {
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                // Example: a change of 20 on one axis over 120 ms gives 20 / 120 * 10000 ≈ 1667,
                // which counts as a shake; the same change over 200 ms gives 1000, which does not.
                double speed = Math.sqrt(((x - this.lastX) * (x - this.lastX)) + ((y - this.lastY) * (y - this.lastY)) + ((z - this.lastZ) * (z - this.lastZ))) / elapsed * 10000.0d;
                if (speed > 1500.0d) {
                    if (!this.hasTriggered) {
                        this.hasTriggered = true;
                    }
                    ShakeCallback shakeCallback = this.callback;
                    if (shakeCallback != null) {
                        // The callback must be a LaunchCallback, or this cast throws
                        // ClassCastException.
                        LaunchCallback launchCallback = (LaunchCallback) shakeCallback;
                        if (!launchCallback.launched) {
                            launchCallback.launched = true;
                            LaunchThread adInfo = launchCallback.outer.owner;
                            // Takes the first item of the first position, so both lists must be
                            // non-empty.
                            WakeUpLauncher.launch(adInfo.launcher, adInfo.context, adInfo.adId, adInfo.adUrl, adInfo.adInfo.positions.get(0).items.get(0), true);
                        }
                    }
                }
                this.lastX = x;
                this.lastY = y;
                this.lastZ = z;
            }
            // The time is stored even for the first sample, so the next accepted event measures
            // elapsed time from it.
            this.lastUpdateTime = currentTimeMillis;
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
