/*
 * Binds the views of the remote-shoot screen layout to typed fields so that callers can use them
 * without looking up IDs themselves. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an existing root straight to bind.
 * bind looks up every required child by resource ID, and it fails on the first one that is absent.
 * It delegates the included top bar to its own binding class. It then passes all the references to
 * the private constructor, and after that the object only hands back the views it was given.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.components.LiveViewSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Every view field is final and non-null once construction succeeds, because bind never builds an
 * instance with a missing child. An instance stays valid only for the view tree it was bound to.
 * Inflating the layout again needs a new binding.
 */
public final class ActivityEcRemoteShootBinding implements ViewBinding {
    /**
     * This is the same ConstraintLayout object that parentContainer holds. getRoot exposes it
     * through the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout autoTransferLayout;

    @NonNull
    public final ImageView bottomShadow;

    @NonNull
    public final ImageView btnFlash;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final ImageView btnTimer;

    @NonNull
    public final ConstraintLayout cameraButtonContainer;

    @NonNull
    public final TextView cine;

    @NonNull
    public final LinearLayout containerCinStillLt;

    @NonNull
    public final ImageView countDownView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final Guideline horizontalGuideLineMiddle;

    @NonNull
    public final Guideline horizontalGuideLineTop;

    @NonNull
    public final ImageView imgvCameraAnimateForward;

    @NonNull
    public final ImageView ivBatteryStatus;

    @NonNull
    public final ImageView ivFilmStatus;

    @NonNull
    public final ImageView ivLiveView;

    @NonNull
    public final ImageView ivRemoteShutterButton;

    @NonNull
    public final ImageView ivShootingMode;

    /**
     * This is looked up under the layout ID layout_switch, so its name differs from the ID in
     * form. It must be a LiveViewSwitch, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final LiveViewSwitch layoutSwitch;

    /**
     * This is a nested binding rather than a view. Its own fields reach the views inside the
     * included top bar, while the view found under layoutTopBar is used only to create it.
     */
    @NonNull
    public final LayoutTopBarBinding layoutTopBar;

    @NonNull
    public final ConstraintLayout liveViewLayout;

    @NonNull
    public final Guideline middleLine;

    /**
     * This is not looked up by ID. bind casts the root itself into this field, so it always equals
     * rootView.
     */
    @NonNull
    public final ConstraintLayout parentContainer;

    @NonNull
    public final CircularProgressIndicator progressCircular;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final ImageView remoteDeviceImg;

    @NonNull
    public final ConstraintLayout remoteDeviceScreen;

    @NonNull
    public final TextView remoteTimer;

    @NonNull
    public final Guideline rightGuideLine;

    @NonNull
    public final TextView still;

    @NonNull
    public final TextView textLiveView;

    @NonNull
    public final TextView transferringText;

    @NonNull
    public final ConstraintLayout uiContainer;

    /**
     * This is typed as plain View, so any view class under this ID is accepted without a cast
     * failure.
     */
    @NonNull
    public final View viewMargin;

