/*
 * Binds the views of the data restoration fragment layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up two buttons and an included top bar by id, then
 * wraps the top bar in its own binding. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so a partial binding is never returned. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class FragmentDataRestorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImportFromGallery;

  @NonNull
  public final Button btnScanQRCode;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public static FragmentDataRestorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataRestorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attaching is asked for, so the parent
    // only supplies layout params here and bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_data_restoration, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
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

  private FragmentDataRestorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnImportFromGallery, @NonNull Button btnScanQRCode,
      @NonNull LayoutTopBarBinding layoutTopBar) {
    this.rootView = rootView;
    this.btnImportFromGallery = btnImportFromGallery;
    this.btnScanQRCode = btnScanQRCode;
    this.layoutTopBar = layoutTopBar;
  }

  @NonNull
  public static FragmentDataRestorationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_import_from_gallery;
      Button btnImportFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnImportFromGallery == null) {
        break missingId;
      }

      id = R.id.btn_scan_qr_code;
      Button btnScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQRCode == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // The included top bar is found as a plain View, and LayoutTopBarBinding.bind then checks
      // its inner views, so a failure there comes from that method instead of this block.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      return new FragmentDataRestorationBinding((ConstraintLayout) rootView, btnImportFromGallery,
          btnScanQRCode, binding_layoutTopBar);
    }
    // id still holds the value assigned just before the break, which is the first id not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
