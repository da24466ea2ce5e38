/*
 * Holds typed references to the views of the dialog_text_editor_input layout: two FrameLayouts,
 * two ImageViews, two Guidelines and an AppCompatEditText. inflate builds the tree from the layout
 * resource and hands the root to bind. bind fetches each child by id in a fixed order and either
 * returns a fully populated binding or throws. All fields are final and set once by the private
 * constructor, so callers get an instance only through inflate or bind.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class DialogTextEditorInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final ImageView dividerHorizontal;

  @NonNull
  public final ImageView dividerVertical;

  /**
   * Guidelines are looked up and checked like any other view, so removing one from the layout
   * makes bind fail even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final AppCompatEditText inputEditText;

  private DialogTextEditorInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnOk,
      @NonNull ImageView dividerHorizontal, @NonNull ImageView dividerVertical,
      @NonNull Guideline guideline10, @NonNull Guideline guideline13,
      @NonNull AppCompatEditText inputEditText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.guideline10 = guideline10;
    this.guideline13 = guideline13;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextEditorInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's layout_
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextEditorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_editor_input, parent, false);
    // parent.addView runs only here, so passing attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextEditorInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      ImageView dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      ImageView dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      // The lookup uses the layout id input_edit_text, which differs from the field name
      // inputEditText.
      id = R.id.input_edit_text;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      return new DialogTextEditorInputBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          dividerHorizontal, dividerVertical, guideline10, guideline13, inputEditText);
    }
    // Reached only through a break, when id holds the last id tried. For example, if btnCancel was
    // found but btnOk is missing, the exception names the btnOk entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
