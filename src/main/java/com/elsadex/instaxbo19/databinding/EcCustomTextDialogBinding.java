/*
 * Wraps the ec_custom_text_dialog layout, whose only required child is a single TextView, in a
 * binding that inflate or bind builds.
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

import com.elsadex.instaxbo19.R;

public final class EcCustomTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved in bind under the id tvAlertMessage; a binding cannot exist without it.
   */
  @NonNull
  public final TextView tvAlertMessage;

  private EcCustomTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlertMessage) {
    this.rootView = rootView;
    this.tvAlertMessage = tvAlertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcCustomTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcCustomTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ec_custom_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcCustomTextDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EcCustomTextDialogBinding((ConstraintLayout) rootView, tvAlertMessage);
    }
    // Runs only when tvAlertMessage is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
