/*
 * Binds the activity_ec_notification layout, whose root is a LinearLayout, and exposes the nested
 * top-bar binding and the notification RecyclerView. Both inflate overloads end in bind. bind
 * resolves the two id lookups in order and throws on the first one that fails.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerNotification;

  private ActivityEcNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerNotification) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.main = main;
    this.recyclerNotification = recyclerNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and added by hand, so parent only supplies layout params.
    // A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_ec_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      // Taken from the root without a lookup, so only layout_top_bar and recycler_notification can
      // ever be reported missing. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_notification;
      // Only the view's presence is checked. No adapter or layout manager is set here, so callers
      // must supply them before any items show.
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      return new ActivityEcNotificationBinding((LinearLayout) rootView, binding_layoutTopBar, main, recyclerNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking recycler_notification passes the top-bar step and fails here with
    // that id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
