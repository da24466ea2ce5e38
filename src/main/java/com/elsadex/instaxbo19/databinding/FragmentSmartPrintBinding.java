/*
 * Gives typed access to the views of the smart-print layout, whose root is a ConstraintLayout.
 * inflate creates the tree from R.layout.fragment_smart_print and delegates to bind. bind finds
 * sixteen required descendants by id, in the order the fields are declared, and builds the binding
 * only when every one exists. The first id that is absent ends the search and is named in the
 * message of a NullPointerException. Besides buttons and images, the binding exposes layout
 * helpers (three Guidelines and three Space views) and a CustomImageView from the app's components
 * package, each found the same way.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.components.CustomImageView;

public final class FragmentSmartPrintBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEditImage;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSelectImage;

  /**
   * One of three nested ConstraintLayouts here, with directPrintNoImageSelectedView and
   * imageEditAndSelectionLayout; each is found by id inside the root, not as the root itself.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final FrameLayout contentHolder;

  /**
   * Typed as the app's CustomImageView, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomImageView cropView;

  @NonNull
  public final ConstraintLayout directPrintNoImageSelectedView;

  /**
   * Guidelines only position other views in a ConstraintLayout and are not drawn, but bind still
   * requires all three, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineContentHolderLeft;

  @NonNull
  public final Guideline guidelineContentHolderRight;

  @NonNull
  public final Guideline guidelineLogoTop;

  @NonNull
  public final ConstraintLayout imageEditAndSelectionLayout;

  @NonNull
  public final ImageView logo;

  /**
   * Space views only take up room in the layout; bind requires these three as well, so they cannot
   * be dropped from the layout on their own.
   */
  @NonNull
  public final Space selectImageButtonRight;

  @NonNull
  public final Space selectImageButtonTop;

  @NonNull
  public final Space spacingPrintButtonTop;

  @NonNull
  public final TextView txtDescription;

  /**
   * Called only from bind, with arguments in the same order as the lookups, after every view has
   * been found.
   */
  private FragmentSmartPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEditImage, @NonNull Button btnPrint, @NonNull Button btnSelectImage,
      @NonNull ConstraintLayout buttonsLayout, @NonNull FrameLayout contentHolder,
      @NonNull CustomImageView cropView, @NonNull ConstraintLayout directPrintNoImageSelectedView,
      @NonNull Guideline guidelineContentHolderLeft, @NonNull Guideline guidelineContentHolderRight,
      @NonNull Guideline guidelineLogoTop, @NonNull ConstraintLayout imageEditAndSelectionLayout,
      @NonNull ImageView logo, @NonNull Space selectImageButtonRight,
      @NonNull Space selectImageButtonTop, @NonNull Space spacingPrintButtonTop,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnEditImage = btnEditImage;
    this.btnPrint = btnPrint;
    this.btnSelectImage = btnSelectImage;
    this.buttonsLayout = buttonsLayout;
    this.contentHolder = contentHolder;
    this.cropView = cropView;
    this.directPrintNoImageSelectedView = directPrintNoImageSelectedView;
    this.guidelineContentHolderLeft = guidelineContentHolderLeft;
    this.guidelineContentHolderRight = guidelineContentHolderRight;
    this.guidelineLogoTop = guidelineLogoTop;
    this.imageEditAndSelectionLayout = imageEditAndSelectionLayout;
    this.logo = logo;
    this.selectImageButtonRight = selectImageButtonRight;
    this.selectImageButtonTop = selectImageButtonTop;
    this.spacingPrintButtonTop = spacingPrintButtonTop;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no LayoutParams from a container until a
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent;
    // attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_smart_print, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPrintBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view for
    // the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared throw, so the constructor
    // runs only when all sixteen checks pass.
    missingId: {
      id = R.id.btnEditImage;
      // Returns null when no descendant of rootView has this id; the generic return type is cast
      // to the declared local type at the assignment.
      ImageButton btnEditImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImage == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSelectImage;
      Button btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.cropView;
      // The same null check applies, but a view of the wrong class under this id fails earlier, at
      // the assignment, with a ClassCastException rather than a missing-view error.
      CustomImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.directPrintNoImageSelectedView;
      ConstraintLayout directPrintNoImageSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (directPrintNoImageSelectedView == null) {
        break missingId;
      }

      id = R.id.guidelineContentHolderLeft;
      Guideline guidelineContentHolderLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentHolderLeft == null) {
        break missingId;
      }

      id = R.id.guidelineContentHolderRight;
      Guideline guidelineContentHolderRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentHolderRight == null) {
        break missingId;
      }

      id = R.id.guidelineLogoTop;
      Guideline guidelineLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoTop == null) {
        break missingId;
      }

      id = R.id.imageEditAndSelectionLayout;
      ConstraintLayout imageEditAndSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageEditAndSelectionLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.selectImageButtonRight;
      Space selectImageButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButtonRight == null) {
        break missingId;
      }

      id = R.id.selectImageButtonTop;
      Space selectImageButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButtonTop == null) {
        break missingId;
      }

      id = R.id.spacingPrintButtonTop;
      Space spacingPrintButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (spacingPrintButtonTop == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when no lookup was null; the root must itself be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentSmartPrintBinding((ConstraintLayout) rootView, btnEditImage, btnPrint,
          btnSelectImage, buttonsLayout, contentHolder, cropView, directPrintNoImageSelectedView,
          guidelineContentHolderLeft, guidelineContentHolderRight, guidelineLogoTop,
          imageEditAndSelectionLayout, logo, selectImageButtonRight, selectImageButtonTop,
          spacingPrintButtonTop, txtDescription);
    }
    // Turns the numeric id into its resource name, for example a missing logo view gives a name
    // ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a mismatch between this class and the layout when bind runs, instead
    // of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
