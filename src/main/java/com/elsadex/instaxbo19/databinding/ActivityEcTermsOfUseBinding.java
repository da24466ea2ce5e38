/*
 * Holds the views of the terms-of-use layout. inflate creates the layout without attaching it,
 * adds it to the parent only when asked, and then bind looks up four required children by id. The
 * top-bar child is wrapped through LayoutTopBarBinding.bind. The first view that is missing ends
 * the lookup with a NullPointerException naming its resource.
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

public final class ActivityEcTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llscrollview;

  @NonNull
  public final WebView termsOfUseWebView;

  private ActivityEcTermsOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull LinearLayout llscrollview,
      @NonNull WebView termsOfUseWebView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTopBar = layoutTopBar;
    this.llscrollview = llscrollview;
    this.termsOfUseWebView = termsOfUseWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a parent.
   */
  @NonNull
  public static ActivityEcTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so the root passed to bind is
    // always the inflated layout itself.
    View root = inflater.inflate(2131623987, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcTermsOfUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break jumps out of this block to the throw below, and id still holds the id of the lookup
    // that failed.
    missingId: {
      id = 2131427571;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = 2131428307;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The top bar gets its own binding as soon as it is found, and that bind can throw for its
      // own missing views.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = 2131428353;
      LinearLayout llscrollview = ViewBindings.findChildViewById(rootView, id);
      if (llscrollview == null) {
        break missingId;
      }

      id = 2131428786;
      WebView termsOfUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityEcTermsOfUseBinding((ConstraintLayout) rootView, btnClose,
          binding_layoutTopBar, llscrollview, termsOfUseWebView);
    }
    // Turns the numeric id into a resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
