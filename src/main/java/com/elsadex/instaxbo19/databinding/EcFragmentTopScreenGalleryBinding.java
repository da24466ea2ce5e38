/*
 * Declares the data-binding type for the top screen gallery layout: an abstract ViewDataBinding
 * that holds a final reference to each view with an id. Mapping the views and applying bound
 * values is left to EcFragmentTopScreenGalleryBindingImpl. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The library then decides which concrete class to
 * build, and the result is returned as this type. The overloads without a component argument fall
 * back to DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class EcFragmentTopScreenGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnMore1;

  @NonNull
  public final ImageView btnViewAll;

  @NonNull
  public final ImageView btnWifi;

  @NonNull
  public final ImageView btnWifi1;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Guideline horizontalGuideLineBottom;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final ConstraintLayout mediaCountSection;

  @NonNull
  public final TextView movieCount;

  @NonNull
  public final TextView movieText;

  @NonNull
  public final RecyclerView myGalleryRecyclerview;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView transferringText;

  @NonNull
  public final Guideline verticalGuideLineEnd;

  @NonNull
  public final Guideline verticalGuideLineStart;

  @NonNull
  public final ConstraintLayout viewAutoTransfer;

  /**
   * Subclasses pass the binding component, the root and the count of observed local fields
   * straight to ViewDataBinding, then every view reference in parameter order; the views arrive
   * already found, so this constructor does no lookups.
   */
  public EcFragmentTopScreenGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSection, ImageView btnMore, ImageView btnMore1,
      ImageView btnViewAll, ImageView btnWifi, ImageView btnWifi1, ImageView errorIcon,
      Guideline horizontalGuideLineBottom, LinearLayout llViewAll, ConstraintLayout mediaCountSection,
      TextView movieCount, TextView movieText, RecyclerView myGalleryRecyclerview,
      TextView pictureCount, TextView pictureText, CircularProgressIndicator progressCircular,
      ImageView shadow, TextView transferringText, Guideline verticalGuideLineEnd,
      Guideline verticalGuideLineStart, ConstraintLayout viewAutoTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSection = bottomSection;
    this.btnMore = btnMore;
    this.btnMore1 = btnMore1;
    this.btnViewAll = btnViewAll;
    this.btnWifi = btnWifi;
    this.btnWifi1 = btnWifi1;
    this.errorIcon = errorIcon;
    this.horizontalGuideLineBottom = horizontalGuideLineBottom;
    this.llViewAll = llViewAll;
    this.mediaCountSection = mediaCountSection;
    this.movieCount = movieCount;
    this.movieText = movieText;
    this.myGalleryRecyclerview = myGalleryRecyclerview;
    this.pictureCount = pictureCount;
    this.pictureText = pictureText;
    this.progressCircular = progressCircular;
    this.shadow = shadow;
    this.transferringText = transferringText;
    this.verticalGuideLineEnd = verticalGuideLineEnd;
    this.verticalGuideLineStart = verticalGuideLineStart;
    this.viewAutoTransfer = viewAutoTransfer;
  }

  /**
   * Uses the default component and no parent, so the root is neither attached nor given layout
   * params from a container.
   */
  @NonNull
  public static EcFragmentTopScreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is forwarded unchanged to the library, so attaching happens during inflation
   * rather than by a separate addView.
   */
  @NonNull
  public static EcFragmentTopScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component; the layout id is fixed, so only this layout
   * can be inflated through it.
   */
  @Deprecated
  @NonNull
  public static EcFragmentTopScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EcFragmentTopScreenGalleryBinding>inflateInternal(inflater, R.layout.ec_fragment_top_screen_gallery, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static EcFragmentTopScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EcFragmentTopScreenGalleryBinding>inflateInternal(inflater, R.layout.ec_fragment_top_screen_gallery, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static EcFragmentTopScreenGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcFragmentTopScreenGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id so it can choose the concrete class; the cast
    // holds only if that class is a subtype of this one.
    return (EcFragmentTopScreenGalleryBinding)bind(component, view, R.layout.ec_fragment_top_screen_gallery);
  }
}
