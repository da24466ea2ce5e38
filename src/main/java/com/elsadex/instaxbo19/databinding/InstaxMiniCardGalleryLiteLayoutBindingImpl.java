/*
 * Connects the gallery lite card binding to a view tree. A static table maps eight view ids to
 * slots 1 to 8, mapBindings fills a 9-entry array with the root in slot 0, and the private
 * constructor casts each slot into a parent field. There are no variables, so the dirty flag is
 * set on construction and cleared by executeBindings without any view being updated.
 */
package com.elsadex.instaxbo19.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InstaxMiniCardGalleryLiteLayoutBindingImpl extends InstaxMiniCardGalleryLiteLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The eight entries plus the root slot give the array size of 9 used by mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131428059, 1);
		sViewsWithIds.put(2131428060, 2);
		sViewsWithIds.put(2131428061, 3);
		sViewsWithIds.put(2131428058, 4);
		sViewsWithIds.put(2131429082, 5);
		sViewsWithIds.put(2131428234, 6);
		sViewsWithIds.put(2131429089, 7);
		sViewsWithIds.put(2131427606, 8);
	}

	@NonNull
	private final ConstraintLayout mboundView0;

	public InstaxMiniCardGalleryLiteLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private InstaxMiniCardGalleryLiteLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Worked trace: bindings[6] is cast to ImageView and becomes ivCard, while bindings[5] and
		// bindings[7] become the two plain View fields.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[8]
				, (androidx.constraintlayout.widget.Guideline) bindings[4]
				, (androidx.constraintlayout.widget.Guideline) bindings[1]
				, (androidx.constraintlayout.widget.Guideline) bindings[2]
				, (androidx.constraintlayout.widget.Guideline) bindings[3]
				, (android.widget.ImageView) bindings[6]
				, (android.view.View) bindings[5]
				, (android.view.View) bindings[7]
		);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag, then setRootTag stores this binding on the root view for later
		// bind lookups.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the all-ones starting value with the single bit 0x1L and then requests a
			// rebind.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and stores nothing, because there are no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Only clears the flag, since there are no expressions to apply.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
