/*
 * Binds the activity_ec_password_settings layout: a set-password button, two description
 * TextViews, the nested top-bar binding, an EditText and a LinearLayout, under a ConstraintLayout
 * root. Both inflate overloads funnel into bind. bind resolves six ids in declared field order and
 * throws, naming the first absent one. The binding holds references only; reading the EditText's
 * text and reacting to the button are left to its users.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcPasswordSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final TextView headingDescription;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  /**
   * The entry field. This class sets no input type or listener on it, so those come from the
   * layout or the caller.
   */
  @NonNull
  public final EditText numberEditText;

  @NonNull
  public final TextView otpDescription;

  /**
   * Looked up independently of numberEditText; bind does not check that the edit text sits inside
   * this area.
   */
  @NonNull
  public final LinearLayout passwordArea;

  private ActivityEcPasswordSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetPassword, @NonNull TextView headingDescription,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull EditText numberEditText,
      @NonNull TextView otpDescription, @NonNull LinearLayout passwordArea) {
    this.rootView = rootView;
    this.btnSetPassword = btnSetPassword;
    this.headingDescription = headingDescription;
    this.layoutTopBar = layoutTopBar;
    this.numberEditText = numberEditText;
    this.otpDescription = otpDescription;
    this.passwordArea = passwordArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ec_password_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcPasswordSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: with heading_description and otp_description both absent, the block breaks at
    // heading_description, the second lookup, and otp_description is never searched.
    missingId: {
      id = R.id.btn_set_password;
      Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.heading_description;
      TextView headingDescription = ViewBindings.findChildViewById(rootView, id);
      if (headingDescription == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Created right after its view is found and before number_edit_text is checked, so this
      // nested bind runs even if a later lookup then fails.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = R.id.number_edit_text;
      EditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.otp_description;
      TextView otpDescription = ViewBindings.findChildViewById(rootView, id);
      if (otpDescription == null) {
        break missingId;
      }

      id = R.id.password_area;
      LinearLayout passwordArea = ViewBindings.findChildViewById(rootView, id);
      if (passwordArea == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups; a non-ConstraintLayout root fails with
      // ClassCastException rather than a missing-view error.
      return new ActivityEcPasswordSettingsBinding((ConstraintLayout) rootView, btnSetPassword,
          headingDescription, binding_layoutTopBar, numberEditText, otpDescription, passwordArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id gets the same prefix, so only the resource name tells which view failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
