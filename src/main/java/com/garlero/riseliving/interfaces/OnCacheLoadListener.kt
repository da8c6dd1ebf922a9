package com.garlero.riseliving.interfaces

/** Receives the rows a screen read from the local store, before or instead of the server's. */
interface OnCacheLoadListener<T> {
    fun onResponse(response: List<T>)
}
