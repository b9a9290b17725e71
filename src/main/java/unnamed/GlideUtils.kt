/*
 * Loads images into an ImageView through Glide with preset placeholder styles. The init block
 * builds two shared RequestOptions, gray and white, and each uses one color resource as its
 * placeholder, error and fallback image. loadRounded and loadGray reuse the gray set and loadWhite
 * uses the white one, while the other loaders build their own options or use none. Every method
 * does nothing when the context is null.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object GlideUtils {
    /**
     * Built once in init and only read afterwards; every loadRounded and loadGray call reuses it.
     */
    private var grayOptions: RequestOptions
    private var whiteOptions: RequestOptions
    /**
     * Crops to a circle, with no placeholder, error or fallback image.
     */
    fun loadCircle(context: Context?, url: Any, imageView: ImageView) {
        if (context != null) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    /**
     * 加载圆角图片，使用灰色占位
     *
     * @param context
     * @param url
     * @param imageView
     * @param dp        圆角半径，单位px
     */
    fun loadRounded(context: Context?, url: Any, imageView: ImageView, dp: Int) {
        // dp goes to RoundedCorners unconverted, so it acts as a pixel radius. CenterCrop runs
        // first, so the corners are cut from the already cropped image.
        if (context != null) {
            Glide.with(context)
                .load(url)
                .apply(grayOptions)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp)))
                .into(imageView)
        }
    }

    /**
     * 使用白色占位显示图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    fun loadWhite(context: Context?, url: Any, imageView: ImageView) {
        if (context != null) {
            Glide.with(context)
                .load(url)
                .apply(whiteOptions)
                .into(imageView)
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param dp        单位dp
     */
    fun loadRoundedCorners(
        context: Context?,
        url: Comparable<*>?,
        imageView: ImageView,
        dp: Float
    ) {
        // Converts dp with dpToPx and builds fresh options on each call. Under Glide's rules, a
        // null url shows the gray fallback image.
        if (context != null) {
            val color = R.color.gray
            val options =
                RequestOptions.bitmapTransform(RoundedCorners(dpToPx(dp)))
                    .placeholder(color) // 占位图
                    .error(color)       // 错误图
                    .fallback(color)    // url为空时显示的图
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }

    /**
     * 普通加载,无默认图
     *
     * @param context
     * @param url
     * @param imageView
     */
    fun loadPlain(context: Context?, url: Any, imageView: ImageView) {
        if (context != null) {
            Glide.with(context)
                .load(url)
                .into(imageView)
        }
    }

    /**
     * 使用灰色占位加载图片
     *
     * @param url
     */
    fun loadGray(context: Context?, url: Any, imageView: ImageView) {
        if (context != null) {
            Glide.with(context)
                .load(url)
                .apply(grayOptions)
                .into(imageView)
        }
    }

    /**
     * Runs once, on first access to the object. The color variable is reassigned, so both option
     * sets get the same placeholder, error and fallback setup.
     */
    init {
        var color = R.color.gray
        grayOptions = RequestOptions()
            .placeholder(color)
            .error(color)
            .fallback(color)
        color = R.color.white
        whiteOptions = RequestOptions()
            .placeholder(color)
            .error(color)
            .fallback(color)
    }
}
