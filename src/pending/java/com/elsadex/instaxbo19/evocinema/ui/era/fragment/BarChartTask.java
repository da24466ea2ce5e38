/*
 * Defers one of two title-selection updates on a bar chart fragment. Variant 0 shows the video
 * title selection and every other variant shows the camera title selection; each receives the
 * stored binding, fragment and index unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment;

import com.elsadex.instaxbo19.databinding.FragmentBarChartBinding;

public final class BarChartTask implements Runnable {
    public final int variant;
    public final FragmentBarChartBinding binding;
    public final BarChartFragment fragment;
    public final int index;

    public BarChartTask(FragmentBarChartBinding binding, BarChartFragment fragment, int index, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                BarChartFragment.showVideoTitleSelection(binding, fragment, index);
                return;
            // Any non-zero variant, including a negative one, ends up here.
            default:
                BarChartFragment.showCameraTitleSelection(binding, fragment, index);
                return;
        }
    }
}
