/*
 * Declares the data binding type for the EC gallery layout, holding references to the included
 * bottom bar, a bottom LinearLayout, the gallery RecyclerView and an empty-state TextView. Its
 * static bind and inflate methods pass the layout id to the ViewDataBinding base helpers and cast
 * the result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxbo19.R;

public abstract class FragmentEcGalleryBinding extends ViewDataBinding {
  @NonNull
  public final GalleryBottomBarBinding galleryBottomBar;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvNoGalleryItems;

  /**
   * Subclasses pass the views they located along with _localFieldCount, the number of observable
   * fields the base class tracks for this binding.
   */
  public FragmentEcGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GalleryBottomBarBinding galleryBottomBar, LinearLayout llBottomBar, RecyclerView rvGallery,
      TextView tvNoGalleryItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryBottomBar = galleryBottomBar;
    this.llBottomBar = llBottomBar;
    this.rvGallery = rvGallery;
    this.tvNoGalleryItems = tvNoGalleryItems;
  }

  public static FragmentEcGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to produce for this view; the cast
    // relies on it producing a subclass of this type.
    return (FragmentEcGalleryBinding)bind(component, view, R.layout.fragment_ec_gallery);
  }

  @NonNull
  public static FragmentEcGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEcGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the view's parent; the binding still refers to the
    // inflated layout.
    return (FragmentEcGalleryBinding)inflateInternal(inflater, R.layout.fragment_ec_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEcGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEcGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so any layout params come from the layout alone.
    return (FragmentEcGalleryBinding)inflateInternal(inflater, R.layout.fragment_ec_gallery, null, false, component);
  }
}
