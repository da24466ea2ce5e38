/*
 * Binds the views of the activity_ec_log_collection_screen layout to typed fields: a button, an
 * inner ConstraintLayout, an image, a text view and a nested top-bar binding. Callers can inflate
 * the layout through either inflate overload, or pass an already inflated root to bind. Both paths
 * end in bind, which finds every required view or throws. The constructor is private, so an
 * instance only comes out of bind, with all fields set, and its final field references cannot be
 * reassigned afterwards.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcLogCollectionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final TextView infoText;

  /**
   * Holds a binding for the included top bar rather than the bar view itself, so the bar's inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  private ActivityEcLogCollectionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView displayImage, @NonNull TextView infoText,
      @NonNull LayoutTopBarBinding layoutTopBar) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.constraintLayout = constraintLayout;
    this.displayImage = displayImage;
    this.infoText = infoText;
    this.layoutTopBar = layoutTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcLogCollectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcLogCollectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that parent only supplies layout params;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ec_log_collection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcLogCollectionScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in the order the fields are declared. If both btn_agree and info_text are
    // absent, the break happens at btn_agree and only that id reaches the message.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.display_image;
      ImageView displayImage = ViewBindings.findChildViewById(rootView, id);
      if (displayImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs only after the bar view was found, so bind never receives null here.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      return new ActivityEcLogCollectionScreenBinding((ConstraintLayout) rootView, btnAgree,
          constraintLayout, displayImage, infoText, binding_layoutTopBar);
    }
    // Gives the full resource name, e.g. "com.elsadex.instaxbo19:id/btn_agree", so the message
    // names the view and not a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an IllegalStateException, when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
