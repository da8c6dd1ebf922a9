package com.garlero.riseliving.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache

/**
 * One in-memory bitmap cache for the app, keyed by full image URL, sized to an eighth of the heap.
 */
class CacheUtils private constructor() {

    val lru: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(cacheSizeKb()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    companion object {
        @Volatile
        private var instance: CacheUtils? = null

        private fun cacheSizeKb(): Int = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()

        @JvmStatic
        fun getInstance(context: Context?): CacheUtils {
            return instance ?: synchronized(this) {
                instance ?: CacheUtils().also { instance = it }
            }
        }
    }
}
