/*
 * Downloads an image with OkHttp, decodes it to a bitmap, saves it to shared storage, and reports
 * the outcome to an optional LoadCallback on the main thread. downloadImage enqueues the request.
 * Its response handler decodes the stream on the OkHttp thread, then posts to the main thread,
 * where saveBitmap chooses the MediaStore path on Android 11 and later, or a direct file write
 * before that. The callback field is read only when a result is reported, so setCallback must run
 * before the response arrives.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ImageDownloader(context: Context) {
    /**
     * Read at save time; saveToMediaStore reports onError instead of saving when it is null.
     */
    private var context: Context? = context
    private var callback: LoadCallback? = null

    @SuppressLint("SimpleDateFormat")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun saveToMediaStore(bitmap: Bitmap) {
        // One timestamp feeds both the file name and the date columns.
        val now = System.currentTimeMillis();
        val sdf = SimpleDateFormat("yyyyMMdd-HHmmss")
        val timestamp = sdf.format(Date(now))
        val fileName = String.format("jxcd_%s.png", timestamp)
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "jxcd")
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
            put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000)
            put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000)
            // MediaStore dates are in seconds: now + 86,400,000 ms is divided by 1000, so the
            // pending entry expires one day later.
            put(MediaStore.Images.ImageColumns.DATE_EXPIRES, (now + 24 * 60 * 60 * 1000) / 1000)
            // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are being
            // written.
            put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
        }
        // Checked before the insert, so this path never leaves a row behind.
        if (context == null) {
            callback?.onError()
            return
        }
        val contentResolver = context!!.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri == null) {
            callback?.onError()
            return
        }
        try {
            // use closes the stream even when compress fails.
            contentResolver.openOutputStream(uri).use { fos ->
                val success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
                // A false result from compress is turned into an IOException, so the catch below
                // deletes the half-written entry.
                if (!success) {
                    throw IOException("Failed to compress")
                }
            }
            // Clearing leaves only these two changes, so the update publishes the image and drops
            // the expiry without rewriting the other columns.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES)
            contentResolver.update(uri, contentValues, null, null)
            callback?.onSuccess()
        } catch (e: IOException) {
            // Removing the pending row leaves no partial image in the gallery.
            contentResolver.delete(uri, null)
            callback?.onError()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun saveToFile(bitmap: Bitmap) {
        val fileName: String
//      保存图片文件夹路径
        val file: String = Environment.getExternalStorageDirectory().toString()
//      保存图片文件名时间
        val date = Date(System.currentTimeMillis())
        val formatter = SimpleDateFormat("yyyyMMddHHmmss")
        fileName = formatter.format(date)
        // The name has one-second resolution, so a second save within the same second overwrites
        // the earlier file.
        val saveFile = File(file, "$fileName.JPEG")
        try {
            val fos = FileOutputStream(saveFile)
//          Bitmap里面的compress直接压缩图形
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            // The scan broadcast asks the media scanner to index the new file so that galleries
            // can list it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(saveFile)
            intent.data = uri
            context?.sendBroadcast(intent)
            callback?.onSuccess()
        } catch (e: Exception) {
            callback?.onError()
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // API level R (Android 11) and above use MediaStore; older versions write straight to
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveToMediaStore(bitmap)
        } else {
            saveToFile(bitmap)
        }
    }

    fun setCallback(callback: LoadCallback?) {
        this.callback = callback
    }

    fun downloadImage(url: String): ImageDownloader {
        // Each call builds its own client; returning this lets the caller chain setCallback.
        val client = OkHttpClient()
        val request = Request.Builder().url(url).get().build()
        val call = client.newCall(request)
        call.enqueue(object : Callback{
            // OkHttp calls this on a background thread, so the callback is posted to the main
            // thread.
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.runOnMainThread {
                    callback?.onError()
                    Log.d("okhttpDownload", "onFailure: $e")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A response without a body reports neither success nor error.
                if(response.body!=null){
                    val inputStream = response.body!!.byteStream()
                    // Decoding happens before close, because closing the response ends the byte
                    // stream.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val body = response.body
                    val message = String.format("文件类型为%s，文件大小为%d", body
                        ?.contentType().toString(),body?.contentLength())
                    response.close()
                    ThreadUtils.runOnMainThread {
                        // a body that is not a decodable image gives no bitmap
                        if (bitmap == null) {
                            callback?.onError()
                        } else {
                            // The save runs on the main thread, so both the disk and MediaStore
                            // writes happen there.
                            saveBitmap(bitmap)
                        }
                        Log.d("okhttpDownload", "onResponse: $message")
                    }

                }
            }
        })
        return this
    }
}
