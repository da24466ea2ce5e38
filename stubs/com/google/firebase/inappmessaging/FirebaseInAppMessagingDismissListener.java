// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served by
// any registry here).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDismissListener {
    void messageDismissed(InAppMessage inAppMessage);
}
