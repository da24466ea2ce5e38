/*
 * Click listener for the color picker fragment that passes each click and its view to the
 * fragment's OK or cancel handler, chosen by the selector given at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments;

import android.view.View;

// Lambda for OnClickListener { ColorPickerFragment.onOkClicked() ; ColorPickerFragment.onCancelClicked() }

public final class ColorPickerClickHandler implements View.OnClickListener {

    public final int selector;
    public final ColorPickerFragment fragment;

    public ColorPickerClickHandler(ColorPickerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0 :
                ColorPickerFragment.onOkClicked(fragment, view);
                break;
            // Any selector other than 0 acts as cancel.
            default:
                ColorPickerFragment.onCancelClicked(fragment, view);
                break;
        }
    }
}
