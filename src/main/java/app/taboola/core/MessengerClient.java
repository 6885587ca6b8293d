package app.taboola.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import app.common2.Logger;

import java.util.LinkedList;
import java.util.Queue;

/**
 * This class is used to connect the client to the Monitor app, and send message via the local messenger.
 */
public class MessengerClient {

    public static MessengerClient instance;
    public Messenger messenger = null;
    public Queue<Message> pendingMessages = new LinkedList<>();
    public boolean connected = false;

    public String appName;

    public MessengerClient(String appName) {
        this.appName = appName;
    }

    /**
     * Sending an explicit message via the Messenger (which in turn sends a Message). Will be sent only when connected to monitor app.
     * if not connected, will put message in pending messages, and will be sent when connected.
     *
     * @param messageCode the message code, packed in the message
     * @param bundle      bundled data
     * @param replyTo     to whom we would like to receive a reply message
     */
    public final void sendMessage(int messageCode, Bundle bundle, Messenger replyTo) {
        // This writes into the caller's bundle and overwrites any value already stored under this
        // key.
        bundle.putString("APPLICATION_NAME_BUNDLE_KEY", appName);
        Message message = Message.obtain(null, messageCode, 0, 0);
        message.replyTo = replyTo;
        message.setData(bundle);
        // Queued messages wait for onServiceConnected. The queue has no size limit, and a message
        // is sent once at most.
        if (!connected) {
            pendingMessages.add(message);
        } else {
            try {
                messenger.send(message);
            } catch (RemoteException ex) {
                Logger.logException("b", "sendMessage", ex);
            }
        }
    }

    public void bindService2(Context context) {
        if (!connected) {
            Intent intent = new Intent("com.taboola.taboolasdkmonitor.ACTION_BIND");
            intent.setPackage("com.taboola.taboolasdkmonitor");
            // The application context keeps the binding independent of any one activity.
            // BIND_AUTO_CREATE starts the service if it is not running.
            context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void sendSdkDetails(Messenger messenger, String monitorId) {
        Bundle bundle = new Bundle();
        // With a null or empty monitorId, the message carries only the application name.
        if (!TextUtils.isEmpty(monitorId)) {
            bundle.putString("SDK_DETAILS", monitorId);
        }
        sendMessage(232, bundle, messenger);
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messenger = new Messenger(service);
            Logger.debug("b", "onServiceConnected");

            // Sending all pending messages.
            while (pendingMessages.size() > 0) {
                try {
                    messenger.send(pendingMessages.poll());
                } catch (RemoteException ex) {
                    Logger.logException("b", "sendPendingMessage", ex);
                }
            }

            // This is set only after the queue is drained, so sendMessage keeps queueing until
            // then.
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("b", "onServiceDisconnected");
            // After a disconnect, new messages are queued again until the next onServiceConnected.
            messenger = null;
            connected = false;
        }
    };

}
