/*
 * Holds final references to an image view and two text views of a walkthrough item, and offers
 * static bind and inflate overloads. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call the
 * ViewDataBinding base class with one fixed constant and cast the result to this type.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EcItemWalkThroughBinding extends ViewDataBinding {
  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final TextView walkthroughDescription;

  @NonNull
  public final TextView walkthroughHeading;

  /**
   * Description comes before heading here, so a subclass must pass the description view first even
   * if its slot number is higher.
   */
  public EcItemWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView displayImage, TextView walkthroughDescription, TextView walkthroughHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayImage = displayImage;
    this.walkthroughDescription = walkthroughDescription;
    this.walkthroughHeading = walkthroughHeading;
  }

  public static EcItemWalkThroughBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcItemWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcItemWalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same constant as both inflateInternal calls below; the three copies must stay
    // equal. A result of another binding type fails the cast.
    return (EcItemWalkThroughBinding)bind(component, view, 2131624072);
  }

  @Deprecated
  @NonNull
  public static EcItemWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EcItemWalkThroughBinding)ViewDataBinding.<EcItemWalkThroughBinding>inflateInternal(inflater, 2131624072, root, attachToRoot, component);
  }

  @NonNull
  public static EcItemWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EcItemWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root gets no layout params from a parent and is left for the
    // caller to attach.
    return (EcItemWalkThroughBinding)ViewDataBinding.<EcItemWalkThroughBinding>inflateInternal(inflater, 2131624072, null, false, component);
  }
}
