/*
 * Abstract data binding for the era_activity layout that exposes a fragment container, two nested
 * bindings and a bindable view model. Each inflate and bind overload ends in a ViewDataBinding
 * helper keyed by R.layout.era_activity, which builds the concrete subclass. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel;

public abstract class EraActivityBinding extends ViewDataBinding {
   @NonNull
   public final FragmentContainerView graphFragmentContainer;

   /**
    * Built by EraActivityBindingImpl from a plain view slot through
    * ToggleSwitchVideoPhotoBinding.bind, and not registered as a contained binding the way topBar
    * is.
    */
   @NonNull
   public final ToggleSwitchVideoPhotoBinding includeToggle;

   @NonNull
   public final LayoutTopBarBinding topBar;

   /**
    * Written by setViewmodel in the subclass and returned as-is by getViewmodel; it may be null.
    */
   @Bindable
   protected ERAViewModel mViewmodel;

   public EraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FragmentContainerView graphFragmentContainer, ToggleSwitchVideoPhotoBinding includeToggle,
       LayoutTopBarBinding topBar) {
      // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1
      // for topBar.
      super(_bindingComponent, _root, _localFieldCount);
      this.graphFragmentContainer = graphFragmentContainer;
      this.includeToggle = includeToggle;
      this.topBar = topBar;
   }

   public abstract void setViewmodel(@Nullable ERAViewModel viewmodel);

   @Nullable
   public ERAViewModel getViewmodel() {
      return mViewmodel;
   }

   @NonNull
   public static EraActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates to the deprecated two-argument overload, which inflates with no parent and no
      // attach.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static EraActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static EraActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<EraActivityBinding>inflateInternal(inflater, R.layout.era_activity, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static EraActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<EraActivityBinding>inflateInternal(inflater, R.layout.era_activity, null, false, component);
   }

   public static EraActivityBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static EraActivityBinding bind(@NonNull View view, @Nullable Object component) {
      // The base bind looks up a binding for the view by the era_activity layout id, so the cast
      // expects a view of this layout.
      return (EraActivityBinding)bind(component, view, R.layout.era_activity);
   }
}
