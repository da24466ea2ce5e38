/*
 * Wraps the walk-through dialog layout with typed fields for a close view, an agree checkbox, a
 * content text view and a video view. The inflate overloads create the tree and pass it to bind,
 * which confirms the four ids one after another before building the binding.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for dialog_layout_walk_through.xml: the root and each view with an id.
 */
public final class DialogLayoutWalkThroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final VideoView walkThroughVideo;

  private DialogLayoutWalkThroughBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull CheckBox checkboxAgree, @NonNull TextView tvContent,
      @NonNull VideoView walkThroughVideo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.checkboxAgree = checkboxAgree;
    this.tvContent = tvContent;
    this.walkThroughVideo = walkThroughVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true; in that case
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_layout_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkboxAgree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.walkThroughVideo;
      // The result is assigned to a VideoView, so the view with this id must be a VideoView or a
      // subclass, or the assignment throws ClassCastException.
      VideoView walkThroughVideo = ViewBindings.findChildViewById(rootView, id);
      if (walkThroughVideo == null) {
        break missingId;
      }

      return new DialogLayoutWalkThroughBinding((LinearLayout) rootView, btnClose, checkboxAgree,
          tvContent, walkThroughVideo);
    }
    // Reached only after a break; resolving the name makes the message read as a resource
    // reference instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
