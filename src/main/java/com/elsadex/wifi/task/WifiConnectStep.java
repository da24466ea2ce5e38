package com.elsadex.wifi.task;

/**
 * Same constant names as TaskStage, but a separate type whose values never equal TaskStage values.
 */
public enum WifiConnectStep {
    START,
    COMPLETED
}
