/*
 * Wraps the licence dialog layout and exposes its web view, container view and cancel button as
 * typed fields. Callers inflate the layout or bind an existing tree; bind checks the three ids in
 * order and throws on the first one missing.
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
 * View binding for dialog_licence.xml: the root and each view with an id.
 */
public final class DialogLicenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewLicence;

  @NonNull
  public final View licenceContainer;

  @NonNull
  public final Button btnCancel;

  private DialogLicenceBinding(@NonNull LinearLayout rootView, @NonNull WebView webViewLicence,
      @NonNull View licenceContainer, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.webViewLicence = webViewLicence;
    this.licenceContainer = licenceContainer;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens in one place: the addView below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicenceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor; id then names the view that was not found,
    // for example R.id.licenceContainer when only the web view exists.
    missingId: {
      id = R.id.webViewLicence;
      WebView webViewLicence = ViewBindings.findChildViewById(rootView, id);
      if (webViewLicence == null) {
        break missingId;
      }

      id = R.id.licenceContainer;
      View licenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (licenceContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The binding keeps direct references, and getRoot returns this same LinearLayout, so the
      // root must already be of that type.
      return new DialogLicenceBinding((LinearLayout) rootView, webViewLicence, licenceContainer,
          btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
