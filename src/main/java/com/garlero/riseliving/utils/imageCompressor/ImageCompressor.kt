package com.garlero.riseliving.utils.imageCompressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shrinks photos before upload: at most MAX_SIDE pixels on the longer side, JPEG at QUALITY,
 * written to the app's cache under the given name.
 */
class ImageCompressor private constructor(private val context: Context) {

    /**
     * Emits the compressed file, or an error when the image can't be read or written.
     */
    fun compressToFileAsObservable(file: File, fileName: String): Observable<File> {
        return Observable.fromCallable { compressToFile(file, fileName) }
    }

    @Throws(IOException::class)
    fun compressToFile(file: File, fileName: String): File {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        var sample = 1
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2
        }
        options.inSampleSize = sample
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            ?: throw IOException("Cannot decode ${file.absolutePath}")
        val folder = File(context.cacheDir, "compressed")
        folder.mkdirs()
        val output = File(folder, fileName)
        FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return output
    }

    companion object {
        const val MAX_SIDE = 1280
        const val QUALITY = 80

        @Volatile
        private var instance: ImageCompressor? = null

        @JvmStatic
        fun getInstance(context: Context): ImageCompressor {
            return instance ?: synchronized(this) {
                instance ?: ImageCompressor(context.applicationContext).also { instance = it }
            }
        }
    }
}
