/*
 * Binds the gradient_edit_layout views, including an included sub-layout wrapped in
 * ItemColorCorrectionLayoutBinding. inflate inflates the layout and passes the root to bind. bind
 * resolves eight required children in a fixed order, from bottomView to topShadow, and binds the
 * included one as soon as it is found. The first missing child stops bind with an exception naming
 * it, and no partial binding is returned.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

public final class GradientEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final TextView btnCancelGradientColorEdit;

  @NonNull
  public final TextView btnOkGradientColorEdit;

  /**
   * Nested binding for the included view under this id, produced by
   * ItemColorCorrectionLayoutBinding.bind inside this class's bind.
   */
  @NonNull
  public final ItemColorCorrectionLayoutBinding colorGradientLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final View topShadow;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private GradientEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout btnAction,
      @NonNull TextView btnCancelGradientColorEdit, @NonNull TextView btnOkGradientColorEdit,
      @NonNull ItemColorCorrectionLayoutBinding colorGradientLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout optionsLayout,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAction = btnAction;
    this.btnCancelGradientColorEdit = btnCancelGradientColorEdit;
    this.btnOkGradientColorEdit = btnOkGradientColorEdit;
    this.colorGradientLayout = colorGradientLayout;
    this.footerLayout = footerLayout;
    this.optionsLayout = optionsLayout;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view itself is returned; attaching is done
    // below by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.gradient_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientEditLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // The labeled block gives each lookup a single exit, a break, to the shared error path after
    // it.
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCancelGradientColorEdit;
      TextView btnCancelGradientColorEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGradientColorEdit == null) {
        break missingId;
      }

      id = R.id.btnOkGradientColorEdit;
      TextView btnOkGradientColorEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnOkGradientColorEdit == null) {
        break missingId;
      }

      id = R.id.colorGradientLayout;
      // Found as a plain View; it gets a typed wrapper only in the next step.
      View colorGradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorGradientLayout == null) {
        break missingId;
      }
      // Runs before footerLayout is searched, so any exception from the nested bind propagates
      // even if later ids here are also absent.
      ItemColorCorrectionLayoutBinding binding_colorGradientLayout = ItemColorCorrectionLayoutBinding.bind(colorGradientLayout);

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.topShadow;
      // topShadow needs no specific type, so any View with this id passes the check.
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new GradientEditLayoutBinding((ConstraintLayout) rootView, bottomView, btnAction,
          btnCancelGradientColorEdit, btnOkGradientColorEdit, binding_colorGradientLayout,
          footerLayout, optionsLayout, topShadow);
    }
    // Example: if bottomView and btnAction exist but btnCancelGradientColorEdit is missing, id
    // still holds that id here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
