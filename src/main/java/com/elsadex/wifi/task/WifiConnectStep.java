package com.elsadex.wifi.task;

/**
 * Same constant names as WifiDisconnectStep, but a separate type whose values never equal WifiDisconnectStep values.
 */
public enum WifiConnectStep {
    START,
    COMPLETED
}
