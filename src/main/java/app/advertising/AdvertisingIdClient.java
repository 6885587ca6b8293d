/*
 * Retrieves the device advertising identifier and limit-ad-tracking flag by binding to the Google
 * Play services identifier service and calling it through raw binder transactions. The constructor
 * seeds advertisingId from a preferences cache and then starts a background refresh. The refresh
 * calls fetchAdvertisingIdInfo, which must run off the main thread, stores the result in the
 * public fields and the cache, and reports to an optional listener on the main looper.
 * AdvertisingConnection hands the binder from the service callback to the waiting worker thread.
 */
package app.advertising;

import app.common2.AppPreferences;
import app.common2.Logger;
import app.context.AppContext;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdClient {
    /**
     * Written by the background thread in updateAdvertisingIdAsync and stays false until a fetch
     * succeeds.
     */
    public boolean limitAdTracking;
    public String advertisingId;

    /**
     * Callbacks are posted to the context's main looper, so implementations run on the main
     * thread.
     */
    public interface AdvertisingIdListener {

        void onSuccess(String advertisingId);

        void onFailure();
    }

    /**
     * The cached value is read first so getAdvertisingId can answer before the asynchronous
     * refresh finishes. No listener is passed, so the refresh only updates the fields and the
     * cache.
     */
    public AdvertisingIdClient(Context context) {
        Log.d("a", "init called");
        advertisingId = getCachedAdvertisingId(context);
        updateAdvertisingIdAsync(context, null);
    }

    /**
     * Returns the in-memory id when it is non-empty. Otherwise it falls back to the preference
     * cache, read through AppContext's context; the cache is read twice, once for the log line and
     * once for the result.
     */
    public String getAdvertisingId() {
        String advertisingId1 = advertisingId;
        if (TextUtils.isEmpty(advertisingId1)) {
            Logger.debug("a", "getAdvertisingId: " + getCachedAdvertisingId(AppContext.getInstance().context));
            return getCachedAdvertisingId(AppContext.getInstance().context);
        }

        Logger.debug("a", "getAdvertisingId: " + advertisingId);
        return advertisingId;
    }

    /**
     * Logs and returns an empty string when context is null. Otherwise it returns the stored id,
     * with null given as the lookup's fallback.
     */
    public final String getCachedAdvertisingId(Context context) {

        if (context == null){
            Logger.logException("a", "getCachedAdvertisingId, context is null ", new Exception());
            return "";
        }

        String id = AppPreferences.getPreference(context,
                "com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY",
                null);
        Logger.debug("g", "getCachedAdvertisingId :: id = " + id);
        return id;
    }


    /**
     * Each call starts a new thread because fetchAdvertisingIdInfo blocks and rejects the main
     * thread. Any exception leaves the fields and cache unchanged and leads to onFailure; this
     * includes a missing store package and a failed bind. The listener may be null.
     */
    public void updateAdvertisingIdAsync(final Context context, final AdvertisingIdListener listener) {
        Logger.debug("a", "updateAdvertisingIdAsync :: called");

        new Thread(new Runnable() {
            public void run() {
                // The handler targets the main looper so listener callbacks run on the main thread
                // rather than on this worker.
                final Handler handler = new Handler(context.getMainLooper());
                try {
                    AdvertisingIdInfo adInfo = fetchAdvertisingIdInfo(context);

                    final String id = adInfo.advertisingId;
                    Logger.debug("a", "updateAdvertisingIdAsync :: advertisingId = " + id);

                    // Fields and cache are updated before the success callback is posted, so a
                    // listener calling getAdvertisingId sees the new value.
                    advertisingId = id;
                    limitAdTracking = adInfo.limitAdTracking;
                    AppPreferences.putPreference(context, "com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", id);

                    handler.post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(id);
                            }
                        }
                    });

                } catch (Exception e) {
                    Logger.debug("a", "updateAdvertisingIdAsync :: failed");
                    Logger.logException("a", "updateAdvertisingIdAsync :: failed", e);

                    handler.post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocks until the service connects, so it must be called from a worker thread.
     * onServiceConnected is delivered on the main thread, so waiting there would never return.
     * Checked failures are logged and rethrown to the caller.
     */
    public static AdvertisingIdInfo fetchAdvertisingIdInfo(Context context) throws PackageManager.NameNotFoundException, RemoteException, IOException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        // getPackageInfo throws NameNotFoundException when the store package is absent. That
        // exception is logged and rethrown before any binding is attempted.
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            Logger.logException("a", "Failed to get AdvertisingIdInfo", e);
            throw e;
        }

        AdvertisingConnection connection = new AdvertisingConnection();
        Intent intent = new Intent(
                "com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        boolean bindService = context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE);
        // A false return means no binder will ever arrive, so takeBinder would wait forever;
        // failing here with IOException avoids that.
        if (!bindService) {
            Logger.logError("a", "bindService fail");
            throw new IOException("Google Play connection failed");
        }
        try {
            IBinder binder = connection.takeBinder();

            // Query the advertising id
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                // The interface token must be written before any arguments so the remote side can
                // match the service descriptor.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side recorded in the reply, so a
                // service-side failure surfaces here instead of being read as an id.
                reply.readException();
                id = reply.readString();
            } finally {
                // Parcels come from a pool and are handed back in finally even when the
                // transaction throws.
                reply.recycle();
                data.recycle();
            }

            // Query the limit-ad-tracking flag
            Parcel limitData = Parcel.obtain();
            Parcel limitReply = Parcel.obtain();
            boolean limitAdTracking;
            try {
                limitData.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                limitData.writeInt(1);
                binder.transact(2, limitData, limitReply, 0);
                limitReply.readException();
                // Any nonzero int is read as true.
                limitAdTracking = limitReply.readInt() != 0;
            } finally {
                limitReply.recycle();
                limitData.recycle();
            }

            return new AdvertisingIdInfo(id, limitAdTracking);
        } catch (Exception e) {
            Logger.logException("a", "Failed ot get AdvertisingIdInfo", e);
            throw e;
        } finally {
            // Unbinding in finally releases the connection on both the success and the failure
            // paths, including an interrupted wait.
            context.unbindService(connection);
        }
    }

    /**
     * Passes the IBinder from the framework callback to the single worker waiting in takeBinder.
     * Each instance serves one bind and one take.
     */
    public static final class AdvertisingConnection implements ServiceConnection {
        public boolean connectionUsed = false;
        /**
         * With a capacity of one, the queue holds only the binder delivered by onServiceConnected.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        AdvertisingConnection() {
        }

        /**
         * put blocks if a binder is already queued. If interrupted, it logs the exception and
         * drops the binder.
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
                Logger.logException("a", "AdvertisingConnection | OnServiceConnected ", e);
            }

        }

        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Allowed once per connection; a second call throws IllegalStateException. take() blocks
         * until onServiceConnected has queued the binder.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (this.connectionUsed) {
                throw new IllegalStateException();
            } else {
                this.connectionUsed = true;
                return this.binderQueue.take();
            }
        }
    }

    /**
     * Immutable pair of id and flag returned by fetchAdvertisingIdInfo.
     */
    public static final class AdvertisingIdInfo {
        public final String advertisingId;
        public final boolean limitAdTracking;

        public AdvertisingIdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
