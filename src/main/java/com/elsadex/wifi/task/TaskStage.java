package com.elsadex.wifi.task;

/**
 * Same constant names as TaskPhase, but a separate type whose values never equal TaskPhase values.
 */
public enum TaskStage {
    START,
    COMPLETED
}
