/*
 * Binds the views of the selective-transfer fragment layout to typed final fields, so callers
 * reach each widget without repeated id lookups. A caller can inflate the layout through an
 * inflate method, which ends in bind, or hand an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order. Only when all of them are found does it
 * pass them to the private constructor; the first missing id ends the lookups with an exception
 * naming it. The object holds nothing beyond these view references and the root returned by
 * getRoot.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elsadex.instaxbo19.R;
import com.google.android.material.tabs.TabLayout;

public final class EcFragmentSelectiveTransferBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object as the public parent field, because bind
   * takes both from the one rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBtnSection;

  @NonNull
  public final ImageView apngLoaderView;

  @NonNull
  public final TextView cameraNumberText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button deselectBtn;

  @NonNull
  public final Guideline horizontalGuideLineBottom;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final Guideline innerEndGuideLine;

  @NonNull
  public final Guideline innerStartGuideLine;

  @NonNull
  public final TextView loaderText;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout searchNetworkSection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutSection;

  @NonNull
  public final ViewPager2 tabViewViewPager;

  @NonNull
  public final TextView textFetch;

  @NonNull
  public final Button transferBtn;

  @NonNull
  public final Guideline verticalGuideLineEnd;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded, which is what
   * allows every field to be NonNull.
   */
  private EcFragmentSelectiveTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBtnSection, @NonNull ImageView apngLoaderView,
      @NonNull TextView cameraNumberText, @NonNull ImageView closeBtn, @NonNull Button deselectBtn,
      @NonNull Guideline horizontalGuideLineBottom, @NonNull ImageView iconCamera,
      @NonNull Guideline innerEndGuideLine, @NonNull Guideline innerStartGuideLine,
      @NonNull TextView loaderText, @NonNull ImageView loadingIndicator,
      @NonNull ConstraintLayout parent, @NonNull LinearLayout searchNetworkSection,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout tabLayoutSection,
      @NonNull ViewPager2 tabViewViewPager, @NonNull TextView textFetch,
      @NonNull Button transferBtn, @NonNull Guideline verticalGuideLineEnd) {
    this.rootView = rootView;
    this.actionBtnSection = actionBtnSection;
    this.apngLoaderView = apngLoaderView;
    this.cameraNumberText = cameraNumberText;
    this.closeBtn = closeBtn;
    this.deselectBtn = deselectBtn;
    this.horizontalGuideLineBottom = horizontalGuideLineBottom;
    this.iconCamera = iconCamera;
    this.innerEndGuideLine = innerEndGuideLine;
    this.innerStartGuideLine = innerStartGuideLine;
    this.loaderText = loaderText;
    this.loadingIndicator = loadingIndicator;
    this.parent = parent;
    this.searchNetworkSection = searchNetworkSection;
    this.tabLayout = tabLayout;
    this.tabLayoutSection = tabLayoutSection;
    this.tabViewViewPager = tabViewViewPager;
    this.textFetch = textFetch;
    this.transferBtn = transferBtn;
    this.verticalGuideLineEnd = verticalGuideLineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EcFragmentSelectiveTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a given parent only supplies layout
   * params, and attaching is then done by hand with addView. Passing attachToParent true requires
   * a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static EcFragmentSelectiveTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ec_fragment_selective_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the view lookups, so a layout that lacks any required id fails here rather
    // than later in the caller.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in field order: if the first
   * three views are found but closeBtn is absent, id is R.id.closeBtn when the block is left, the
   * remaining views are never searched, and the exception names closeBtn.
   */
  @NonNull
  public static EcFragmentSelectiveTransferBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block and falls through to the throw below; the return
    // inside it is the only way out for a complete layout.
    missingId: {
      id = R.id.actionBtnSection;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      ConstraintLayout actionBtnSection = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnSection == null) {
        break missingId;
      }

      id = R.id.apngLoaderView;
      ImageView apngLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (apngLoaderView == null) {
        break missingId;
      }

      id = R.id.cameraNumberText;
      TextView cameraNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cameraNumberText == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deselectBtn;
      Button deselectBtn = ViewBindings.findChildViewById(rootView, id);
      if (deselectBtn == null) {
        break missingId;
      }

      id = R.id.horizontalGuideLineBottom;
      Guideline horizontalGuideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideLineBottom == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.innerEndGuideLine;
      Guideline innerEndGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (innerEndGuideLine == null) {
        break missingId;
      }

      id = R.id.innerStartGuideLine;
      Guideline innerStartGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (innerStartGuideLine == null) {
        break missingId;
      }

      id = R.id.loaderText;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // parent is not looked up: it is the root itself, taken by cast because findChildViewById
      // never returns rootView. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException, but only after all the lookups above have succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.searchNetworkSection;
      LinearLayout searchNetworkSection = ViewBindings.findChildViewById(rootView, id);
      if (searchNetworkSection == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutSection;
      ConstraintLayout tabLayoutSection = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSection == null) {
        break missingId;
      }

      id = R.id.tabViewViewPager;
      ViewPager2 tabViewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewViewPager == null) {
        break missingId;
      }

      // The resource is named text_fetch while the field is textFetch, so the message for a
      // missing view shows text_fetch.
      id = R.id.text_fetch;
      TextView textFetch = ViewBindings.findChildViewById(rootView, id);
      if (textFetch == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      Button transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.verticalGuideLineEnd;
      Guideline verticalGuideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLineEnd == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and parent end up as the same
      // reference.
      return new EcFragmentSelectiveTransferBinding((ConstraintLayout) rootView, actionBtnSection,
          apngLoaderView, cameraNumberText, closeBtn, deselectBtn, horizontalGuideLineBottom,
          iconCamera, innerEndGuideLine, innerStartGuideLine, loaderText, loadingIndicator, parent,
          searchNetworkSection, tabLayout, tabLayoutSection, tabViewViewPager, textFetch,
          transferBtn, verticalGuideLineEnd);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
