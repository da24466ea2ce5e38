/*
 * Gives typed access to activity_log_collection_privacy_policy: its root LinearLayout, the
 * disagree and proceed text views and a WebView. inflate builds the layout and hands its root to
 * bind. bind looks up the three views in order and throws a NullPointerException naming the first
 * one that is missing. The root must be a LinearLayout, or the cast in bind fails.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for activity_log_collection_privacy_policy.xml: the root and each view with an id.
 */
public final class ActivityLogCollectionPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disagreeBtn;

  @NonNull
  public final TextView proceedBtn;

  @NonNull
  public final WebView webView;

  private ActivityLogCollectionPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disagreeBtn, @NonNull TextView proceedBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.disagreeBtn = disagreeBtn;
    this.proceedBtn = proceedBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogCollectionPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogCollectionPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind; parent is needed
    // only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.activity_log_collection_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogCollectionPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: disagreeBtn, then proceedBtn, then webView. Each one sets id
      // first, so a break leaves id pointing at the view that was not found.
      id = R.id.disagreeBtn;
      TextView disagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      TextView proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All three views were found.
      return new ActivityLogCollectionPrivacyPolicyBinding((LinearLayout) rootView, disagreeBtn,
          proceedBtn, webView);
    }
    // The message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
