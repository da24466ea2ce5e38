/*
 * Receives an activity result and hands it to one of two handlers on ECTopScreenActivity, chosen
 * by the id given at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class TopScreenResultCallback implements ActivityResultCallback {

    public final int id;
    public final ECTopScreenActivity activity;

    public TopScreenResultCallback(ECTopScreenActivity eCTopScreenActivity, int id) {
        this.id = id;
        this.activity = eCTopScreenActivity;
    }

    @Override  // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int id = this.id;
        ECTopScreenActivity eCTopScreenActivity = this.activity;
        // The raw callback interface delivers an Object; anything other than an ActivityResult
        // throws ClassCastException here.
        ActivityResult activityResult = (ActivityResult) obj;
        // Id 0 goes to postTopActivityResult; any other id goes to postGalleryResult.
        switch (id) {
            case 0:
                ECTopScreenActivity.postTopActivityResult(eCTopScreenActivity, activityResult);
                return;
            default:
                ECTopScreenActivity.postGalleryResult(eCTopScreenActivity, activityResult);
                return;
        }
    }
}
