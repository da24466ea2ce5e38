/*
 * Wraps the custom_color_picker_tab_title layout, whose root is a single TextView, so the binding
 * holds nothing but that root. inflate creates the view and passes it to bind, which only checks
 * for null and casts.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxbo19.R;

public final class CustomColorPickerTabTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomColorPickerTabTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorPickerTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomColorPickerTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_color_picker_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorPickerTabTitleBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for child lookups, which would otherwise fail on a null
    // root; the cast that follows throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomColorPickerTabTitleBinding((TextView) rootView);
  }
}
