/*
 * Inflates or wraps the activity_notification_view layout, whose root must be a RelativeLayout,
 * and exposes its two buttons and two text views as non-null fields. It follows the same path as
 * the main screen binding: inflate ends in bind, bind looks up each child by ID in order, and the
 * first missing one is reported by resource name in a NullPointerException.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityNotificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attaching so that bind
    // receives the inflated root, and a null parent with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.activity_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityNotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityNotificationViewBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break the message names the first missing view; for
    // example, a layout lacking txt_message gets past btn_cancel and btn_ok and reports
    // txt_message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup of its own, so a root other than a RelativeLayout throws
      // ClassCastException here, after all four children were found.
      return new ActivityNotificationViewBinding((RelativeLayout) rootView, btnCancel, btnOk,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
