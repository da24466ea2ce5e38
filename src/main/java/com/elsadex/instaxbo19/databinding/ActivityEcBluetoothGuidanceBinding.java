/*
 * Binds the activity_ec_bluetooth_guidance layout into six typed fields: two buttons, an image, a
 * text view, an inner ConstraintLayout and a nested top-bar binding. inflate inflates and
 * optionally attaches the layout, then calls bind, which looks up each child id in turn and throws
 * NullPointerException naming the first one that is absent. Unlike the two edit bindings,
 * constraintLayout here is a child found by id, separate from the root.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcBluetoothGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBluetoothConnection;

  /**
   * A distinct view from rootView: found by R.id.constraintLayout among the root's descendants,
   * not by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final TextView infoText;

  /**
   * Nested binding for the included top bar rather than its raw view.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final Button setLaterBtn;

  /**
   * Private, so only bind creates instances; arguments are positional and must arrive in this
   * order.
   */
  private ActivityEcBluetoothGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBluetoothConnection, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView displayImage, @NonNull TextView infoText,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull Button setLaterBtn) {
    this.rootView = rootView;
    this.btnBluetoothConnection = btnBluetoothConnection;
    this.constraintLayout = constraintLayout;
    this.displayImage = displayImage;
    this.infoText = infoText;
    this.layoutTopBar = layoutTopBar;
    this.setLaterBtn = setLaterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcBluetoothGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent as true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityEcBluetoothGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_ec_bluetooth_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's class is checked only by the cast at the return, so a root that is not a
   * ConstraintLayout passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static ActivityEcBluetoothGuidanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the first id not found, and later lookups are skipped; if
    // display_image and info_text are both absent, only display_image is named.
    missingId: {
      id = R.id.btn_bluetooth_connection;
      Button btnBluetoothConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothConnection == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.display_image;
      ImageView displayImage = ViewBindings.findChildViewById(rootView, id);
      if (displayImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs only after the include is found, so a missing top bar is reported under
      // layoutTopBar's id.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      id = R.id.set_later_btn;
      Button setLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (setLaterBtn == null) {
        break missingId;
      }

      return new ActivityEcBluetoothGuidanceBinding((ConstraintLayout) rootView,
          btnBluetoothConnection, constraintLayout, displayImage, infoText,
          binding_layoutTopBar, setLaterBtn);
    }
    // Turns the failing id into its resource name before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
