/*
 * A single callback that takes a suggested text size and the available rectangle, and returns an
 * int.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

public interface TextSizeTester {
   int onTestSize(int suggestedSize, @NotNull RectF availableSpace);
}
