/*
 * Wraps the enable-or-disable dialog layout with typed fields for its title, description, two
 * radio buttons and OK and Cancel buttons. Every inflate overload goes through bind, which
 * requires all six ids to be present and builds the binding only after every lookup succeeds.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for dialog_enable_or_disable.xml: the root and each view with an id.
 */
public final class DialogEnableOrDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final RadioButton onRadio;

  @NonNull
  public final RadioButton offRadio;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnCancel;

  private DialogEnableOrDisableBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtDesc, @NonNull RadioButton onRadio, @NonNull RadioButton offRadio,
      @NonNull Button btnOk, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtDesc = txtDesc;
    this.onRadio = onRadio;
    this.offRadio = offRadio;
    this.btnOk = btnOk;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableOrDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate passes null and false, so the root is built without a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableOrDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enable_or_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableOrDisableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor parameters and the first missing view wins, so
    // if both OK and Cancel are absent the error names btnOk.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.onRadio;
      RadioButton onRadio = ViewBindings.findChildViewById(rootView, id);
      if (onRadio == null) {
        break missingId;
      }

      id = R.id.offRadio;
      RadioButton offRadio = ViewBindings.findChildViewById(rootView, id);
      if (offRadio == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; the six children need not be direct children,
      // because findChildViewById searches each child of rootView and its descendants.
      return new DialogEnableOrDisableBinding((LinearLayout) rootView, txtTitle, txtDesc, onRadio,
          offRadio, btnOk, btnCancel);
    }
    // getResourceName turns the int id into its full resource name, so the NullPointerException
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
