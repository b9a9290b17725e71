/*
 * Data binding adapters that load images into an ImageView from layout attributes through Glide,
 * with placeholders built by ImageOptions.placeholderOptions. Because requireAll is false, any
 * subset of the listed attributes triggers an adapter, and absent ones arrive as null.
 */
package unnamed

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garrilix.common.helper.ImageOptions

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["loadImg", "defaultImg"], requireAll = false)
    fun loadImage(
        view: ImageView,
        imgUrl: Any?,
        @SuppressLint("UseCompatLoadingForDrawables")
        defaultDrawable: Any?
    ) {
        Glide.with(view)
            .load(imgUrl)
            .apply(ImageOptions.placeholderOptions(defaultDrawable))
            .into(view)
    }


    /**
     *  圆角
     */
    @JvmStatic
    @BindingAdapter(
        value = ["loadRoundedImg", "defaultImg", "roundingRadius"],
        requireAll = false
    )
    fun loadRoundedImage(
        view: ImageView,
        imgUrl: Any?,
        @SuppressLint("UseCompatLoadingForDrawables")
        defaultDrawable: Any?,
        @Dimension(unit = Dimension.DP)
        roundingRadius: Int?
    ) {
        // Any String containing .gif anywhere, such as a.gif?v=2, takes the animated path. That
        // path keeps the placeholder but skips the crop and rounding. Resource ids, Uris and other
        // non-String models always take the static path.
        if (imgUrl is String && imgUrl.contains(".gif")) {
            Glide.with(view)
                .asGif()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(imgUrl)
                .apply(ImageOptions.placeholderOptions(defaultDrawable))
                .into(view)
        } else {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds.
            // The radius is given in dp, falls back to 5 when unset, and is passed through
            // DensityUtils.dpToPx.
            Glide.with(view)
                .load(imgUrl)
                .apply(ImageOptions.placeholderOptions(defaultDrawable))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(DensityUtils.dpToPx(roundingRadius ?: 5))
                    )
                )
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("loadLocalImage")
    fun setLocalImage(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }


}
