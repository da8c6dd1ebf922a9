package com.garlero.riseliving.interfaces

import android.graphics.Bitmap

/**
 * Outcome of loading a picture as a bitmap. After every load onBitmapLoaded is called, with null on
 * failure; before it, onBitmapSuccess on success or onBitmapError on failure. Implement the ones
 * you need.
 */
interface OnBitmapLoadListener {
    fun onBitmapLoaded(bitmap: Bitmap?) {}

    fun onBitmapSuccess(resource: Bitmap) {}

    fun onBitmapError() {}
}
