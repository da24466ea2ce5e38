/*
 * Holds typed references to the views of activity_backup_and_restore: a container for the backup
 * and restore choices, with their images and texts, a frame for a fragment, the parent layout, and
 * an included top bar exposed as its own LayoutTopBarBinding. The static inflate overloads all end
 * in ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind, both
 * keyed by the same layout id. DataBindingUtil's default component is used when no component is
 * given. The subclass supplies every view, including the nested binding, through the constructor.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

/**
 * Abstract; each field is final, so it keeps the same view or nested binding for the binding's
 * lifetime.
 */
public abstract class ActivityBackupAndRestoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backupAndRestoreContainer;

  @NonNull
  public final LinearLayout backupContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageBackup;

  @NonNull
  public final ImageView imageRestore;

  /**
   * A nested binding for the included top bar rather than a view; the top bar's views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LinearLayout restoreContainer;

  @NonNull
  public final TextView textBRSettingDescription;

  @NonNull
  public final TextView textBackup;

  @NonNull
  public final TextView textBackupDesc;

  @NonNull
  public final TextView textRestore;

  @NonNull
  public final TextView textRestoreDesc;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the subclass
   * passes 1 because it observes the top bar binding.
   */
  public ActivityBackupAndRestoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backupAndRestoreContainer, LinearLayout backupContainer,
      FrameLayout fragmentContainer, ImageView imageBackup, ImageView imageRestore,
      LayoutTopBarBinding layoutTopBar, ConstraintLayout parentView, LinearLayout restoreContainer,
      TextView textBRSettingDescription, TextView textBackup, TextView textBackupDesc,
      TextView textRestore, TextView textRestoreDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupAndRestoreContainer = backupAndRestoreContainer;
    this.backupContainer = backupContainer;
    this.fragmentContainer = fragmentContainer;
    this.imageBackup = imageBackup;
    this.imageRestore = imageRestore;
    this.layoutTopBar = layoutTopBar;
    this.parentView = parentView;
    this.restoreContainer = restoreContainer;
    this.textBRSettingDescription = textBRSettingDescription;
    this.textBackup = textBackup;
    this.textBackupDesc = textBackupDesc;
    this.textRestore = textRestore;
    this.textRestoreDesc = textRestoreDesc;
  }

  @NonNull
  public static ActivityBackupAndRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackupAndRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupAndRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityBackupAndRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_and_restore, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBackupAndRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the returned root is not placed in any view
    // group.
    return ViewDataBinding.<ActivityBackupAndRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_and_restore, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_backup_and_restore layout, because the
   * binding is looked up by that layout id.
   */
  public static ActivityBackupAndRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupAndRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the library to this type.
    return (ActivityBackupAndRestoreBinding)bind(component, view, R.layout.activity_backup_and_restore);
  }
}
