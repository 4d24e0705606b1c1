// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus; the served 1.8.0 has another API): one LiveData per
// key, delivered on the main thread to observers whose owner is active; observe skips values posted before
// it subscribed, observeSticky also gets the last one.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    private final Map<String, Observable<Object>> bus = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> observable = bus.get(key);
        if (observable == null) {
            observable = new Observable<>();
            bus.put(key, observable);
        }
        return (Observable<T>) observable;
    }

    public static class Observable<T> {
        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        private int version;

        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                set(value);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> set(value));
            }
        }

        public void postDelay(final T value, long delay) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> set(value), delay);
        }

        private void set(T value) {
            version++;
            liveData.setValue(value);
        }

        public void observe(LifecycleOwner owner, final Observer<T> observer) {
            final int start = version;
            liveData.observe(owner, value -> {
                if (version > start) observer.onChanged(value);
            });
        }

        public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
            liveData.observe(owner, observer);
        }
    }
}