    /**
     * The root is inflated without a parent, so it gets no layout params from a container. The
     * caller must add it to a window or view hierarchy itself, for example through an Activity's
     * setContentView.
     */
    @NonNull
    public static ActivityEcRemoteShootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout params suited to that parent, even when the
     * root is not attached.
     */
    @NonNull
    public static ActivityEcRemoteShootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always told not to attach, whatever attachToParent says. With false,
        // inflate returns the layout root itself rather than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_ec_remote_shoot, parent, false);
        // Attaching happens here by hand instead. attachToParent true therefore requires a
        // non-null parent, because a null parent makes the addView call throw.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attaching means that a failed bind leaves the root already added to the
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the root stored at construction, with no lookup.
        return rootView;
    }

    /**
     * This is private, so bind is the only way to get an instance, and it only runs after every
     * lookup has returned a non-null view. The argument order must match the call in bind exactly.
     * Several arguments share a type, so a swap would still compile but would wire the wrong
     * views.
     */
    private ActivityEcRemoteShootBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout autoTransferLayout, @NonNull ImageView bottomShadow,
                                         @NonNull ImageView btnFlash, @NonNull ImageView btnMore,
                                         @NonNull ImageView btnTimer,
                                         @NonNull ConstraintLayout cameraButtonContainer, @NonNull TextView cine,
                                         @NonNull LinearLayout containerCinStillLt, @NonNull ImageView countDownView,
                                         @NonNull ImageView errorIcon, @NonNull Guideline horizontalGuideLineMiddle,
                                         @NonNull Guideline horizontalGuideLineTop,
                                         @NonNull ImageView imgvCameraAnimateForward,
                                         @NonNull ImageView ivBatteryStatus, @NonNull ImageView ivFilmStatus,
                                         @NonNull ImageView ivLiveView, @NonNull ImageView ivRemoteShutterButton,
                                         @NonNull ImageView ivShootingMode, @NonNull LiveViewSwitch layoutSwitch,
                                         @NonNull LayoutTopBarBinding layoutTopBar,
                                         @NonNull ConstraintLayout liveViewLayout, @NonNull Guideline middleLine,
                                         @NonNull ConstraintLayout parentContainer,
                                         @NonNull CircularProgressIndicator progressCircular,
                                         @NonNull ProgressBar progressIndicator, @NonNull ImageView remoteDeviceImg,
                                         @NonNull ConstraintLayout remoteDeviceScreen, @NonNull TextView remoteTimer,
                                         @NonNull Guideline rightGuideLine, @NonNull TextView still,
                                         @NonNull TextView textLiveView, @NonNull TextView transferringText,
                                         @NonNull ConstraintLayout uiContainer, @NonNull View viewMargin) {
        // Each assignment copies a reference. No view is created, measured or changed here.
        this.rootView = rootView;
        this.autoTransferLayout = autoTransferLayout;
        this.bottomShadow = bottomShadow;
        this.btnFlash = btnFlash;
        this.btnMore = btnMore;
        this.btnTimer = btnTimer;
        this.cameraButtonContainer = cameraButtonContainer;
        this.cine = cine;
        this.containerCinStillLt = containerCinStillLt;
        this.countDownView = countDownView;
        this.errorIcon = errorIcon;
        this.horizontalGuideLineMiddle = horizontalGuideLineMiddle;
        this.horizontalGuideLineTop = horizontalGuideLineTop;
        this.imgvCameraAnimateForward = imgvCameraAnimateForward;
        this.ivBatteryStatus = ivBatteryStatus;
        this.ivFilmStatus = ivFilmStatus;
        this.ivLiveView = ivLiveView;
        this.ivRemoteShutterButton = ivRemoteShutterButton;
        this.ivShootingMode = ivShootingMode;
        this.layoutSwitch = layoutSwitch;
        this.layoutTopBar = layoutTopBar;
        this.liveViewLayout = liveViewLayout;
        this.middleLine = middleLine;
        this.parentContainer = parentContainer;
        this.progressCircular = progressCircular;
        this.progressIndicator = progressIndicator;
        this.remoteDeviceImg = remoteDeviceImg;
        this.remoteDeviceScreen = remoteDeviceScreen;
        this.remoteTimer = remoteTimer;
        this.rightGuideLine = rightGuideLine;
        this.still = still;
        this.textLiveView = textLiveView;
        this.transferringText = transferringText;
        this.uiContainer = uiContainer;
        this.viewMargin = viewMargin;
    }

    /**
     * The root must be a ConstraintLayout whose descendants carry every ID looked up below. The
     * result is either a fully populated binding or an exception, never a partial one.
     */
    @NonNull
    public static ActivityEcRemoteShootBinding bind(@NonNull View rootView) {
        // This holds the ID of the lookup in progress, so that after a break it still names the
        // view that was missing.
        int id;
        // The labeled block gives a single exit for every failed lookup. Each null check breaks
        // out to the shared error code after the block rather than repeating the throw.
        missingId: {
            // Assigning id before each lookup is what keeps the error message accurate. If this
            // assignment were dropped, a failure would report the previous view's ID.
            id = R.id.autoTransferLayout;
            // ViewBindings.findChildViewById searches the root's children and not the root itself.
            // This is why the root is cast into parentContainer later instead of being looked up.
            // The generic return type is inferred from the variable, so a view of another class
            // under this ID fails at the assignment with a ClassCastException rather than
            // returning null.
            ConstraintLayout autoTransferLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoTransferLayout == null) {
                break missingId;
            }

            id = R.id.bottomShadow;
            ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow == null) {
                break missingId;
            }

            id = R.id.btnFlash;
            ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
            if (btnFlash == null) {
                break missingId;
            }

            id = R.id.btnMore;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnTimer;
            ImageView btnTimer = ViewBindings.findChildViewById(rootView, id);
            if (btnTimer == null) {
                break missingId;
            }

            id = R.id.cameraButtonContainer;
            ConstraintLayout cameraButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraButtonContainer == null) {
                break missingId;
            }

            id = R.id.cine;
            TextView cine = ViewBindings.findChildViewById(rootView, id);
            if (cine == null) {
                break missingId;
            }

            id = R.id.containerCinStillLt;
            LinearLayout containerCinStillLt = ViewBindings.findChildViewById(rootView, id);
            if (containerCinStillLt == null) {
                break missingId;
            }

            id = R.id.countDownView;
            ImageView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.errorIcon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.horizontalGuideLineMiddle;
            Guideline horizontalGuideLineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideLineMiddle == null) {
                break missingId;
            }

            id = R.id.horizontalGuideLineTop;
            Guideline horizontalGuideLineTop = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideLineTop == null) {
                break missingId;
            }

            id = R.id.imgvCameraAnimateForward;
            ImageView imgvCameraAnimateForward = ViewBindings.findChildViewById(rootView, id);
            if (imgvCameraAnimateForward == null) {
                break missingId;
            }

            id = R.id.ivBatteryStatus;
            ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryStatus == null) {
                break missingId;
            }

            id = R.id.ivFilmStatus;
            ImageView ivFilmStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivFilmStatus == null) {
                break missingId;
            }

            id = R.id.ivLiveView;
            ImageView ivLiveView = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveView == null) {
                break missingId;
            }

            id = R.id.ivRemoteShutterButton;
            ImageView ivRemoteShutterButton = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteShutterButton == null) {
                break missingId;
            }

            id = R.id.ivShootingMode;
            ImageView ivShootingMode = ViewBindings.findChildViewById(rootView, id);
            if (ivShootingMode == null) {
                break missingId;
            }

            // The ID here is layout_switch, while the field is layoutSwitch. Renaming either the
            // ID or the field needs the other side of this mapping checked.
            id = R.id.layout_switch;
            LiveViewSwitch layoutSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitch == null) {
                break missingId;
            }

            // The included top bar is fetched as a plain View, because only its presence is
            // checked here before it is handed to its own binding.
            id = R.id.layoutTopBar;
            View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }
            // The nested binding does its own lookups inside the top bar view, so the top bar's
            // children are resolved here, part way through this method.
            LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

            id = R.id.liveViewLayout;
            ConstraintLayout liveViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveViewLayout == null) {
                break missingId;
            }

            id = R.id.middleLine;
            Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            // The cast comes after the lookups above. So if the root is not a ConstraintLayout but
            // is missing an earlier child, the missing-view exception is thrown first. Otherwise
            // this line throws a ClassCastException, which is not caught by the labeled block.
            ConstraintLayout parentContainer = (ConstraintLayout) rootView;

            // From here on, lookups continue in the same style. A missing view stops the remaining
            // lookups, so only the first absent ID in this order is ever reported.
            id = R.id.progressCircular;
            CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.remoteDeviceImg;
            ImageView remoteDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (remoteDeviceImg == null) {
                break missingId;
            }

            id = R.id.remoteDeviceScreen;
            ConstraintLayout remoteDeviceScreen = ViewBindings.findChildViewById(rootView, id);
            if (remoteDeviceScreen == null) {
                break missingId;
            }

            id = R.id.remoteTimer;
            TextView remoteTimer = ViewBindings.findChildViewById(rootView, id);
            if (remoteTimer == null) {
                break missingId;
            }

            id = R.id.rightGuideLine;
            Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideLine == null) {
                break missingId;
            }

            id = R.id.still;
            TextView still = ViewBindings.findChildViewById(rootView, id);
            if (still == null) {
                break missingId;
            }

            id = R.id.textLiveView;
            TextView textLiveView = ViewBindings.findChildViewById(rootView, id);
            if (textLiveView == null) {
                break missingId;
            }

            id = R.id.transferringText;
            TextView transferringText = ViewBindings.findChildViewById(rootView, id);
            if (transferringText == null) {
                break missingId;
            }

            id = R.id.uiContainer;
            ConstraintLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
            if (uiContainer == null) {
                break missingId;
            }

            id = R.id.viewMargin;
            View viewMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewMargin == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout again for the rootView field. The cast cannot
            // fail here, because the same cast already succeeded for parentContainer.
            return new ActivityEcRemoteShootBinding((ConstraintLayout) rootView, autoTransferLayout, bottomShadow,
                    btnFlash, btnMore, btnTimer, cameraButtonContainer, cine, containerCinStillLt, countDownView,
                    errorIcon, horizontalGuideLineMiddle, horizontalGuideLineTop, imgvCameraAnimateForward,
                    ivBatteryStatus, ivFilmStatus, ivLiveView, ivRemoteShutterButton, ivShootingMode, layoutSwitch,
                    binding_layoutTopBar, liveViewLayout, middleLine, parentContainer, progressCircular,
                    progressIndicator, remoteDeviceImg, remoteDeviceScreen, remoteTimer, rightGuideLine, still,
                    textLiveView, transferringText, uiContainer, viewMargin);
        }
        // This is reached only through a break, with id holding the ID of the lookup that returned
        // null. getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a checked exception.
        // Callers that do not catch it will crash during inflation or binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
