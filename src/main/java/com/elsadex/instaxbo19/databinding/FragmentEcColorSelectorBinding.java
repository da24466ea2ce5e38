/*
 * Binds the views of the EC color selector layout to typed fields: cancel and OK buttons, the
 * RecyclerView for the color list and a LinearLayout. inflate creates the view tree unattached,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up each view in a
 * fixed order and builds the binding only when all four are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class FragmentEcColorSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView colorListRecyclerView;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public static FragmentEcColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps root equal to the
    // layout's own root, which bind needs for its lookups and for the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_ec_color_selector, parent, false);
    // parent must be non-null here; with the one-argument inflate, parent is null but this branch
    // is skipped.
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

  private FragmentEcColorSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull RecyclerView colorListRecyclerView, @NonNull LinearLayout linearLayout12) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.colorListRecyclerView = colorListRecyclerView;
    this.linearLayout12 = linearLayout12;
  }

  @NonNull
  public static FragmentEcColorSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the view
    // that was not found. For example, if btn_ok is absent, the error names btn_ok even though
    // btn_cancel was found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.colorListRecyclerView;
      RecyclerView colorListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorListRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new FragmentEcColorSelectorBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          colorListRecyclerView, linearLayout12);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
