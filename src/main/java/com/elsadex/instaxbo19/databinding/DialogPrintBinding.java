/*
 * Wraps an inflated dialog_print layout in a ViewBinding that holds typed references to its root
 * and ten child views. Both inflate overloads build the view tree and then pass it to bind, and
 * bind can also be called on a root that was inflated elsewhere. bind looks up every id in a fixed
 * order and throws if any is absent. The constructor is private and only bind calls it, so a
 * returned binding has every field set.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.components.FilmView;

public final class DialogPrintBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot. bind casts it to ConstraintLayout, so a
   * root of any other type fails with ClassCastException before the binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final FilmView filmView;

  @NonNull
  public final Guideline guidelineButtonLeft;

  @NonNull
  public final Guideline guidelineButtonRight;

  @NonNull
  public final Guideline guidelineCardLeft;

  @NonNull
  public final Guideline guidelineCardRight;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView txtPrintQuality;

  private DialogPrintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout btnLayout, @NonNull Button btnPrint, @NonNull FilmView filmView,
      @NonNull Guideline guidelineButtonLeft, @NonNull Guideline guidelineButtonRight,
      @NonNull Guideline guidelineCardLeft, @NonNull Guideline guidelineCardRight,
      @NonNull ConstraintLayout previewLayout, @NonNull TextView txtPrintQuality) {
    // Only bind calls this, after checking every argument for null, so the @NonNull promises on
    // these final fields hold for the binding's lifetime.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLayout = btnLayout;
    this.btnPrint = btnPrint;
    this.filmView = filmView;
    this.guidelineButtonLeft = guidelineButtonLeft;
    this.guidelineButtonRight = guidelineButtonRight;
    this.guidelineCardLeft = guidelineCardLeft;
    this.guidelineCardRight = guidelineCardRight;
    this.previewLayout = previewLayout;
    this.txtPrintQuality = txtPrintQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params.
    // The view is then added by hand below, and root stays the layout's own top view rather than
    // the parent that attaching here would return.
    View root = inflater.inflate(R.layout.dialog_print, parent, false);
    // attachToParent true requires a non-null parent. Otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block and skips the constructor. The lookups run
    // in a fixed order, so if both btnCancel and btnPrint are missing, only btnCancel is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.filmView;
      FilmView filmView = ViewBindings.findChildViewById(rootView, id);
      if (filmView == null) {
        break missingId;
      }

      id = R.id.guidelineButtonLeft;
      Guideline guidelineButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonLeft == null) {
        break missingId;
      }

      id = R.id.guidelineButtonRight;
      Guideline guidelineButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonRight == null) {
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

      // Reached only when all ten lookups returned a view.
      return new DialogPrintBinding((ConstraintLayout) rootView, btnCancel, btnLayout, btnPrint,
          filmView, guidelineButtonLeft, guidelineButtonRight, guidelineCardLeft,
          guidelineCardRight, previewLayout, txtPrintQuality);
    }
    // Turns the numeric id into its resource name so the exception message is readable. The
    // exception type is NullPointerException, so callers catching that type will also catch this
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
