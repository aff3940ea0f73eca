package com.quametia.sync.utils.event;

/**
 * A single-delivery event for user actions, such as the view that was clicked.
 */
public class SingleActionEvent<T> extends SingleLiveEvent<T> {
}
