/*
 * Holds typed references to the sixteen children of the remote-mode layout under a
 * ConstraintLayout root: four image buttons, ten guidelines, a LiveView component and a text
 * label. inflate builds the tree from the layout resource and passes it to bind. bind fetches each
 * child by id in declaration order and builds the binding only when all sixteen exist; otherwise
 * it throws, naming the first id not found. Every field is final and set once in the private
 * constructor.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.components.LiveView;

public final class FragmentRemoteModeBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class attaches no listeners; the four buttons are only exposed.
   */
  @NonNull
  public final ImageButton btnCapture;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnLiveViewToggle;

  @NonNull
  public final ImageButton btnTimer;

  /**
   * Ten guidelines follow; they draw nothing but must exist, because bind requires each one like
   * any visible child.
   */
  @NonNull
  public final Guideline guidelineCaptureButtonLayoutTop;

  @NonNull
  public final Guideline guidelineContentHolderBottom;

  @NonNull
  public final Guideline guidelineContentHolderLeft;

  @NonNull
  public final Guideline guidelineContentHolderRight;

  @NonNull
  public final Guideline guidelineContentHolderTop;

  @NonNull
  public final Guideline guidelinePreviewCardBottom;

  @NonNull
  public final Guideline guidelinePreviewCardLeft;

  @NonNull
  public final Guideline guidelinePreviewCardRight;

  @NonNull
  public final Guideline guidelineToggleButtonLayoutBottom;

  @NonNull
  public final Guideline guidelineToggleButtonLayoutTop;

  /**
   * A custom view from the app's components package, exposed like any platform view.
   */
  @NonNull
  public final LiveView liveView;

  @NonNull
  public final TextView txtLiveView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRemoteModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCapture, @NonNull ImageButton btnFlash,
      @NonNull ImageButton btnLiveViewToggle, @NonNull ImageButton btnTimer,
      @NonNull Guideline guidelineCaptureButtonLayoutTop,
      @NonNull Guideline guidelineContentHolderBottom,
      @NonNull Guideline guidelineContentHolderLeft,
      @NonNull Guideline guidelineContentHolderRight,
      @NonNull Guideline guidelineContentHolderTop,
      @NonNull Guideline guidelinePreviewCardBottom,
      @NonNull Guideline guidelinePreviewCardLeft,
      @NonNull Guideline guidelinePreviewCardRight,
      @NonNull Guideline guidelineToggleButtonLayoutBottom,
      @NonNull Guideline guidelineToggleButtonLayoutTop, @NonNull LiveView liveView,
      @NonNull TextView txtLiveView) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnLiveViewToggle = btnLiveViewToggle;
    this.btnTimer = btnTimer;
    this.guidelineCaptureButtonLayoutTop = guidelineCaptureButtonLayoutTop;
    this.guidelineContentHolderBottom = guidelineContentHolderBottom;
    this.guidelineContentHolderLeft = guidelineContentHolderLeft;
    this.guidelineContentHolderRight = guidelineContentHolderRight;
    this.guidelineContentHolderTop = guidelineContentHolderTop;
    this.guidelinePreviewCardBottom = guidelinePreviewCardBottom;
    this.guidelinePreviewCardLeft = guidelinePreviewCardLeft;
    this.guidelinePreviewCardRight = guidelinePreviewCardRight;
    this.guidelineToggleButtonLayoutBottom = guidelineToggleButtonLayoutBottom;
    this.guidelineToggleButtonLayoutTop = guidelineToggleButtonLayoutTop;
    this.liveView = liveView;
    this.txtLiveView = txtLiveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored here because there is no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always gets the layout root rather than
    // the parent; passing true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(2131624109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The label lets each lookup jump straight to the error path, and id is assigned before every
    // lookup so that it names the failing view. For example, if btnCapture is found but btnFlash
    // is not, control leaves after the second lookup with id set to btnFlash's id, and nothing
    // further is checked.
    missingId: {
      id = 2131427506;
      ImageButton btnCapture = ViewBindings.findChildViewById(rootView, 2131427506);
      if (btnCapture == null) {
        break missingId;
      }

      id = 2131427529;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, 2131427529);
      if (btnFlash == null) {
        break missingId;
      }

      id = 2131427535;
      ImageButton btnLiveViewToggle = ViewBindings.findChildViewById(rootView, 2131427535);
      if (btnLiveViewToggle == null) {
        break missingId;
      }

      id = 2131427562;
      ImageButton btnTimer = ViewBindings.findChildViewById(rootView, 2131427562);
      if (btnTimer == null) {
        break missingId;
      }

      id = 2131428005;
      // The guideline lookups run in the same order as the constructor's parameters; a layout
      // missing several of them reports only the first.
      Guideline guidelineCaptureButtonLayoutTop = ViewBindings.findChildViewById(rootView, 2131428005);
      if (guidelineCaptureButtonLayoutTop == null) {
        break missingId;
      }

      id = 2131428012;
      Guideline guidelineContentHolderBottom = ViewBindings.findChildViewById(rootView, 2131428012);
      if (guidelineContentHolderBottom == null) {
        break missingId;
      }

      id = 2131428013;
      Guideline guidelineContentHolderLeft = ViewBindings.findChildViewById(rootView, 2131428013);
      if (guidelineContentHolderLeft == null) {
        break missingId;
      }

      id = 2131428014;
      Guideline guidelineContentHolderRight = ViewBindings.findChildViewById(rootView, 2131428014);
      if (guidelineContentHolderRight == null) {
        break missingId;
      }

      id = 2131428015;
      Guideline guidelineContentHolderTop = ViewBindings.findChildViewById(rootView, 2131428015);
      if (guidelineContentHolderTop == null) {
        break missingId;
      }

      id = 2131428031;
      Guideline guidelinePreviewCardBottom = ViewBindings.findChildViewById(rootView, 2131428031);
      if (guidelinePreviewCardBottom == null) {
        break missingId;
      }

      id = 2131428032;
      Guideline guidelinePreviewCardLeft = ViewBindings.findChildViewById(rootView, 2131428032);
      if (guidelinePreviewCardLeft == null) {
        break missingId;
      }

      id = 2131428033;
      Guideline guidelinePreviewCardRight = ViewBindings.findChildViewById(rootView, 2131428033);
      if (guidelinePreviewCardRight == null) {
        break missingId;
      }

      id = 2131428052;
      Guideline guidelineToggleButtonLayoutBottom = ViewBindings.findChildViewById(rootView, 2131428052);
      if (guidelineToggleButtonLayoutBottom == null) {
        break missingId;
      }

      id = 2131428053;
      Guideline guidelineToggleButtonLayoutTop = ViewBindings.findChildViewById(rootView, 2131428053);
      if (guidelineToggleButtonLayoutTop == null) {
        break missingId;
      }

      id = 2131428337;
      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with the missing-view exception below.
      LiveView liveView = ViewBindings.findChildViewById(rootView, 2131428337);
      if (liveView == null) {
        break missingId;
      }

      id = 2131429009;
      TextView txtLiveView = ViewBindings.findChildViewById(rootView, 2131429009);
      if (txtLiveView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the root cast is the last check.
      return new FragmentRemoteModeBinding((ConstraintLayout) rootView, btnCapture, btnFlash,
          btnLiveViewToggle, btnTimer, guidelineCaptureButtonLayoutTop,
          guidelineContentHolderBottom, guidelineContentHolderLeft, guidelineContentHolderRight,
          guidelineContentHolderTop, guidelinePreviewCardBottom, guidelinePreviewCardLeft,
          guidelinePreviewCardRight, guidelineToggleButtonLayoutBottom,
          guidelineToggleButtonLayoutTop, liveView, txtLiveView);
    }
    // Converts the id left by the failed lookup into its resource name for the message;
    // getResourceName throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
