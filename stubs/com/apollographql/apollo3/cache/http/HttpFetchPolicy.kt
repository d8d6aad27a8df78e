// Small replacement for Apollo 3's HTTP cache module (not served here): the fetch policies the app sets.
package com.apollographql.apollo3.cache.http

enum class HttpFetchPolicy {
    /** Answer from the cache while the stored response is younger than the expire timeout, else from the network (and store it). */
    CacheFirst,
}
