/*
 * Wraps the inflated terms-and-conditions layout so callers reach its button and web view through
 * typed final fields instead of repeated lookups. Callers get an instance from an inflate overload
 * or from bind on an existing view; both paths end in bind, which looks up each required id and
 * either builds the binding or throws.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for activity_terms_and_condition.xml: the root and each view with an id.
 */
public final class ActivityTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetStart;

  @NonNull
  public final WebView termsOfUseWebView;

  private ActivityTermsAndConditionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetStart, @NonNull WebView termsOfUseWebView) {
    this.rootView = rootView;
    this.btnGetStart = btnGetStart;
    this.termsOfUseWebView = termsOfUseWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view, but a non-null parent still
    // supplies layout params; the view is added only by the addView below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a failed search breaks out of the block
    // with id still naming the missing view for the message below.
    missingId: {
      id = R.id.btnGetStart;
      Button btnGetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStart == null) {
        break missingId;
      }

      id = R.id.termsOfUseWebView;
      WebView termsOfUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseWebView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityTermsAndConditionBinding((LinearLayout) rootView, btnGetStart,
          termsOfUseWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
