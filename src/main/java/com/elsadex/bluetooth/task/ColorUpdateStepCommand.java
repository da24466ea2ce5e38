package com.elsadex.bluetooth.task;

/**
 * Same constants as SetColorDoubleCommand, yet a distinct enum type.
 */
public enum ColorUpdateStepCommand {
    UPDATE_COLOR,
    COMPLETED
}
