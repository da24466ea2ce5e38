/*
 * Binds the activity_ec_oss_settings layout: a close button, a nested top-bar binding, a
 * LinearLayout and a WebView, under a ConstraintLayout root. The inflate overloads create the view
 * tree and pass it to bind. bind checks four ids in declared field order and builds the instance
 * only when all are found. The WebView is handed back as found, with no settings or content
 * applied.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcOssSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llscrollview;

  /**
   * Only the reference is held; loading content into the WebView and configuring it are left to
   * whoever uses this binding.
   */
  @NonNull
  public final WebView ossWebView;

  private ActivityEcOssSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull LinearLayout llscrollview,
      @NonNull WebView ossWebView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTopBar = layoutTopBar;
    this.llscrollview = llscrollview;
    this.ossWebView = ossWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcOssSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcOssSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent, when given, only supplies layout params. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ec_oss_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcOssSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block is left at the first null, so no later view is searched once one is
    // missing.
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
      // Built only after the bar view itself was found, so the nested bind always gets a non-null
      // view.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = R.id.llscrollview;
      LinearLayout llscrollview = ViewBindings.findChildViewById(rootView, id);
      if (llscrollview == null) {
        break missingId;
      }

      id = R.id.oss_webView;
      // The result is assigned to a WebView. A view of another type under this id fails that
      // assignment with ClassCastException instead of being reported missing.
      WebView ossWebView = ViewBindings.findChildViewById(rootView, id);
      if (ossWebView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all four views exist.
      return new ActivityEcOssSettingsBinding((ConstraintLayout) rootView, btnClose,
          binding_layoutTopBar, llscrollview, ossWebView);
    }
    // Builds a name like "com.elsadex.instaxbo19:id/btn_close" so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
