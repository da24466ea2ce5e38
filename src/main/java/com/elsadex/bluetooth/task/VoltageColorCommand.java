/*
 * Voltage and color info constants, then COMPLETED and IDLE.
 */
package com.elsadex.bluetooth.task;

public enum VoltageColorCommand {
    VOLTAGE_INFO,
    COLOR_INFO,
    COMPLETED,
    IDLE
}
