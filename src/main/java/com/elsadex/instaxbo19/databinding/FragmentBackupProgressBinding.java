/*
 * Abstract data binding for the fragment_backup_progress layout that exposes a transfer icon, a
 * progress bar and a title text view, with no bindable variables. The inflate and bind overloads
 * all reach a ViewDataBinding helper keyed by R.layout.fragment_backup_progress. They use
 * DataBindingUtil's default component when none is given.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class FragmentBackupProgressBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imgvTransfer;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView tvTitle;

   public FragmentBackupProgressBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ImageView imgvTransfer, ProgressBar progressBar, TextView tvTitle) {
      // The concrete subclass passes 0 because it has no observed fields.
      super(_bindingComponent, _root, _localFieldCount);
      this.imgvTransfer = imgvTransfer;
      this.progressBar = progressBar;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public static FragmentBackupProgressBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component and defers to the deprecated four-argument overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<FragmentBackupProgressBinding>inflateInternal(inflater, R.layout.fragment_backup_progress, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static FragmentBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Inflates with no parent and attach set to false, so the returned binding's root is
      // unattached.
      return ViewDataBinding.<FragmentBackupProgressBinding>inflateInternal(inflater, R.layout.fragment_backup_progress, null, false, component);
   }

   public static FragmentBackupProgressBinding bind(@NonNull View view) {
      // Binds an existing view of this layout instead of inflating a new one, using the default
      // component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentBackupProgressBinding bind(@NonNull View view,
       @Nullable Object component) {
      // The base bind returns a generic binding for the layout id, and it is cast here to this
      // type.
      return (FragmentBackupProgressBinding)bind(component, view, R.layout.fragment_backup_progress);
   }
}
