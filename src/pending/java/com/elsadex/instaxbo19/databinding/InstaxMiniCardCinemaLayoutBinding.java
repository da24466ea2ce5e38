package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.GuidelineView;

/**
 * Holds the views of the cinema card layout. Each field is assigned once in the constructor and is
 * declared non-null.
 */
public abstract class InstaxMiniCardCinemaLayoutBinding extends ViewDataBinding {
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
	public final GuidelineView guidelineView;

	@NonNull
	public final Guideline guidelineViginatingBottom;

	@NonNull
	public final Guideline guidelineViginatingLeft;

	@NonNull
	public final Guideline guidelineViginatingRight;

	@NonNull
	public final Guideline guidelineViginatingTop;

	@NonNull
	public final RelativeLayout imageHolder;

	@NonNull
	public final ImageView ivInner;

	@NonNull
	public final ProgressBar loadingIndicator;

	@NonNull
	public final View viewBgColor;

	@NonNull
	public final RelativeLayout viewImageMagnifier;

	@NonNull
	public final RelativeLayout viewTextEditor;

	/**
	 * Parameter order is a contract with the subclass, which passes its slot-array entries in
	 * exactly this order. Reordering or inserting a parameter here must be mirrored there, or
	 * views are swapped or cast to the wrong type.
	 */
	public InstaxMiniCardCinemaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView cardBgView, Guideline guidelineInnerBottom, Guideline guidelineInnerLeft,
			Guideline guidelineInnerRight, Guideline guidelineInnerTop, GuidelineView guidelineView,
			Guideline guidelineViginatingBottom, Guideline guidelineViginatingLeft, Guideline guidelineViginatingRight,
			Guideline guidelineViginatingTop, RelativeLayout imageHolder, ImageView ivInner,
			ProgressBar loadingIndicator, View viewBgColor, RelativeLayout viewImageMagnifier,
			RelativeLayout viewTextEditor) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardBgView = cardBgView;
		this.guidelineInnerBottom = guidelineInnerBottom;
		this.guidelineInnerLeft = guidelineInnerLeft;
		this.guidelineInnerRight = guidelineInnerRight;
		this.guidelineInnerTop = guidelineInnerTop;
		this.guidelineView = guidelineView;
		this.guidelineViginatingBottom = guidelineViginatingBottom;
		this.guidelineViginatingLeft = guidelineViginatingLeft;
		this.guidelineViginatingRight = guidelineViginatingRight;
		this.guidelineViginatingTop = guidelineViginatingTop;
		this.imageHolder = imageHolder;
		this.ivInner = ivInner;
		this.loadingIndicator = loadingIndicator;
		this.viewBgColor = viewBgColor;
		this.viewImageMagnifier = viewImageMagnifier;
		this.viewTextEditor = viewTextEditor;
	}

	@NonNull
	public static InstaxMiniCardCinemaLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default component so every inflate path ends in the same internal call.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InstaxMiniCardCinemaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// All inflate and bind overloads must use the same layout id. If they differ, bind would
		// reject a root produced by inflate.
		return ViewDataBinding.<InstaxMiniCardCinemaLayoutBinding>inflateInternal(inflater, 2131624132, root, attachToRoot, component);
	}

	@NonNull
	public static InstaxMiniCardCinemaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InstaxMiniCardCinemaLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and attachToRoot false. The returned root is detached and gets
		// no parent layout params, so the caller must add it to a container.
		return ViewDataBinding.<InstaxMiniCardCinemaLayoutBinding>inflateInternal(inflater, 2131624132, null, false, component);
	}

	public static InstaxMiniCardCinemaLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InstaxMiniCardCinemaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of a hierarchy inflated from this layout.
		return (InstaxMiniCardCinemaLayoutBinding) ViewDataBinding.bind(component, view, 2131624132);
	}
}
