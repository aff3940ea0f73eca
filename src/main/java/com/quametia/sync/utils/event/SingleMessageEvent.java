/*
 * Lets a screen observe messages that are either text or a resource id. observe wraps a
 * MessageObserver in a lifecycle Observer on the base event, and each value goes to the matching
 * overload.
 */
package com.quametia.sync.utils.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class SingleMessageEvent extends SingleLiveEvent<Object> {

    public void observe(LifecycleOwner owner, final MessageObserver observer) {
        super.observe(owner, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Null values are dropped, and so are values that are neither a String nor an
                // Integer.
                if (o == null) return;
                // An exception thrown by the observer is printed and swallowed, so it does not
                // reach the caller that dispatched the value.
                try {
                    if (o instanceof String)
                        observer.onMessageReceived((String) o);
                    else if (o instanceof Integer)
                        observer.onMessageReceived((Integer) o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface MessageObserver {
        void onMessageReceived(String message);
        void onMessageReceived(int messageResourceId);
    }
}
