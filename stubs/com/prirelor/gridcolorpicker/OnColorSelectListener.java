// Stand-in for the grid colour picker library's OnColorSelectListener (the tree holds only that
// library's R.java; its code is served by no registry here). Colours come as "#AARRGGBB".
package com.prirelor.gridcolorpicker;

public interface OnColorSelectListener {
    /** While the finger moves over the grid or the opacity bar. */
    void onColorChanged(String color);

    /** When the finger is lifted. */
    void afterColorChanged(String color);
}
