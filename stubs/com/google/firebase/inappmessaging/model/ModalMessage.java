// Stand-in for Firebase In-App Messaging's message model (not served by any registry here).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ModalMessage extends InAppMessage {
    public ModalMessage(Text title, Text body, ImageData imageData, Action action, Map<String, String> data) {
        super(title, body, imageData, action, data);
    }
}
