// Stand-in for top.defaults:colorpicker's ColorObserver (not served by any registry here).
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
