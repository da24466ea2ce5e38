/*
 * Binds the text-edit layout, rooted in a ConstraintLayout, to typed fields. inflate builds the
 * tree from R.layout.fragment_text_edit and calls bind. bind looks up eighteen required
 * descendants by id, in order, and throws on the first one missing, naming it. One entry differs:
 * the view with id textEditorBottomOptionsLayoutContainer is not kept as a view but passed to
 * TexteditorBottomOptionsLayoutBinding.bind, so that field holds a nested binding for the views in
 * that subtree. Several entries whose names begin with btn are typed as ConstraintLayout or
 * ImageView, so callers receive those containers and images rather than Button views.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class FragmentTextEditBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires the view it receives to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView addTextImage;

  @NonNull
  public final ImageView adjustmentImage;

  /**
   * Typed as ImageView, not Button, as is btnSwitchTextColor; code using either must treat it as
   * an image view.
   */
  @NonNull
  public final ImageView btnSwitchTextBgColor;

  @NonNull
  public final ImageView btnSwitchTextColor;

  /**
   * This and the next four btnTextEdit entries are ConstraintLayouts, so each field gives the
   * whole container view rather than a single button.
   */
  @NonNull
  public final ConstraintLayout btnTextEditAlign;

  @NonNull
  public final ConstraintLayout btnTextEditColor;

  @NonNull
  public final ConstraintLayout btnTextEditConfirm;

  @NonNull
  public final ConstraintLayout btnTextEditFont;

  @NonNull
  public final ConstraintLayout btnTextEditScaleRotate;

  @NonNull
  public final ConstraintLayout buttonSection;

  @NonNull
  public final TextView correctionText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  /**
   * A LinearLayout, the only view of that class here; the layout must use that class under this
   * id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout textEditColorSwitchLayout;

  /**
   * Holds a nested binding, not a view; it is built from the container found under
   * textEditorBottomOptionsLayoutContainer, and its own fields reach the views inside that
   * container.
   */
  @NonNull
  public final TexteditorBottomOptionsLayoutBinding textEditorBottomOptionsLayoutContainer;

  /**
   * Called only from bind, after all eighteen lookups and the nested bind have succeeded, so every
   * argument is non-null.
   */
  private FragmentTextEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addText,
      @NonNull ImageView addTextImage, @NonNull ImageView adjustmentImage,
      @NonNull ImageView btnSwitchTextBgColor, @NonNull ImageView btnSwitchTextColor,
      @NonNull ConstraintLayout btnTextEditAlign, @NonNull ConstraintLayout btnTextEditColor,
      @NonNull ConstraintLayout btnTextEditConfirm, @NonNull ConstraintLayout btnTextEditFont,
      @NonNull ConstraintLayout btnTextEditScaleRotate, @NonNull ConstraintLayout buttonSection,
      @NonNull TextView correctionText, @NonNull ImageView editImage, @NonNull TextView editText,
      @NonNull ImageView filterImage, @NonNull TextView filterText,
      @NonNull LinearLayout textEditColorSwitchLayout,
      @NonNull TexteditorBottomOptionsLayoutBinding textEditorBottomOptionsLayoutContainer) {
    this.rootView = rootView;
    this.addText = addText;
    this.addTextImage = addTextImage;
    this.adjustmentImage = adjustmentImage;
    this.btnSwitchTextBgColor = btnSwitchTextBgColor;
    this.btnSwitchTextColor = btnSwitchTextColor;
    this.btnTextEditAlign = btnTextEditAlign;
    this.btnTextEditColor = btnTextEditColor;
    this.btnTextEditConfirm = btnTextEditConfirm;
    this.btnTextEditFont = btnTextEditFont;
    this.btnTextEditScaleRotate = btnTextEditScaleRotate;
    this.buttonSection = buttonSection;
    this.correctionText = correctionText;
    this.editImage = editImage;
    this.editText = editText;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.textEditColorSwitchLayout = textEditColorSwitchLayout;
    this.textEditorBottomOptionsLayoutContainer = textEditorBottomOptionsLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, and the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_text_edit, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextEditBinding bind(@NonNull View rootView) {
    // Always set before a lookup, so after a break it holds the id of the view that was not found.
    int id;
    // The labeled block gives all eighteen checks one shared failure path below.
    missingId: {
      id = R.id.addText;
      // findChildViewById searches below rootView and returns null when nothing carries the id; a
      // view of another class fails at this assignment with a ClassCastException.
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.addTextImage;
      ImageView addTextImage = ViewBindings.findChildViewById(rootView, id);
      if (addTextImage == null) {
        break missingId;
      }

      id = R.id.adjustmentImage;
      ImageView adjustmentImage = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentImage == null) {
        break missingId;
      }

      id = R.id.btnSwitchTextBgColor;
      ImageView btnSwitchTextBgColor = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTextBgColor == null) {
        break missingId;
      }

      id = R.id.btnSwitchTextColor;
      ImageView btnSwitchTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTextColor == null) {
        break missingId;
      }

      id = R.id.btnTextEditAlign;
      ConstraintLayout btnTextEditAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnTextEditAlign == null) {
        break missingId;
      }

      id = R.id.btnTextEditColor;
      ConstraintLayout btnTextEditColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextEditColor == null) {
        break missingId;
      }

      id = R.id.btnTextEditConfirm;
      ConstraintLayout btnTextEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnTextEditConfirm == null) {
        break missingId;
      }

      id = R.id.btnTextEditFont;
      ConstraintLayout btnTextEditFont = ViewBindings.findChildViewById(rootView, id);
      if (btnTextEditFont == null) {
        break missingId;
      }

      id = R.id.btnTextEditScaleRotate;
      ConstraintLayout btnTextEditScaleRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnTextEditScaleRotate == null) {
        break missingId;
      }

      id = R.id.buttonSection;
      ConstraintLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.correctionText;
      TextView correctionText = ViewBindings.findChildViewById(rootView, id);
      if (correctionText == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.textEditColorSwitchLayout;
      LinearLayout textEditColorSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (textEditColorSwitchLayout == null) {
        break missingId;
      }

      id = R.id.textEditorBottomOptionsLayoutContainer;
      // Kept as a plain View because it is only handed to the nested binding below and is not
      // stored directly.
      View textEditorBottomOptionsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (textEditorBottomOptionsLayoutContainer == null) {
        break missingId;
      }
      // Runs only after the container was found; any exception thrown inside this nested bind is
      // not caught here and leaves this method directly, bypassing the error path below.
      TexteditorBottomOptionsLayoutBinding binding_textEditorBottomOptionsLayoutContainer = TexteditorBottomOptionsLayoutBinding.bind(textEditorBottomOptionsLayoutContainer);

      // Reached only when every lookup succeeded; the nested binding, not the raw container view,
      // is stored in the last field.
      return new FragmentTextEditBinding((ConstraintLayout) rootView, addText, addTextImage,
          adjustmentImage, btnSwitchTextBgColor, btnSwitchTextColor, btnTextEditAlign,
          btnTextEditColor, btnTextEditConfirm, btnTextEditFont, btnTextEditScaleRotate,
          buttonSection, correctionText, editImage, editText, filterImage, filterText,
          textEditColorSwitchLayout, binding_textEditorBottomOptionsLayoutContainer);
    }
    // Resolves the failed id to its package:type/entry name, for example a missing filterText view
    // gives a name ending in id/filterText.
    String missingId = rootView.getResources().getResourceName(id);
    // This means a layout that lacks any of these ids makes bind fail immediately, rather than
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
