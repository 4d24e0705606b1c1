// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus; the served 1.8.0 has another API): one LiveData per
// key, delivered on the main thread to observers whose owner is active; observe skips values posted before
// it subscribed, observeSticky also gets the last one; observeForever gets each later value, whatever the
// screen's state, until removeObserver. One key may carry values of several types (a settle-in screen gets
// a city and a real-name result under one key): an observer gets those of its type.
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
    private final Map<String, Channel> bus = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Channel channel = bus.get(key);
        if (channel == null) {
            channel = new Channel();
            bus.put(key, channel);
        }
        return new Observable<>(channel, type);
    }

    private static final class Channel {
        final MutableLiveData<Object> liveData = new MutableLiveData<>();
        final Map<Observer<?>, Observer<Object>> forever = new HashMap<>();
        int version;
    }

    public static class Observable<T> {
        private final Channel channel;
        private final Class<T> type;

        Observable(Channel channel, Class<T> type) {
            this.channel = channel;
            this.type = type;
        }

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
            channel.version++;
            channel.liveData.setValue(value);
        }

        private Observer<Object> filtered(final Observer<T> observer, final int start) {
            return value -> {
                if (channel.version > start && (value == null || type.isInstance(value))) observer.onChanged(type.cast(value));
            };
        }

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            channel.liveData.observe(owner, filtered(observer, channel.version));
        }

        public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
            channel.liveData.observe(owner, filtered(observer, -1));
        }

        public void observeForever(Observer<T> observer) {
            Observer<Object> wrapper = filtered(observer, channel.version);
            channel.forever.put(observer, wrapper);
            channel.liveData.observeForever(wrapper);
        }

        public void removeObserver(Observer<T> observer) {
            Observer<Object> wrapper = channel.forever.remove(observer);
            if (wrapper != null) channel.liveData.removeObserver(wrapper);
        }
    }
}
