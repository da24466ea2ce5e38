/*
 * START and COMPLETED are the only two constants declared.
 */
package com.elsadex.bluetooth.task;

public enum WifiShutDownCommand {
    START,
    COMPLETED
}
