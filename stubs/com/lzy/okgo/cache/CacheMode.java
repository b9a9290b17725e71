// Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode, not served).
package com.lzy.okgo.cache;

/** NO_CACHE: never cached; DEFAULT: cached answers live until their local expiry. */
public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
