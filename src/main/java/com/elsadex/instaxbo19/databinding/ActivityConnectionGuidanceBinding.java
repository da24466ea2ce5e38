/*
 * Binds the connection guidance layout, with two buttons, a progress bar and two text views, to
 * typed fields. The inflate overloads create the layout and pass its root to bind. bind looks up
 * each view in a fixed order and either builds the binding with all five or throws, naming the
 * first id it could not find. Because the constructor is private, every instance comes from bind
 * and holds no null view.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityConnectionGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnNotConnect;

  @NonNull
  public final ProgressBar connectingStatus;

  @NonNull
  public final TextView guidanceDescription;

  @NonNull
  public final TextView guidanceHeader;

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityConnectionGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so passing true for
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_connection_guidance, parent, false);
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

  private ActivityConnectionGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnNotConnect,
      @NonNull ProgressBar connectingStatus, @NonNull TextView guidanceDescription,
      @NonNull TextView guidanceHeader) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnNotConnect = btnNotConnect;
    this.connectingStatus = connectingStatus;
    this.guidanceDescription = guidanceDescription;
    this.guidanceHeader = guidanceHeader;
  }

  @NonNull
  public static ActivityConnectionGuidanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, so when several views are missing, the one checked first is
    // reported; if btn_not_connect and guidance_header are both absent, the break happens at
    // btn_not_connect.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_not_connect;
      Button btnNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnNotConnect == null) {
        break missingId;
      }

      id = R.id.connecting_status;
      ProgressBar connectingStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectingStatus == null) {
        break missingId;
      }

      id = R.id.guidance_description;
      TextView guidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDescription == null) {
        break missingId;
      }

      id = R.id.guidance_header;
      TextView guidanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidanceHeader == null) {
        break missingId;
      }

      return new ActivityConnectionGuidanceBinding((ConstraintLayout) rootView, btnConnect,
          btnNotConnect, connectingStatus, guidanceDescription, guidanceHeader);
    }
    // getResourceName turns the int id into its resource name for the message, so the exception
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
