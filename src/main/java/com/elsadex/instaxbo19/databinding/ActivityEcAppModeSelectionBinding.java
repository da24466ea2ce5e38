/*
 * Binds the app mode selection layout to typed fields, including a nested binding for an included
 * top bar. inflate creates the layout and passes the root to bind, which looks up each child by id
 * in order and stops at the first one missing. The top bar view is wrapped by
 * LayoutTopBarBinding.bind, and the root itself is stored twice, as rootView and as main. Only a
 * fully resolved set of views reaches the private constructor.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityEcAppModeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appModeSelectionConfirmBtn;

  @NonNull
  public final TextView cine;

  @NonNull
  public final ImageView iconCheckEvoCinema;

  @NonNull
  public final ImageView iconCheckMiniEvo;

  /**
   * Holds the included top bar as its own binding, so the top bar's child views are reached
   * through this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  /**
   * The same object as rootView; unlike rootView, it is public.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout selectionEvoCinemaIcon;

  @NonNull
  public final FrameLayout selectionMiniEvoIcon;

  @NonNull
  public static ActivityEcAppModeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcAppModeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView below does the
    // attaching, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_ec_app_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityEcAppModeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appModeSelectionConfirmBtn, @NonNull TextView cine,
      @NonNull ImageView iconCheckEvoCinema, @NonNull ImageView iconCheckMiniEvo,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull ConstraintLayout main,
      @NonNull FrameLayout selectionEvoCinemaIcon, @NonNull FrameLayout selectionMiniEvoIcon) {
    this.rootView = rootView;
    this.appModeSelectionConfirmBtn = appModeSelectionConfirmBtn;
    this.cine = cine;
    this.iconCheckEvoCinema = iconCheckEvoCinema;
    this.iconCheckMiniEvo = iconCheckMiniEvo;
    this.layoutTopBar = layoutTopBar;
    this.main = main;
    this.selectionEvoCinemaIcon = selectionEvoCinemaIcon;
    this.selectionMiniEvoIcon = selectionMiniEvoIcon;
  }

  @NonNull
  public static ActivityEcAppModeSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appModeSelectionConfirmBtn;
      Button appModeSelectionConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (appModeSelectionConfirmBtn == null) {
        break missingId;
      }

      id = R.id.cine;
      TextView cine = ViewBindings.findChildViewById(rootView, id);
      if (cine == null) {
        break missingId;
      }

      id = R.id.iconCheckEvoCinema;
      ImageView iconCheckEvoCinema = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckEvoCinema == null) {
        break missingId;
      }

      id = R.id.iconCheckMiniEvo;
      ImageView iconCheckMiniEvo = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckMiniEvo == null) {
        break missingId;
      }

      // The included layout is found as a plain View and null-checked here, so a missing include
      // is reported under this id before LayoutTopBarBinding.bind sees it.
      id = R.id.layout_top_bar;
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs before the two frame layouts below are checked, so the top bar is bound first.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      // main needs no lookup because it is the root itself, cast to ConstraintLayout. id is left
      // at the top bar's id, which has no effect because id is reassigned before the next break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.selectionEvoCinemaIcon;
      FrameLayout selectionEvoCinemaIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionEvoCinemaIcon == null) {
        break missingId;
      }

      id = R.id.selectionMiniEvoIcon;
      FrameLayout selectionMiniEvoIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionMiniEvoIcon == null) {
        break missingId;
      }

      // rootView is cast again here; both casts throw ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityEcAppModeSelectionBinding((ConstraintLayout) rootView,
          appModeSelectionConfirmBtn, cine, iconCheckEvoCinema, iconCheckMiniEvo,
          binding_layoutTopBar, main, selectionEvoCinemaIcon, selectionMiniEvoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
