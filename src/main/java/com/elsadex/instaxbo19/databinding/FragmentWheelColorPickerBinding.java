/*
 * Wraps the fragment_wheel_color_picker layout in a view binding: a ConstraintLayout root that
 * holds a confirm text view and a ColorPickerView. Both inflate overloads end in bind, which looks
 * up each child by id and throws if one is absent. The constructor is private and called only from
 * bind after both null checks, so every returned binding has non-null fields.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentWheelColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirmColor;

  @NonNull
  public final ColorPickerView wheelColorPicker;

  private FragmentWheelColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirmColor, @NonNull ColorPickerView wheelColorPicker) {
    this.rootView = rootView;
    this.btnConfirmColor = btnConfirmColor;
    this.wheelColorPicker = wheelColorPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentWheelColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflated root is
    // returned rather than parent, while parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wheel_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first missing view. When the labelled block is left, id
   * still holds that view's id, so the exception names it.
   */
  @NonNull
  public static FragmentWheelColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427513;
      TextView btnConfirmColor = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmColor == null) {
        break missingId;
      }

      id = 2131429120;
      ColorPickerView wheelColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelColorPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentWheelColorPickerBinding((ConstraintLayout) rootView, btnConfirmColor,
          wheelColorPicker);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
