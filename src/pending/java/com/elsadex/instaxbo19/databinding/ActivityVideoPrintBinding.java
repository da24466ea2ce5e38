package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinemaTemplateEdit;

/**
 * Abstract binding for the activity_video_print layout. Each public field is the view with the
 * matching id, and the concrete subclass supplies them. The layout declares no variables.
 */
public abstract class ActivityVideoPrintBinding
    extends ViewDataBinding {
  @NonNull
  public final InstaxMiniCardViewCinemaTemplateEdit instaxCardView;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final TextView tvChangeFrame;

  @NonNull
  public final FrameLayout videoPrintContainer;

  @NonNull
  public final View viewContainer;

  public ActivityVideoPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InstaxMiniCardViewCinemaTemplateEdit instaxCardView, LayoutTopBarBinding layoutTopBar,
      TextView tvChangeFrame, FrameLayout videoPrintContainer, View viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instaxCardView = instaxCardView;
    this.layoutTopBar = layoutTopBar;
    this.tvChangeFrame = tvChangeFrame;
    this.videoPrintContainer = videoPrintContainer;
    this.viewContainer = viewContainer;
  }

  public static ActivityVideoPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPrintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoPrintBinding)bind(component, view, R.layout.activity_video_print);
  }

  @NonNull
  public static ActivityVideoPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoPrintBinding)inflateInternal(inflater, R.layout.activity_video_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVideoPrintBinding)inflateInternal(inflater, R.layout.activity_video_print, null, false, component);
  }
}
