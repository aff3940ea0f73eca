package com.quametia.sync.utils.event.helper;

/**
 * Constant order fixes ordinal(); add new values at the end to keep existing ordinals.
 */
public enum  Status {
    /**
     * All actions for the event have successfully completed.
     */
    SUCCESS,
    /**
     * All actions for the event have failed.
     */
    ERROR,
    /**
     * The event action is currently in progress.
     */
    LOADING,
    /**
     * The event was partially run.
     */
    WARN
}
