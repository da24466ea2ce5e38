/*
 * Binds the fragment_notification layout to a TextView and a RecyclerView under a ConstraintLayout
 * root. inflate builds the tree, bind resolves noNewsText and then notificationRecyclerView, and
 * the private constructor stores them.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noNewsText;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  /**
   * Private, so bind is the only way to obtain an instance, and both fields are non-null in any
   * returned binding.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noNewsText, @NonNull RecyclerView notificationRecyclerView) {
    this.rootView = rootView;
    this.noNewsText = noNewsText;
    this.notificationRecyclerView = notificationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noNewsText;
      TextView noNewsText = ViewBindings.findChildViewById(rootView, id);
      // If noNewsText is missing, the break leaves id at R.id.noNewsText. notificationRecyclerView
      // is then never looked up, and the message names noNewsText.
      if (noNewsText == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerView;
      RecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, noNewsText,
          notificationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
