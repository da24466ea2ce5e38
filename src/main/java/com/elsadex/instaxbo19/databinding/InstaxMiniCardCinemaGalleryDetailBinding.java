/*
 * Declares the typed handle for the instax_mini_card_cinema_gallery_detail layout on the data
 * binding runtime. It holds fifteen child views as final fields: three ImageViews, eight
 * Guidelines, a ProgressBar, a FrameLayout, a PlayerView and a plain View. Its static bind and
 * inflate overloads pass the layout id to ViewDataBinding and cast the result to this type. The
 * non-deprecated overloads fill in DataBindingUtil's default component, while the deprecated ones
 * take an explicit component.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elsadex.instaxbo19.R;

/**
 * Subclasses implement the rebinding methods of ViewDataBinding; this class only holds the view
 * fields and the entry points.
 */
public abstract class InstaxMiniCardCinemaGalleryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBgView;

  @NonNull
  public final Guideline guidelineInnerBottom;

  @NonNull
  public final Guideline guidelineInnerLeft;

  @NonNull
  public final Guideline guidelineInnerRight;

  @NonNull
  public final Guideline guidelineInnerTop;

  @NonNull
  public final Guideline guidelineViginatingBottom;

  @NonNull
  public final Guideline guidelineViginatingLeft;

  @NonNull
  public final Guideline guidelineViginatingRight;

  @NonNull
  public final Guideline guidelineViginatingTop;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivInner;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout qrCodeContainer;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View viewBgColor;

  /**
   * After the three arguments forwarded to ViewDataBinding, the views follow in alphabetical order
   * of field name. Callers must supply them in exactly that position.
   */
  public InstaxMiniCardCinemaGalleryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardBgView, Guideline guidelineInnerBottom,
      Guideline guidelineInnerLeft, Guideline guidelineInnerRight, Guideline guidelineInnerTop,
      Guideline guidelineViginatingBottom, Guideline guidelineViginatingLeft,
      Guideline guidelineViginatingRight, Guideline guidelineViginatingTop, ImageView ivCard,
      ImageView ivInner, ProgressBar loadingIndicator, FrameLayout qrCodeContainer,
      PlayerView videoView, View viewBgColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBgView = cardBgView;
    this.guidelineInnerBottom = guidelineInnerBottom;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineInnerTop = guidelineInnerTop;
    this.guidelineViginatingBottom = guidelineViginatingBottom;
    this.guidelineViginatingLeft = guidelineViginatingLeft;
    this.guidelineViginatingRight = guidelineViginatingRight;
    this.guidelineViginatingTop = guidelineViginatingTop;
    this.ivCard = ivCard;
    this.ivInner = ivInner;
    this.loadingIndicator = loadingIndicator;
    this.qrCodeContainer = qrCodeContainer;
    this.videoView = videoView;
    this.viewBgColor = viewBgColor;
  }

  /**
   * Shortcut for the deprecated two-argument bind, using the default DataBindingUtil component.
   */
  public static InstaxMiniCardCinemaGalleryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstaxMiniCardCinemaGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstaxMiniCardCinemaGalleryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returned a binding built for this layout id.
    return (InstaxMiniCardCinemaGalleryDetailBinding)ViewDataBinding.bind(component, view, R.layout.instax_mini_card_cinema_gallery_detail);
  }

  @Deprecated
  @NonNull
  public static InstaxMiniCardCinemaGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the attach choice both go to ViewDataBinding.inflateInternal, which
    // inflates and binds in one call.
    return (InstaxMiniCardCinemaGalleryDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.instax_mini_card_cinema_gallery_detail, root, attachToRoot, component);
  }

  @NonNull
  public static InstaxMiniCardCinemaGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated component overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstaxMiniCardCinemaGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view is detached and gets no parent layout
    // parameters.
    return (InstaxMiniCardCinemaGalleryDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.instax_mini_card_cinema_gallery_detail, null, false, component);
  }
}
