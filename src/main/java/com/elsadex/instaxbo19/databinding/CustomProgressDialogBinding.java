/*
 * Binds custom_progress_dialog, a LinearLayout root with a heading TextView and a ProgressBar, to
 * typed fields. inflate builds the tree and calls bind, which requires alert_heading and then
 * progress_bar under the root and throws, naming the first one that is absent. The heading uses
 * the same id, R.id.alert_heading, as the alert dialog layout, but each binding resolves it only
 * within its own tree.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertHeading;

  @NonNull
  public final ProgressBar progressBar;

  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertHeading, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root even when attached, because the inflater was told not to
    // attach and so returned the new view rather than the parent.
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups fixes which id is reported: with both views missing, the message names
    // alert_heading.
    missingId: {
      id = R.id.alert_heading;
      TextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new CustomProgressDialogBinding((LinearLayout) rootView, alertHeading, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
