/*
 * Holds typed references to the QR-reader layout's children: a barcode scanner view, three scanner
 * containers, a bottom text, and an included top bar wrapped in its own binding. inflate builds
 * the tree from the layout resource and hands it to bind. bind resolves every child by id in a
 * fixed order and throws for the first one that is absent.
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

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class FragmentQrReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompoundBarcodeView barcodeView;

  /**
   * The included top bar is exposed as its own binding, so its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final ConstraintLayout scannerView;

  @NonNull
  public final ConstraintLayout scannerViewBorder;

  @NonNull
  public final TextView tvBottomText;

  private FragmentQrReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompoundBarcodeView barcodeView, @NonNull LayoutTopBarBinding layoutTopBar,
      @NonNull ConstraintLayout scannerContainer, @NonNull ConstraintLayout scannerView,
      @NonNull ConstraintLayout scannerViewBorder, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.layoutTopBar = layoutTopBar;
    this.scannerContainer = scannerContainer;
    this.scannerView = scannerView;
    this.scannerViewBorder = scannerViewBorder;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the view given to bind is the layout's own root; a
    // true attach flag with a null parent throws in addView.
    View root = inflater.inflate(2131624108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrReaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = 2131427454;
      CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, 2131427454);
      if (barcodeView == null) {
        break missingId;
      }

      id = 2131428307;
      // Fetched as a plain View because only its presence is checked here; it is then wrapped by
      // LayoutTopBarBinding.bind.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, 2131428307);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The nested bind looks up the top bar's own children and can throw for one missing there,
      // before the scanner views below are checked.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = 2131428649;
      ConstraintLayout scannerContainer = ViewBindings.findChildViewById(rootView, 2131428649);
      if (scannerContainer == null) {
        break missingId;
      }

      id = 2131428650;
      ConstraintLayout scannerView = ViewBindings.findChildViewById(rootView, 2131428650);
      if (scannerView == null) {
        break missingId;
      }

      id = 2131428651;
      ConstraintLayout scannerViewBorder = ViewBindings.findChildViewById(rootView, 2131428651);
      if (scannerViewBorder == null) {
        break missingId;
      }

      id = 2131428924;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, 2131428924);
      if (tvBottomText == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found.
      return new FragmentQrReaderBinding((ConstraintLayout) rootView, barcodeView,
          binding_layoutTopBar, scannerContainer, scannerView, scannerViewBorder, tvBottomText);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
