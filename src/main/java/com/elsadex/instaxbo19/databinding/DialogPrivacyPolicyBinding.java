/*
 * Binds the dialog_privacy_policy layout: two buttons inside a LinearLayout, a RadioGroup with two
 * RadioButtons, a WebView and a title TextView. inflate creates the tree and passes it to bind,
 * which resolves each id in turn and stops at the first one not found with a NullPointerException
 * naming it. The binding never holds a null view reference.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view, so the layout must have a ConstraintLayout
   * at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnCancelOk;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RadioButton offRadio;

  @NonNull
  public final RadioButton onRadio;

  /**
   * Filled from the resource id options_radio_group. The field name is the id converted to
   * camelCase, so renaming the id in the layout also changes this field's name.
   */
  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final WebView privacyPolicyWebView;

  @NonNull
  public final TextView txtTitle;

  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout btnCancelOk, @NonNull Button btnOk, @NonNull RadioButton offRadio,
      @NonNull RadioButton onRadio, @NonNull RadioGroup optionsRadioGroup,
      @NonNull WebView privacyPolicyWebView, @NonNull TextView txtTitle) {
    // Assignment only. All null checks happen in bind before this runs.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelOk = btnCancelOk;
    this.btnOk = btnOk;
    this.offRadio = offRadio;
    this.onRadio = onRadio;
    this.optionsRadioGroup = optionsRadioGroup;
    this.privacyPolicyWebView = privacyPolicyWebView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Root layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    // A true flag with a null parent fails inside addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block, leaving id set to the failing view, for example
    // txtTitle if only the title is absent.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelOk;
      LinearLayout btnCancelOk = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOk == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.offRadio;
      RadioButton offRadio = ViewBindings.findChildViewById(rootView, id);
      if (offRadio == null) {
        break missingId;
      }

      id = R.id.onRadio;
      RadioButton onRadio = ViewBindings.findChildViewById(rootView, id);
      if (onRadio == null) {
        break missingId;
      }

      // The id uses underscores while the variable uses camelCase, so the R.id name and the field
      // name differ here.
      id = R.id.options_radio_group;
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.privacyPolicyWebView;
      WebView privacyPolicyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWebView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eight child views were found, so the binding is complete.
      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, btnCancel, btnCancelOk,
          btnOk, offRadio, onRadio, optionsRadioGroup, privacyPolicyWebView, txtTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
