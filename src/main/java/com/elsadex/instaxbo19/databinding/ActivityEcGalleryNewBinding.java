/*
 * Declares the typed handle for the gallery screen layout. Public fields hold its tab strip,
 * pager, image buttons, progress, error and text views, guidelines and the included gallery top
 * bar binding. Static factories produce an instance for an existing view or a new inflation. Each
 * factory ends in the library's bind or inflateInternal with R.layout.activity_ec_gallery_new and
 * casts the result, because the library chooses the concrete subclass from that layout id. The
 * short forms substitute DataBindingUtil.getDefaultComponent() for the component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elsadex.instaxbo19.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityEcGalleryNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ImageView btnMore1;

  @NonNull
  public final ImageView btnWifi1;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView fabImport;

  @NonNull
  public final ImageView fabProject;

  @NonNull
  public final GalleryTopBarBinding galleryTopBar;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TabLayout tlGallery;

  @NonNull
  public final TextView transferringText;

  @NonNull
  public final Guideline verticalGuideLineEnd;

  @NonNull
  public final Guideline verticalGuideLineStart;

  @NonNull
  public final ConstraintLayout viewAutoTransfer;

  @NonNull
  public final ViewPager2 vpGallery;

  /**
   * Only stores views that a subclass has already resolved. _localFieldCount goes to the base
   * class so it can track that many observed fields.
   */
  public ActivityEcGalleryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSection, ImageView btnMore1, ImageView btnWifi1, ImageView errorIcon,
      ImageView fabImport, ImageView fabProject, GalleryTopBarBinding galleryTopBar,
      CircularProgressIndicator progressCircular, TabLayout tlGallery, TextView transferringText,
      Guideline verticalGuideLineEnd, Guideline verticalGuideLineStart,
      ConstraintLayout viewAutoTransfer, ViewPager2 vpGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSection = bottomSection;
    this.btnMore1 = btnMore1;
    this.btnWifi1 = btnWifi1;
    this.errorIcon = errorIcon;
    this.fabImport = fabImport;
    this.fabProject = fabProject;
    this.galleryTopBar = galleryTopBar;
    this.progressCircular = progressCircular;
    this.tlGallery = tlGallery;
    this.transferringText = transferringText;
    this.verticalGuideLineEnd = verticalGuideLineEnd;
    this.verticalGuideLineStart = verticalGuideLineStart;
    this.viewAutoTransfer = viewAutoTransfer;
    this.vpGallery = vpGallery;
  }

  /**
   * Uses the default component registered with DataBindingUtil, or null if none was set.
   */
  public static ActivityEcGalleryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcGalleryNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for a view tree inflated from activity_ec_gallery_new.
    return (ActivityEcGalleryNewBinding)bind(component, view, R.layout.activity_ec_gallery_new);
  }

  @NonNull
  public static ActivityEcGalleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcGalleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return (ActivityEcGalleryNewBinding)inflateInternal(inflater, R.layout.activity_ec_gallery_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcGalleryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcGalleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is returned detached.
    return (ActivityEcGalleryNewBinding)inflateInternal(inflater, R.layout.activity_ec_gallery_new, null, false, component);
  }
}
