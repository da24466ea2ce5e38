/*
 * Binds the activity_ec_region_selection layout: a close button, a heading TextView, the nested
 * top-bar binding, a RadioGroup and three RadioButtons, under a ConstraintLayout root. Both
 * inflate overloads lead to bind, which resolves seven ids in declared field order and throws on
 * the first one absent. The three buttons are stored alongside the group, so a caller may check a
 * button directly or read the group's checked id.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcRegionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * One of three separately stored choices. The binding does not tie them to regionGroup, so
   * whether they exclude each other depends on how the layout nests them.
   */
  @NonNull
  public final RadioButton europeSelect;

  @NonNull
  public final TextView headingDescription;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final RadioButton otherSelect;

  /**
   * Looked up after other_select and before us_select, following field order rather than the order
   * of views in the layout.
   */
  @NonNull
  public final RadioGroup regionGroup;

  @NonNull
  public final RadioButton usSelect;

  private ActivityEcRegionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull RadioButton europeSelect,
      @NonNull TextView headingDescription, @NonNull LayoutTopBarBinding layoutTopBar,
      @NonNull RadioButton otherSelect, @NonNull RadioGroup regionGroup,
      @NonNull RadioButton usSelect) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.europeSelect = europeSelect;
    this.headingDescription = headingDescription;
    this.layoutTopBar = layoutTopBar;
    this.otherSelect = otherSelect;
    this.regionGroup = regionGroup;
    this.usSelect = usSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcRegionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcRegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. Attaching happens here and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ec_region_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcRegionSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: if only europe_select is missing, btn_close passes, europe_select breaks out of the
    // block, and the remaining five ids are not searched.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.europe_select;
      RadioButton europeSelect = ViewBindings.findChildViewById(rootView, id);
      if (europeSelect == null) {
        break missingId;
      }

      id = R.id.heading_description;
      TextView headingDescription = ViewBindings.findChildViewById(rootView, id);
      if (headingDescription == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Built from the found bar view before other_select is checked, so this nested bind runs
      // even if a later lookup fails.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = R.id.other_select;
      RadioButton otherSelect = ViewBindings.findChildViewById(rootView, id);
      if (otherSelect == null) {
        break missingId;
      }

      id = R.id.region_group;
      RadioGroup regionGroup = ViewBindings.findChildViewById(rootView, id);
      if (regionGroup == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all seven views were found.
      id = R.id.us_select;
      RadioButton usSelect = ViewBindings.findChildViewById(rootView, id);
      if (usSelect == null) {
        break missingId;
      }

      // The root is cast here, after every lookup; a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityEcRegionSelectionBinding((ConstraintLayout) rootView, btnClose,
          europeSelect, headingDescription, binding_layoutTopBar, otherSelect, regionGroup,
          usSelect);
    }
    // Only the first missing id is named, e.g. "com.elsadex.instaxbo19:id/us_select" when just
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
