/*
 * Holds typed references to the views of the item_album_list layout, found once so callers avoid
 * repeated lookups. inflate creates the tree and then calls bind. bind looks up each required
 * child by id and either builds the holder or throws, naming the first id it did not find. The
 * root LinearLayout is kept privately and exposed through getRoot. It is also published as
 * layoutBatteryStatus, so those two references are the same object.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headingContainer;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout layoutBatteryStatus;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View underLine;

  private ItemAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headingContainer, @NonNull ImageView imageView11,
      @NonNull ImageView imgThumbnail, @NonNull ConstraintLayout itemContainer,
      @NonNull LinearLayout layoutBatteryStatus, @NonNull TextView txtHeading,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle, @NonNull View underLine) {
    this.rootView = rootView;
    this.headingContainer = headingContainer;
    this.imageView11 = imageView11;
    this.imgThumbnail = imgThumbnail;
    this.itemContainer = itemContainer;
    this.layoutBatteryStatus = layoutBatteryStatus;
    this.txtHeading = txtHeading;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root is returned without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is
    // always left to the next step. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left by break it still names the view
    // that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.heading_container;
      ConstraintLayout headingContainer = ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so this entry can never cause a missing-id
      // error. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutBatteryStatus = (LinearLayout) rootView;

      id = R.id.txt_heading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      return new ItemAlbumListBinding((LinearLayout) rootView, headingContainer, imageView11,
          imgThumbnail, itemContainer, layoutBatteryStatus, txtHeading, txtSubTitle, txtTitle,
          underLine);
    }
    // Reached only by break. Example: if heading_container, imageView11, img_thumbnail and
    // item_container are all found but txt_heading is absent, id still holds R.id.txt_heading, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view stops the search, so a layout lacking several views reports only the
    // earliest one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
