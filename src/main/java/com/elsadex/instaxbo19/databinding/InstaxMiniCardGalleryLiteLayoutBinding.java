/*
 * Gives typed access to the views of a lighter gallery card layout: a background image, four
 * guidelines, the card image, a background-color view and a gradient view. Static inflate and bind
 * factories pass one fixed layout id to ViewDataBinding, and a concrete subclass assigns all eight
 * final fields in its constructor.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the factories return a subclass instance typed as this class.
 */
public abstract class InstaxMiniCardGalleryLiteLayoutBinding extends ViewDataBinding {
	@NonNull
	public final ImageView cardBgView;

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
	public final View viewBgColor;

	@NonNull
	public final View viewGradientBlack;

	/**
	 * Views must arrive in this order. The four Guideline and two View parameters share types, so
	 * a swap would compile silently.
	 */
	public InstaxMiniCardGalleryLiteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView cardBgView, Guideline guidelineViginatingBottom, Guideline guidelineViginatingLeft,
			Guideline guidelineViginatingRight, Guideline guidelineViginatingTop, ImageView ivCard, View viewBgColor,
			View viewGradientBlack) {
		// The local field count given by the subclass is 0, so no observable fields are tracked.
		super(_bindingComponent, _root, _localFieldCount);
		this.cardBgView = cardBgView;
		this.guidelineViginatingBottom = guidelineViginatingBottom;
		this.guidelineViginatingLeft = guidelineViginatingLeft;
		this.guidelineViginatingRight = guidelineViginatingRight;
		this.guidelineViginatingTop = guidelineViginatingTop;
		this.ivCard = ivCard;
		this.viewBgColor = viewBgColor;
		this.viewGradientBlack = viewGradientBlack;
	}

	@NonNull
	public static InstaxMiniCardGalleryLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default DataBindingComponent, which may be null, to the overload that takes
		// a component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InstaxMiniCardGalleryLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is false, root only lends layout params, and the caller must add the
		// view to a parent.
		return ViewDataBinding.<InstaxMiniCardGalleryLiteLayoutBinding>inflateInternal(inflater, 2131624134, root, attachToRoot, component);
	}

	@NonNull
	public static InstaxMiniCardGalleryLiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, leaving the root view detached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InstaxMiniCardGalleryLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<InstaxMiniCardGalleryLiteLayoutBinding>inflateInternal(inflater, 2131624134, null, false, component);
	}

	public static InstaxMiniCardGalleryLiteLayoutBinding bind(@NonNull View view) {
		// Binds an already inflated view using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InstaxMiniCardGalleryLiteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// Uses the same id as inflate, so the view is checked against this layout before the cast.
		return (InstaxMiniCardGalleryLiteLayoutBinding) ViewDataBinding.bind(component, view, 2131624134);
	}
}
