/*
 * Binds the activity_ec_privacy_policy layout: a close button, the nested top-bar binding, a
 * LinearLayout, a WebView, a RadioGroup and two RadioButtons, under a ConstraintLayout root.
 * inflate creates the tree and defers to bind. bind resolves seven ids in declared field order and
 * only then builds the instance. The agree and disagree buttons are exposed as separate fields
 * next to the group, so callers can read either button directly or read the group's checked id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Found by its own id, independent of regionGroup; bind does not check that this button sits
   * inside that group.
   */
  @NonNull
  public final RadioButton privacyPolicyAgree;

  @NonNull
  public final RadioButton privacyPolicyDisagree;

  @NonNull
  public final WebView privacyPolicyWebview;

  /**
   * Checked last of all seven. If it and btn_close are both missing, btn_close is the id reported.
   */
  @NonNull
  public final RadioGroup regionGroup;

  private ActivityEcPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull LayoutTopBarBinding layoutTopBar,
      @NonNull LinearLayout linearLayout3, @NonNull RadioButton privacyPolicyAgree,
      @NonNull RadioButton privacyPolicyDisagree, @NonNull WebView privacyPolicyWebview,
      @NonNull RadioGroup regionGroup) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTopBar = layoutTopBar;
    this.linearLayout3 = linearLayout3;
    this.privacyPolicyAgree = privacyPolicyAgree;
    this.privacyPolicyDisagree = privacyPolicyDisagree;
    this.privacyPolicyWebview = privacyPolicyWebview;
    this.regionGroup = regionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. The root is attached below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ec_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A missing view stops the search at once, so the constructor call is reached only when each
    // of the seven lookups returned non-null.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Bound immediately after its view is found and before linearLayout3 is checked, so it runs
      // even if a later lookup fails.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.privacy_policy_agree;
      RadioButton privacyPolicyAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_policy_disagree;
      RadioButton privacyPolicyDisagree = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDisagree == null) {
        break missingId;
      }

      id = R.id.privacy_policy_webview;
      // Held as a reference only; this binding loads no page into the WebView and applies no
      // settings.
      WebView privacyPolicyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWebview == null) {
        break missingId;
      }

      id = R.id.region_group;
      RadioGroup regionGroup = ViewBindings.findChildViewById(rootView, id);
      if (regionGroup == null) {
        break missingId;
      }

      // The root cast sits here, so a non-ConstraintLayout root that has all seven children fails
      // with ClassCastException rather than the missing-view error.
      return new ActivityEcPrivacyPolicyBinding((ConstraintLayout) rootView, btnClose,
          binding_layoutTopBar, linearLayout3, privacyPolicyAgree, privacyPolicyDisagree,
          privacyPolicyWebview, regionGroup);
    }
    // Turns the int id into "package:id/name" form, e.g.
    // "com.elsadex.instaxbo19:id/region_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
