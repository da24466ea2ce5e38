/*
 * Holds typed references to the views of the fragment_top_gallery layout and offers static
 * factories that inflate or bind that layout through the data binding library. Each factory that
 * takes no component argument forwards to a deprecated counterpart, passing DataBindingUtil's
 * default component. Those counterparts either inflate R.layout.fragment_top_gallery through
 * ViewDataBinding.inflateInternal or wrap an already inflated view through ViewDataBinding.bind. A
 * subclass such as FragmentTopGalleryBindingImpl hands the view instances to the constructor,
 * which stores them once in final fields. The class keeps no other state of its own.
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

/**
 * Abstract, so the layout-specific binding logic, such as dirty-flag handling and text setup,
 * lives in a subclass while callers depend only on these public view fields.
 */
public abstract class FragmentTopGalleryBinding extends ViewDataBinding {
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
  public final Guideline guideline14;

  @NonNull
  public final Guideline horizontalGuideLineBottom;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mediaCountSection;

  @NonNull
  public final TextView movieCount;

  @NonNull
  public final TextView movieText;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final RecyclerView rvGalleryMediaList;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView transferringText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final Guideline verticalGuideLineEnd;

  @NonNull
  public final Guideline verticalGuideLineStart;

  @NonNull
  public final ConstraintLayout viewAutoTransfer;

  @NonNull
  public final ConstraintLayout walkthroughContainer;

  /**
   * Stores each view once. The fields are final, so a binding never points at a different view
   * later. _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
   * fields from it; FragmentTopGalleryBindingImpl passes 0.
   */
  public FragmentTopGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSection, ImageView btnMore, ImageView btnMore1, ImageView btnViewAll,
      ImageView btnWifi, ImageView btnWifi1, ImageView errorIcon, Guideline guideline14,
      Guideline horizontalGuideLineBottom, LinearLayout llViewAll, ConstraintLayout main,
      ConstraintLayout mediaCountSection, TextView movieCount, TextView movieText,
      TextView pictureCount, TextView pictureText, CircularProgressIndicator progressCircular,
      RecyclerView rvGalleryMediaList, ImageView shadow, TextView transferringText, TextView tvText,
      Guideline verticalGuideLineEnd, Guideline verticalGuideLineStart,
      ConstraintLayout viewAutoTransfer, ConstraintLayout walkthroughContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSection = bottomSection;
    this.btnMore = btnMore;
    this.btnMore1 = btnMore1;
    this.btnViewAll = btnViewAll;
    this.btnWifi = btnWifi;
    this.btnWifi1 = btnWifi1;
    this.errorIcon = errorIcon;
    this.guideline14 = guideline14;
    this.horizontalGuideLineBottom = horizontalGuideLineBottom;
    this.llViewAll = llViewAll;
    this.main = main;
    this.mediaCountSection = mediaCountSection;
    this.movieCount = movieCount;
    this.movieText = movieText;
    this.pictureCount = pictureCount;
    this.pictureText = pictureText;
    this.progressCircular = progressCircular;
    this.rvGalleryMediaList = rvGalleryMediaList;
    this.shadow = shadow;
    this.transferringText = transferringText;
    this.tvText = tvText;
    this.verticalGuideLineEnd = verticalGuideLineEnd;
    this.verticalGuideLineStart = verticalGuideLineStart;
    this.viewAutoTransfer = viewAutoTransfer;
    this.walkthroughContainer = walkthroughContainer;
  }

  /**
   * Inflates the layout under root. When attachToRoot is true, the new view is added to root;
   * otherwise root only supplies layout parameters, and a null root means none.
   */
  @NonNull
  public static FragmentTopGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no layout parameters from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentTopGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view already inflated from fragment_top_gallery, using the default
   * binding component.
   */
  public static FragmentTopGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that does the work behind the three-argument inflate. component is handed
   * on to the binding and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentTopGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<FragmentTopGalleryBinding>inflateInternal(inflater, R.layout.fragment_top_gallery, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, but with no parent and attachToRoot false, matching the
   * single-argument inflate.
   */
  @Deprecated
  @NonNull
  public static FragmentTopGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopGalleryBinding>inflateInternal(inflater, R.layout.fragment_top_gallery, null, false, component);
  }

  /**
   * ViewDataBinding.bind returns a general ViewDataBinding for the given layout id, so the result
   * is cast to this type.
   */
  @Deprecated
  public static FragmentTopGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopGalleryBinding)bind(component, view, R.layout.fragment_top_gallery);
  }
}
