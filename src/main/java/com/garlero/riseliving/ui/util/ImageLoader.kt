package com.garlero.riseliving.ui.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.garlero.riseliving.interfaces.OnBitmapLoadListener
import com.garlero.riseliving.utils.CacheUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads images off the main thread (OkHttp for URLs, the file system for local paths), scales them
 * down to the size asked for and hands them over on the main thread. Loaded URLs are kept in
 * CacheUtils.lru under the full URL.
 */
object ImageLoader {

    private val client: OkHttpClient by lazy { OkHttpClient() }
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * On success both onBitmapSuccess and onBitmapLoaded(bitmap) are called; on failure both
     * onBitmapError and onBitmapLoaded(null). cacheResult keeps the bitmap in CacheUtils.lru.
     */
    fun loadBitmapWithListener(url: String, width: Int, height: Int, cacheResult: Boolean, listener: OnBitmapLoadListener) {
        executor.execute {
            val bitmap = downloadBitmap(url, width, height)
            mainHandler.post {
                if (bitmap != null) {
                    if (cacheResult) CacheUtils.getInstance(null).lru.put(url, bitmap)
                    listener.onBitmapSuccess(bitmap)
                    listener.onBitmapLoaded(bitmap)
                } else {
                    listener.onBitmapError()
                    listener.onBitmapLoaded(null)
                }
            }
        }
    }

    /**
     * Shows the placeholder at once, then the image when it has loaded.
     */
    fun loadImageWithPlaceholder(imageView: ImageView, url: String, @DrawableRes placeholder: Int) {
        imageView.setImageResource(placeholder)
        loadInto(imageView, url, imageView.width, imageView.height)
    }

    fun loadResizedImage(imageView: ImageView?, url: String, width: Int, height: Int) {
        imageView ?: return
        loadInto(imageView, url, width, height)
    }

    fun loadLocalImage(path: String?, width: Int, height: Int, imageView: ImageView?) {
        if (path.isNullOrEmpty() || imageView == null) return
        imageView.tag = path
        executor.execute {
            val bitmap = decodeFile(path, width, height)
            mainHandler.post {
                if (bitmap != null && imageView.tag == path) imageView.setImageBitmap(bitmap)
            }
        }
    }

    private fun loadInto(imageView: ImageView, url: String, width: Int, height: Int) {
        // The tag ties the request to the view, so a recycled row does not get an older image.
        imageView.tag = url
        CacheUtils.getInstance(null).lru.get(url)?.let {
            imageView.setImageBitmap(it)
            return
        }
        executor.execute {
            val bitmap = downloadBitmap(url, width, height)
            mainHandler.post {
                if (bitmap != null) {
                    CacheUtils.getInstance(null).lru.put(url, bitmap)
                    if (imageView.tag == url) imageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    private fun downloadBitmap(url: String, width: Int, height: Int): Bitmap? {
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val bytes = response.body?.bytes() ?: return null
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                options.inSampleSize = sampleSize(options, width, height)
                options.inJustDecodeBounds = false
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            }
        } catch (e: Exception) {
            Timber.d("ImageLoader: $url $e")
            null
        }
    }

    private fun decodeFile(path: String, width: Int, height: Int): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            options.inSampleSize = sampleSize(options, width, height)
            options.inJustDecodeBounds = false
            BitmapFactory.decodeFile(path, options)
        } catch (e: Exception) {
            Timber.d("ImageLoader: $path $e")
            null
        }
    }

    /**
     * The largest power of two that keeps the decoded image at least as big as width x height.
     */
    fun sampleSize(options: BitmapFactory.Options, width: Int, height: Int): Int {
        var sample = 1
        if (width <= 0 || height <= 0) return sample
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        return sample
    }
}
