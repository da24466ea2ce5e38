/*
 * Holds typed references to the views of the bottom_share_download_dialog layout, so callers need
 * no findViewById calls of their own. The inflate overloads inflate the layout and hand the new
 * root to bind. bind looks up each required child by id and either builds the binding or throws;
 * the constructor only stores what bind found. The root LinearLayout is stored twice, as rootView
 * and as bottomSheet, because bind takes bottomSheet from the root itself rather than from a
 * lookup. Every field is final, so a binding describes one inflated view tree for its whole life.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class BottomShareDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final ImageView iconUpload;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout shareLayout;

  private BottomShareDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout downloadLayout,
      @NonNull ImageView iconDownload, @NonNull ImageView iconUpload,
      @NonNull TextView infoText, @NonNull RelativeLayout shareLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonLayout = buttonLayout;
    this.cancelLayout = cancelLayout;
    this.downloadLayout = downloadLayout;
    this.iconDownload = iconDownload;
    this.iconUpload = iconUpload;
    this.infoText = infoText;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShareDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_width and layout_height do not become
    // layout params and the view is left detached for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomShareDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so that inflate returns the new root rather than the parent, and attaching is
    // done by the next step instead.
    View root = inflater.inflate(R.layout.bottom_share_download_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomShareDownloadDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id that was not found; reaching the return means all seven children exist.
    missingId: {
      // bottomSheet is the root view itself, so it and getRoot() return the same LinearLayout; the
      // cast throws ClassCastException if the layout's root is another type.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.icon_upload;
      ImageView iconUpload = ViewBindings.findChildViewById(rootView, id);
      if (iconUpload == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      return new BottomShareDownloadDialogBinding((LinearLayout) rootView, bottomSheet,
          buttonLayout, cancelLayout, downloadLayout, iconDownload, iconUpload, infoText,
          shareLayout);
    }
    // Turns the missing id into its resource name, of the form package:id/info_text when info_text
    // is the one absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
