/*
 * Binds the item_color_select_text_editor layout, which has a LinearLayoutCompat root and two
 * required image views. inflate builds the tree and hands it to bind. bind looks up color_icon and
 * then color_selection, and throws naming the first id it cannot find.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ItemColorSelectTextEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatImageView, while colorSelection is a plain ImageView. The lookup result in
   * bind is assigned to this type, so the view in the layout must be of it or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final ImageView colorSelection;

  private ItemColorSelectTextEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView colorIcon, @NonNull ImageView colorSelection) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
    this.colorSelection = colorSelection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSelectTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSelectTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches below when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_color_select_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSelectTextEditorBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.color_icon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = R.id.color_selection;
      ImageView colorSelection = ViewBindings.findChildViewById(rootView, id);
      if (colorSelection == null) {
        break missingId;
      }

      // Both children were found at this point. The root is cast to LinearLayoutCompat, which
      // throws ClassCastException for any other root type.
      return new ItemColorSelectTextEditorBinding((LinearLayoutCompat) rootView, colorIcon,
          colorSelection);
    }
    // Only the first missing view is reported, since the break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
