/*
 * Binds a notification card: it inflates notification_item and resolves the date, description and
 * title texts, the details button and the image inside the CardView root. bind runs through the
 * five ids in order and leaves id on the one that failed, so the NullPointerException can name it.
 * The inflate overloads differ only in the container: without one the card stays detached, with
 * one it gets the parent's layout params and is added when attachToParent is true.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final Button notificationDetailsButton;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private; instances come only from bind, after all five views were found.
   */
  private NotificationItemBinding(@NonNull CardView rootView, @NonNull TextView notificationDate,
      @NonNull TextView notificationDescription, @NonNull Button notificationDetailsButton,
      @NonNull ImageView notificationImage, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationDate = notificationDate;
    this.notificationDescription = notificationDescription;
    this.notificationDetailsButton = notificationDetailsButton;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card's root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; adding to parent is done separately below, only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run date, description, details button, image, title; a missing description is
    // reported even if the title is missing too, because the search stops at the first gap.
    missingId: {
      id = R.id.notificationDate;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notificationDetailsButton;
      // The lookup result is assigned to Button, so a view of another class with this id throws
      // ClassCastException rather than reaching the null check.
      Button notificationDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetailsButton == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's top element must be one.
      return new NotificationItemBinding((CardView) rootView, notificationDate,
          notificationDescription, notificationDetailsButton, notificationImage, notificationTitle);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
