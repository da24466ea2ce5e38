package com.elsadex.wifi.task;

/**
 * Same constant names as WifiConnectStep, but a separate type whose values never equal WifiConnectStep values.
 */
public enum WifiDisconnectStep {
    START,
    COMPLETED
}
