package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.GuidelineView;

/**
 * Holds the views of the cinema template layout. It has the same slots as the cinema card binding,
 * except that viewEditor is a ConstraintLayout in the slot where that binding holds a
 * RelativeLayout text editor.
 */
public abstract class InstaxMiniCardCinemaTemplateLayoutBinding extends ViewDataBinding {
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
	public final ConstraintLayout viewEditor;

	@NonNull
	public final RelativeLayout viewImageMagnifier;

	/**
	 * The subclass passes slot entries in this exact order, with viewEditor before
	 * viewImageMagnifier. Any reordering must be mirrored there, or the casts fail.
	 */
	public InstaxMiniCardCinemaTemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView cardBgView, Guideline guidelineInnerBottom, Guideline guidelineInnerLeft,
			Guideline guidelineInnerRight, Guideline guidelineInnerTop, GuidelineView guidelineView,
			Guideline guidelineViginatingBottom, Guideline guidelineViginatingLeft, Guideline guidelineViginatingRight,
			Guideline guidelineViginatingTop, RelativeLayout imageHolder, ImageView ivInner,
			ProgressBar loadingIndicator, View viewBgColor, ConstraintLayout viewEditor,
			RelativeLayout viewImageMagnifier) {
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
		this.viewEditor = viewEditor;
		this.viewImageMagnifier = viewImageMagnifier;
	}

	@NonNull
	public static InstaxMiniCardCinemaTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default component so all inflate paths end in one internal call.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InstaxMiniCardCinemaTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// This layout id must match the one used by the other inflate and bind overloads.
		// Otherwise bind rejects roots created here.
		return ViewDataBinding.<InstaxMiniCardCinemaTemplateLayoutBinding>inflateInternal(inflater, 2131624133, root, attachToRoot, component);
	}

	@NonNull
	public static InstaxMiniCardCinemaTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InstaxMiniCardCinemaTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// The root comes back detached, with no parent layout params applied. The caller is
		// responsible for adding it to a container.
		return ViewDataBinding.<InstaxMiniCardCinemaTemplateLayoutBinding>inflateInternal(inflater, 2131624133, null, false, component);
	}

	public static InstaxMiniCardCinemaTemplateLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InstaxMiniCardCinemaTemplateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of a hierarchy inflated from this layout.
		return (InstaxMiniCardCinemaTemplateLayoutBinding) ViewDataBinding.bind(component, view, 2131624133);
	}
}
