/*
 * Gives typed access to the dialog_print_gallery layout, following the same inflate-then-bind flow
 * as the other bindings. The root and eleven child views are looked up, and every one of them is
 * required. bind either returns a fully populated binding or throws, naming the first id it could
 * not resolve. Callers reach the views through the public final fields and attach the tree through
 * getRoot.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.components.FilmView;

public final class DialogPrintGalleryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  /**
   * The id btnCancel here resolves to an ImageButton, while in the print dialog the same id is a
   * Button. Because findChildViewById is generic, the assignment in bind inserts a cast, and a
   * widget of another type under that id throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnPrintPreview;

  @NonNull
  public final ImageButton btnSavePreview;

  @NonNull
  public final FilmView filmView;

  @NonNull
  public final Guideline guidelineCardLeft;

  @NonNull
  public final Guideline guidelineCardRight;

  @NonNull
  public final Button navigateToInstaxUpButton;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView txtPrintQuality;

  private DialogPrintGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraintLayout, @NonNull ImageButton btnCancel,
      @NonNull ImageButton btnDelete, @NonNull Button btnPrintPreview,
      @NonNull ImageButton btnSavePreview, @NonNull FilmView filmView,
      @NonNull Guideline guidelineCardLeft, @NonNull Guideline guidelineCardRight,
      @NonNull Button navigateToInstaxUpButton, @NonNull ConstraintLayout previewLayout,
      @NonNull TextView txtPrintQuality) {
    // Called only from bind, once all eleven views have been found.
    this.rootView = rootView;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnPrintPreview = btnPrintPreview;
    this.btnSavePreview = btnSavePreview;
    this.filmView = filmView;
    this.guidelineCardLeft = guidelineCardLeft;
    this.guidelineCardRight = guidelineCardRight;
    this.navigateToInstaxUpButton = navigateToInstaxUpButton;
    this.previewLayout = previewLayout;
    this.txtPrintQuality = txtPrintQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater does not attach the view. Attaching is done
    // below only on request, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_print_gallery, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintGalleryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which id failed.
    int id;
    // A labeled block stands in for a missing-view flag. Any break jumps past the return to the
    // throw. Order matters for diagnosis: bottomConstraintLayout is checked first and
    // txtPrintQuality last.
    missingId: {
      id = R.id.bottomConstraintLayout;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnPrintPreview;
      Button btnPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintPreview == null) {
        break missingId;
      }

      id = R.id.btnSavePreview;
      ImageButton btnSavePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePreview == null) {
        break missingId;
      }

      id = R.id.filmView;
      FilmView filmView = ViewBindings.findChildViewById(rootView, id);
      if (filmView == null) {
        break missingId;
      }

      id = R.id.guidelineCardLeft;
      Guideline guidelineCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardLeft == null) {
        break missingId;
      }

      id = R.id.guidelineCardRight;
      Guideline guidelineCardRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardRight == null) {
        break missingId;
      }

      id = R.id.navigateToInstaxUpButton;
      Button navigateToInstaxUpButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToInstaxUpButton == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.txtPrintQuality;
      TextView txtPrintQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintQuality == null) {
        break missingId;
      }

      // Only reached with every view non-null, so no field of the binding can be null.
      return new DialogPrintGalleryBinding((ConstraintLayout) rootView, bottomConstraintLayout,
          btnCancel, btnDelete, btnPrintPreview, btnSavePreview, filmView, guidelineCardLeft,
          guidelineCardRight, navigateToInstaxUpButton, previewLayout, txtPrintQuality);
    }
    // getResourceName gives the id's full package:type/entry name for the message. The
    // NullPointerException carries that name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
