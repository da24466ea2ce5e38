/*
 * Gives typed access to activity_splash: its root LinearLayout, two image views (imgGifLoader and
 * ivEvoCinemaSplash) and the txtBluetoothWarning text view. inflate builds the layout and passes
 * its root to bind. bind finds the three views in order and throws a NullPointerException naming
 * the first missing id. A root that is not a LinearLayout makes the cast in bind fail.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for activity_splash.xml: the root and each view with an id.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGifLoader;

  @NonNull
  public final ImageView ivEvoCinemaSplash;

  @NonNull
  public final TextView txtBluetoothWarning;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGifLoader,
      @NonNull ImageView ivEvoCinemaSplash, @NonNull TextView txtBluetoothWarning) {
    this.rootView = rootView;
    this.imgGifLoader = imgGifLoader;
    this.ivEvoCinemaSplash = ivEvoCinemaSplash;
    this.txtBluetoothWarning = txtBluetoothWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind. Attaching is done
    // afterwards by hand, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id naming the view that was not
      // found. For example, a layout without ivEvoCinemaSplash fails at the second lookup and
      // reports that id.
      id = R.id.imgGifLoader;
      ImageView imgGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (imgGifLoader == null) {
        break missingId;
      }

      id = R.id.ivEvoCinemaSplash;
      ImageView ivEvoCinemaSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivEvoCinemaSplash == null) {
        break missingId;
      }

      id = R.id.txtBluetoothWarning;
      TextView txtBluetoothWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtBluetoothWarning == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivitySplashBinding((LinearLayout) rootView, imgGifLoader, ivEvoCinemaSplash,
          txtBluetoothWarning);
    }
    // Turns the numeric id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
