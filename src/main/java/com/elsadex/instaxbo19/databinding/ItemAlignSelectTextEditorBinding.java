/*
 * Binds the item_align_select_text_editor layout: a FrameLayout root with a required
 * AppCompatImageView and a required CardView. inflate builds the tree and passes it to bind. bind
 * resolves the two children in order and throws if either id is not found.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ItemAlignSelectTextEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView imageViewWrapper;

  private ItemAlignSelectTextEditorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull CardView imageViewWrapper) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewWrapper = imageViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlignSelectTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlignSelectTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The root is added
    // explicitly below when asked, which needs a non-null parent, and it is returned either way.
    View root = inflater.inflate(R.layout.item_align_select_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlignSelectTextEditorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewWrapper;
      CardView imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      // Assumes a FrameLayout root; any other root type throws ClassCastException here even when
      // both children exist.
      return new ItemAlignSelectTextEditorBinding((FrameLayout) rootView, imageView,
          imageViewWrapper);
    }
    // Only reached via break, so id names the first view that could not be found. For example, if
    // imageView is found but the card is not, the message names imageViewWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
