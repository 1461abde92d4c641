/*
 * Loads a URL into an ImageView through GlideManager and builds the GlideOptions for that request.
 * loadImage adds two transitions and then applies the options that buildOptions produces.
 * loadRoundedImage combines the two with a grey placeholder and rounded corners.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.image.scanner.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {
    fun loadImage(context: Context, url: String?, options: GlideOptions, view: ImageView) {
        // A destroyed Activity gets no load at all, while any other context, such as the
        // application, always goes ahead.
        if (context is Activity && context.isDestroyed) {
            return
        }
        val config = ImageConfig.Builder()
            .setCacheable(true)
            .build()
        GlideManager.with(context)
            .load(url)
            .transition(RequestHelper().defaultOptions())
            .transition(RequestHelper.fromConfig(config))
            .apply(options)
            .into(view)
    }


    fun buildOptions(
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int,
        noCrossFade: Boolean,
        transition: ImageTransformation<Bitmap>?,
        cacheStrategy: CacheStrategy = CacheStrategy.ALL
    ): GlideOptions {
        val options = GlideOptions().centerCrop()
            .placeholder(placeholder)
            .error(error)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(cacheStrategy)
        if (noCrossFade) {
            options.disableCrossFade()
        }
        // A null transformation leaves only the base options, and otherwise the transformation is
        // paired with a CrossFadeTransition.
        if (null != transition) {
            options.addTransition(CrossFadeTransition(), transition)
        }
        return options
    }

    /**
     * The same colour is used for the placeholder and the error image, cross-fade stays on, and
     * all corners are rounded; borderSize is passed as the transformation's second argument.
     */
    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, roundRadius: Int, borderSize: Int) {
        loadImage(
            context,
            url,
            buildOptions(
                R.color.color_9e9e9e,
                R.color.color_9e9e9e,
                false,
                RoundedCornersTransformation(roundRadius, borderSize, RoundedCornersTransformation.CornerType.ALL)
            ),
            imageView
        )
    }
}
