/*
 * Abstract data binding for the fragment_backup_error layout that exposes its close button, error
 * icon and two text views, with no bindable variables. Every inflate and bind overload funnels
 * into a ViewDataBinding helper with R.layout.fragment_backup_error. Overloads without a component
 * argument supply DataBindingUtil's default component, and the layout's concrete subclass fills
 * the fields.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class FragmentBackupErrorBinding extends ViewDataBinding {
   @NonNull
   public final Button btnClose;

   @NonNull
   public final ImageView imgvErrorIcon;

   @NonNull
   public final TextView tvErrorMessage;

   @NonNull
   public final TextView tvTitle;

   public FragmentBackupErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
       Button btnClose, ImageView imgvErrorIcon, TextView tvErrorMessage, TextView tvTitle) {
      // The concrete subclass passes 0 here because it observes no fields.
      super(_bindingComponent, _root, _localFieldCount);
      this.btnClose = btnClose;
      this.imgvErrorIcon = imgvErrorIcon;
      this.tvErrorMessage = tvErrorMessage;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public static FragmentBackupErrorBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflating with a null parent and no attach, through the two-argument overload.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentBackupErrorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentBackupErrorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the layout with the given attach flag and returns the binding
      // created for it, cast to this type.
      return ViewDataBinding.<FragmentBackupErrorBinding>inflateInternal(inflater, R.layout.fragment_backup_error, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static FragmentBackupErrorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<FragmentBackupErrorBinding>inflateInternal(inflater, R.layout.fragment_backup_error, null, false, component);
   }

   public static FragmentBackupErrorBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentBackupErrorBinding bind(@NonNull View view, @Nullable Object component) {
      // Looks up a binding for an already inflated view by this layout id; the cast expects a view
      // of fragment_backup_error.
      return (FragmentBackupErrorBinding)bind(component, view, R.layout.fragment_backup_error);
   }
}
