// Stand-in for Firebase In-App Messaging's message model (not served by any registry here).
// As in the library, the base class answers the title, body, image, action and custom data of any
// message type; a card message keeps its link on primaryAction and its image on portraitImageData.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    private final Text title;
    private final Text body;
    private final ImageData imageData;
    private final Action action;
    private final Map<String, String> data;

    protected InAppMessage(Text title, Text body, ImageData imageData, Action action, Map<String, String> data) {
        this.title = title;
        this.body = body;
        this.imageData = imageData;
        this.action = action;
        this.data = data;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }

    public Map<String, String> getData() {
        return data;
    }
}
