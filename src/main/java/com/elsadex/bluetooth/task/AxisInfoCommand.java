/*
 * Holds AXIS_INFO and a COMPLETED marker, declared in that order.
 */
package com.elsadex.bluetooth.task;

public enum AxisInfoCommand {
    AXIS_INFO,
    COMPLETED
}
