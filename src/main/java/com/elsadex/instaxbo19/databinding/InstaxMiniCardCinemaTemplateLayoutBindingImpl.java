/*
 * Connects the template card binding to a view tree in the same way as the cinema card binding. A
 * static id-to-slot table lets mapBindings fill a 17-entry array in one pass, and the private
 * constructor casts each slot into a parent field. The one difference is slot 12, which maps a
 * different view id and is cast to ConstraintLayout for viewEditor. The binding has no variables,
 * so the dirty flag is set on construction and cleared by executeBindings without any view being
 * changed.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InstaxMiniCardCinemaTemplateLayoutBindingImpl extends InstaxMiniCardCinemaTemplateLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots run from 1 to 16, with slot 0 kept for the root. The sixteen entries plus the root
		// give the 17 passed to mapBindings.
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
		// Unlike the cinema card table, slot 12 maps a different id, and the constructor reads
		// this slot as the editor ConstraintLayout.
		sViewsWithIds.put(2131429087, 12);
		sViewsWithIds.put(2131429090, 13);
		sViewsWithIds.put(2131428057, 14);
		sViewsWithIds.put(2131428357, 15);
		sViewsWithIds.put(2131427606, 16);
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	public InstaxMiniCardCinemaTemplateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings runs inside the this(...) argument because Java requires the constructor
		// call to come first.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private InstaxMiniCardCinemaTemplateLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Worked trace: bindings[12] is cast to ConstraintLayout and fills viewEditor. A layout
		// that puts a RelativeLayout under that id would fail this cast at construction.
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
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
				, (android.widget.RelativeLayout) bindings[13]
		);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag, then setRootTag records this binding on the root so that a later
		// bind on the same view can return it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and schedules the first rebind, which only clears the flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the all-ones starting value with the single bit 0x1L used by this
			// binding.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The read shares the lock used by the writers in invalidateAll and executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports success for any id and keeps nothing, because the layout declares no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields were registered, so every call returns false.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Resets the flag only, since no binding expressions exist to apply to views.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
