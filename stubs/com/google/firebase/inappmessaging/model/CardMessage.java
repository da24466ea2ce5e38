// Stand-in for Firebase In-App Messaging's message model (not served by any registry here).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

/**
 * Unlike the library's CardMessage, this one keeps no landscape image, secondary action or
 * background colour.
 */
public class CardMessage extends InAppMessage {
    private final Action primaryAction;
    private final ImageData portraitImageData;

    public CardMessage(Text title, Text body, ImageData portraitImageData, Action primaryAction, Map<String, String> data) {
        super(title, body, portraitImageData, primaryAction, data);
        this.primaryAction = primaryAction;
        this.portraitImageData = portraitImageData;
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }

    public ImageData getPortraitImageData() {
        return portraitImageData;
    }
}
