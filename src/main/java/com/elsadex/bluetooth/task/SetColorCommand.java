package com.elsadex.bluetooth.task;

/**
 * Same constants as SetColorDoubleCommand, yet a distinct enum type.
 */
public enum SetColorCommand {
    UPDATE_COLOR,
    COMPLETED
}
