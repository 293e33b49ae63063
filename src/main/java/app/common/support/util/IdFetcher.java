/*
 * Binds to the service named by SERVICE_ACTION and SERVICE_PACKAGE. Once connected, it makes one
 * raw Binder call on a new thread: it writes the DESCRIPTOR token, sends the first transaction
 * code, then reads an exception header and a string from the reply. The string goes to
 * onIdReceived, any failure goes to onError, and the service is then unbound. If bindService
 * returns false, onError runs at once on the calling thread.
 */
package app.common.support.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Fetches the device's advertising id (OAID) from the system advertising-id service. The answer
 * comes on a worker thread; a device without the service gets onError.
 */
public class IdFetcher {
    static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    static final String SERVICE_PACKAGE = "com.google.android.gms";
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static void fetch(Context context, IdCallback callback) {
        // The application context keeps the binding from being tied to a short-lived activity, and
        // the same context unbinds it later.
        final Context app = context.getApplicationContext();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // transact blocks, so the call runs off the main thread that delivers
                // onServiceConnected.
                new Thread(() -> {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                        // readException rethrows an error the service wrote into the reply, and
                        // that error then reaches onError.
                        reply.readException();
                        callback.onIdReceived(reply.readString());
                    } catch (Exception e) {
                        callback.onError(e);
                    } finally {
                        // The parcels are recycled and the service is unbound whether or not the
                        // call worked.
                        data.recycle();
                        reply.recycle();
                        app.unbindService(this);
                    }
                }).start();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        if (!app.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callback.onError(new IllegalStateException("no advertising id service"));
        }
    }
}
