package com.elsadex.bluetooth.task;

/**
 * Same constants as ColorUpdateStepCommand, but the two types don't interchange.
 */
public enum ColorUpdateCommand {
    UPDATE_COLOR,
    COMPLETED
}
