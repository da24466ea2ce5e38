/*
 * Binds the views of the grid color picker layout to typed fields: a confirm TextView, two
 * GridColorPicker widgets, an inner ConstraintLayout and an opacity TextView. inflate builds the
 * tree unattached, adds it to the parent only when asked, and hands the root to bind. bind
 * requires all five views, looking them up in a fixed order. If any is absent, it throws a
 * NullPointerException with the first missing resource name and returns no binding.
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
import com.prirelor.gridcolorpicker.GridColorPicker;

public final class FragmentGridColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirmColor;

  @NonNull
  public final GridColorPicker chekiparaGridColorPicker;

  @NonNull
  public final ConstraintLayout colorPickerParent;

  @NonNull
  public final GridColorPicker gridColorPicker;

  @NonNull
  public final TextView opacity;

  @NonNull
  public static FragmentGridColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately keeps root equal to the layout's root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_grid_color_picker, parent, false);
    // A null parent is allowed only when attachToParent is false, as in the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentGridColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirmColor, @NonNull GridColorPicker chekiparaGridColorPicker,
      @NonNull ConstraintLayout colorPickerParent, @NonNull GridColorPicker gridColorPicker,
      @NonNull TextView opacity) {
    this.rootView = rootView;
    this.btnConfirmColor = btnConfirmColor;
    this.chekiparaGridColorPicker = chekiparaGridColorPicker;
    this.colorPickerParent = colorPickerParent;
    this.gridColorPicker = gridColorPicker;
    this.opacity = opacity;
  }

  @NonNull
  public static FragmentGridColorPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it names the first view not found. For
    // example, a layout without opacity fails only at the last step, after the other four were
    // found.
    missingId: {
      id = R.id.btn_confirm_color;
      TextView btnConfirmColor = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmColor == null) {
        break missingId;
      }

      // Two separate GridColorPicker views are required; a layout that has only one of them fails
      // here or at gridColorPicker.
      id = R.id.chekiparaGridColorPicker;
      GridColorPicker chekiparaGridColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (chekiparaGridColorPicker == null) {
        break missingId;
      }

      // The lookup searches beneath rootView, so colorPickerParent is an inner ConstraintLayout,
      // separate from the root returned by getRoot.
      id = R.id.colorPickerParent;
      ConstraintLayout colorPickerParent = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerParent == null) {
        break missingId;
      }

      id = R.id.gridColorPicker;
      GridColorPicker gridColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (gridColorPicker == null) {
        break missingId;
      }

      id = R.id.opacity;
      TextView opacity = ViewBindings.findChildViewById(rootView, id);
      if (opacity == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentGridColorPickerBinding((ConstraintLayout) rootView, btnConfirmColor,
          chekiparaGridColorPicker, colorPickerParent, gridColorPicker, opacity);
    }
    // getResourceName converts the first missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
