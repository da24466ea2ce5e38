// Stand-in for MPAndroidChart's Description (not served by any registry here): whether the chart
// shows its description text. This stand-in keeps the setting but draws no description.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
