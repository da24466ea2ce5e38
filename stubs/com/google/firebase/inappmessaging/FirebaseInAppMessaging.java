// Stand-in for Firebase In-App Messaging's entry point (com.google.firebase:firebase-inappmessaging,
// not served by any registry here). There is no campaign server here, so no message is ever
// fetched or shown: it keeps the suppression flag and the listeners and logs what it is told.
package com.google.firebase.inappmessaging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {
    private static final String TAG = "FIAM.Headless";
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private volatile boolean messagesSuppressed;
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArrayList<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void setMessagesSuppressed(Boolean areMessagesSuppressed) {
        messagesSuppressed = Boolean.TRUE.equals(areMessagesSuppressed);
        Log.i(TAG, "Messages suppressed: " + messagesSuppressed);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
        Log.i(TAG, "Click listener added");
    }

    public void addDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.add(listener);
        Log.i(TAG, "Dismiss listener added");
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
        Log.i(TAG, "Impression listener added");
    }
}
