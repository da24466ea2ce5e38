package com.elsadex.bluetooth.task;

/**
 * Same constants as SetColorCommand, but the two types don't interchange.
 */
public enum SetColorDoubleCommand {
    UPDATE_COLOR,
    COMPLETED
}
