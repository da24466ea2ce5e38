/*
 * Holds typed references to the four views of the gallery_top_bar layout and offers static
 * factories that create its data binding. Each overload without a component argument forwards to a
 * deprecated one with DataBindingUtil's default component. Those either inflate
 * R.layout.gallery_top_bar through inflateInternal or bind an existing view through
 * ViewDataBinding.bind. A subclass such as GalleryTopBarBindingImpl supplies the views to the
 * constructor, which stores them in final fields.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class GalleryTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBarStart;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Assigns each view once. _localFieldCount is passed on to ViewDataBinding, and
   * GalleryTopBarBindingImpl gives 0.
   */
  public GalleryTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBarStart, TextView menuTitle, TextView tvTitle, ConstraintLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBarStart = ivTopBarStart;
    this.menuTitle = menuTitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * Inflates under root. root only supplies layout parameters unless attachToRoot is true, in
   * which case the view is also added to it.
   */
  @NonNull
  public static GalleryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static GalleryTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from gallery_top_bar, using the default component.
   */
  public static GalleryTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the work for the three-argument inflate. The type witness gives this binding type
    // without a cast.
    return ViewDataBinding.<GalleryTopBarBinding>inflateInternal(inflater, R.layout.gallery_top_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GalleryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryTopBarBinding>inflateInternal(inflater, R.layout.gallery_top_bar, null, false, component);
  }

  @Deprecated
  public static GalleryTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (GalleryTopBarBinding)bind(component, view, R.layout.gallery_top_bar);
  }
}
