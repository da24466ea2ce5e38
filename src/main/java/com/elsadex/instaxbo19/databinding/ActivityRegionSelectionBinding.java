/*
 * Gives typed access to activity_region_selection: its root LinearLayout, a bottom layout, the
 * next button, a radio group and three radio buttons named global, us and europe. inflate builds
 * the layout and passes its root to bind. bind looks up the six views in a fixed order and throws
 * a NullPointerException naming the first one that is missing. The root must be a LinearLayout, or
 * the cast in bind throws.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for activity_region_selection.xml: the root and each view with an id.
 */
public final class ActivityRegionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLayoutWith1Btn;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton global;

  @NonNull
  public final RadioButton us;

  @NonNull
  public final RadioButton europe;

  private ActivityRegionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLayoutWith1Btn, @NonNull Button btnNext, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton global, @NonNull RadioButton us, @NonNull RadioButton europe) {
    this.rootView = rootView;
    this.bottomLayoutWith1Btn = bottomLayoutWith1Btn;
    this.btnNext = btnNext;
    this.radioGroup = radioGroup;
    this.global = global;
    this.us = us;
    this.europe = europe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind
    // expects. Adding it to parent afterwards is done here and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_region_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if bottomLayoutWith1Btn and europe are
      // both missing, only bottomLayoutWith1Btn is named, because the first break ends the block.
      id = R.id.bottomLayoutWith1Btn;
      View bottomLayoutWith1Btn = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutWith1Btn == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three radio buttons are searched for among the descendants of rootView, like every
      // other view, not only inside radioGroup.
      id = R.id.global;
      RadioButton global = ViewBindings.findChildViewById(rootView, id);
      if (global == null) {
        break missingId;
      }

      id = R.id.us;
      RadioButton us = ViewBindings.findChildViewById(rootView, id);
      if (us == null) {
        break missingId;
      }

      id = R.id.europe;
      RadioButton europe = ViewBindings.findChildViewById(rootView, id);
      if (europe == null) {
        break missingId;
      }

      // All six views exist; casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new ActivityRegionSelectionBinding((LinearLayout) rootView, bottomLayoutWith1Btn,
          btnNext, radioGroup, global, us, europe);
    }
    // Reached only after a break; id still holds the lookup that failed, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
