/*
 * Adapts a RequestObserver to the lifecycle Observer of the base event. observe passes each
 * non-null Resource value through unchanged.
 */
package com.quametia.sync.utils.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.quametia.sync.utils.event.helper.Resource;

public class SingleRequestEvent<T> extends SingleLiveEvent<Resource<T>> {

    public void observe(LifecycleOwner owner, final RequestObserver<T> observer) {
        super.observe(owner, new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> t) {
                // Null values are skipped, so onRequestReceived never gets a null Resource.
                if (t == null) return;
                observer.onRequestReceived(t);
            }
        });
    }

    public interface RequestObserver<T> {
        void onRequestReceived(Resource<T> t);
    }
}
