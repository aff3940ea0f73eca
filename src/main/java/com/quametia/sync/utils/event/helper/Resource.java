package com.quametia.sync.utils.event.helper;

import androidx.annotation.Nullable;

/**
 * The outcome of a request: its status, its data and a message.
 */
public class Resource<T> {
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    public Resource(Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
}
