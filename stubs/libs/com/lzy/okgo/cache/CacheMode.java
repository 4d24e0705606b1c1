// Stand-in for OkGo's CacheMode: FIRST_CACHE_THEN_REQUEST answers the cached copy first, then the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
