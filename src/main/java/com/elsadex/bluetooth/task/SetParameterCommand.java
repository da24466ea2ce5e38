/*
 * SET_PARAMETER and COMPLETED are the only two constants declared.
 */
package com.elsadex.bluetooth.task;

public enum SetParameterCommand {
    SET_PARAMETER,
    COMPLETED
}
