/*
 * Binds the dialog_region_setting layout, giving typed access to its root and fourteen child
 * views. These include two bottom ConstraintLayouts with their buttons, a RadioGroup with three
 * RadioButtons, two Guidelines and a plain View. Every view is required, so a layout variant
 * lacking any of them makes bind throw. The usual inflate-then-bind path applies, and bind's fixed
 * lookup order decides which missing id is reported.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class DialogRegionSettingBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot. It must be a ConstraintLayout for the cast in bind
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both bottomLayoutWith1Btn and bottomLayoutWith2Btns must exist in the layout together, since
   * bind requires each.
   */
  @NonNull
  public final ConstraintLayout bottomLayoutWith1Btn;

  @NonNull
  public final ConstraintLayout bottomLayoutWith2Btns;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dialogBtnOk;

  @NonNull
  public final RadioButton dialogEurope;

  @NonNull
  public final RadioButton dialogGlobal;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final RadioButton dialogUs;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guidelineBottomBtn;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any widget carrying the view7 id satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View view7;

  private DialogRegionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayoutWith1Btn,
      @NonNull ConstraintLayout bottomLayoutWith2Btns, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull TextView description, @NonNull Button dialogBtnOk,
      @NonNull RadioButton dialogEurope, @NonNull RadioButton dialogGlobal,
      @NonNull RadioGroup dialogRadioGroup, @NonNull RadioButton dialogUs,
      @NonNull Guideline guideline29, @NonNull Guideline guidelineBottomBtn,
      @NonNull TextView txtTitle, @NonNull View view7) {
    // Only bind invokes this, after all fourteen lookups returned views.
    this.rootView = rootView;
    this.bottomLayoutWith1Btn = bottomLayoutWith1Btn;
    this.bottomLayoutWith2Btns = bottomLayoutWith2Btns;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.description = description;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogEurope = dialogEurope;
    this.dialogGlobal = dialogGlobal;
    this.dialogRadioGroup = dialogRadioGroup;
    this.dialogUs = dialogUs;
    this.guideline29 = guideline29;
    this.guidelineBottomBtn = guidelineBottomBtn;
    this.txtTitle = txtTitle;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout's own root, and adding it to parent
    // is a separate, optional step.
    View root = inflater.inflate(R.layout.dialog_region_setting, parent, false);
    // Attaching needs a non-null parent. A null parent with this flag true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionSettingBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the code after the block knows which view was missing.
    int id;
    // On the first null the block exits and the constructor is skipped. With, say, dialogUs and
    // view7 both missing, only dialogUs is named, because it is checked earlier.
    missingId: {
      id = R.id.bottomLayoutWith1Btn;
      ConstraintLayout bottomLayoutWith1Btn = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutWith1Btn == null) {
        break missingId;
      }

      id = R.id.bottomLayoutWith2Btns;
      ConstraintLayout bottomLayoutWith2Btns = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutWith2Btns == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The resource ids dialog_btn_ok, dialog_europe, dialog_global, dialog_radioGroup and
      // dialog_us use underscores. Their fields are the camelCase forms, so searching the layout
      // needs the underscored names.
      id = R.id.dialog_btn_ok;
      Button dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_europe;
      RadioButton dialogEurope = ViewBindings.findChildViewById(rootView, id);
      if (dialogEurope == null) {
        break missingId;
      }

      id = R.id.dialog_global;
      RadioButton dialogGlobal = ViewBindings.findChildViewById(rootView, id);
      if (dialogGlobal == null) {
        break missingId;
      }

      id = R.id.dialog_radioGroup;
      RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_us;
      RadioButton dialogUs = ViewBindings.findChildViewById(rootView, id);
      if (dialogUs == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guidelineBottomBtn;
      Guideline guidelineBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Every view was found, so the binding is returned fully populated.
      return new DialogRegionSettingBinding((ConstraintLayout) rootView, bottomLayoutWith1Btn,
          bottomLayoutWith2Btns, btnCancel, btnNext, description, dialogBtnOk, dialogEurope,
          dialogGlobal, dialogRadioGroup, dialogUs, guideline29, guidelineBottomBtn, txtTitle,
          view7);
    }
    // Maps the failing id to its full resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
