/*
 * Connects the cinema card binding to a real view tree. A static table maps each view id in the
 * layout to a slot in a 17-entry array, mapBindings walks the tree once to fill that array, and
 * the private constructor casts each slot into the matching parent field, with slot 0 holding the
 * root ConstraintLayout. There are no variables or observable fields, so the rebind cycle only
 * moves a dirty flag: the constructor marks it, a rebind is requested, and executeBindings clears
 * it without touching any view.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InstaxMiniCardCinemaLayoutBindingImpl extends InstaxMiniCardCinemaLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Keys are view ids and values are array slots. Slots 1 to 16 are used here and slot 0 is
		// kept for the root, which is why mapBindings is asked for 17 entries.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131428059, 1);
		sViewsWithIds.put(2131428060, 2);
		sViewsWithIds.put(2131428061, 3);
		sViewsWithIds.put(2131428058, 4);
		sViewsWithIds.put(2131428023, 5);
		sViewsWithIds.put(2131428024, 6);
		sViewsWithIds.put(2131428025, 7);
		sViewsWithIds.put(2131428022, 8);
		sViewsWithIds.put(2131429082, 9);
		sViewsWithIds.put(2131428253, 10);
		sViewsWithIds.put(2131428119, 11);
		sViewsWithIds.put(2131429096, 12);
		sViewsWithIds.put(2131429090, 13);
		sViewsWithIds.put(2131428057, 14);
		sViewsWithIds.put(2131428357, 15);
		sViewsWithIds.put(2131427606, 16);
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	public InstaxMiniCardCinemaLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array is built inline as an argument because Java requires the this(...) call to
		// come first.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private InstaxMiniCardCinemaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Worked trace: the view whose id maps to slot 8 arrives as bindings[8] and becomes
		// guidelineInnerBottom. If a view of another type sits in that slot, its cast throws
		// ClassCastException here.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[16]
				, (androidx.constraintlayout.widget.Guideline) bindings[8]
				, (androidx.constraintlayout.widget.Guideline) bindings[5]
				, (androidx.constraintlayout.widget.Guideline) bindings[6]
				, (androidx.constraintlayout.widget.Guideline) bindings[7]
				, (com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.GuidelineView) bindings[14]
				, (androidx.constraintlayout.widget.Guideline) bindings[4]
				, (androidx.constraintlayout.widget.Guideline) bindings[1]
				, (androidx.constraintlayout.widget.Guideline) bindings[2]
				, (androidx.constraintlayout.widget.Guideline) bindings[3]
				, (android.widget.RelativeLayout) bindings[11]
				, (android.widget.ImageView) bindings[10]
				, (android.widget.ProgressBar) bindings[15]
				, (android.view.View) bindings[9]
				, (android.widget.RelativeLayout) bindings[13]
				, (android.widget.RelativeLayout) bindings[12]
		);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The root's tag is cleared, then setRootTag records this binding on the root view, so a
		// later bind on that view can find this instance.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so the first rebind runs; with nothing bound, that rebind only
		// resets the flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1L is the only bit this binding uses, and it replaces the all-ones starting value.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reads under the same lock that invalidateAll and executeBindings use when they
			// write, so the flag is seen consistently across threads.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and stores nothing, because this binding has no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a local field count of 0, no observable fields are registered, so there is no
		// change to react to.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clears all pending work. There are no expressions to evaluate, so no view is
			// updated.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
