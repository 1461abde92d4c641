/*
 * Lets callers run a Glide file load with ImageLoadListener and ImageTarget in place of Glide's
 * listener and target types. with wraps Glide's manager, asFile starts the only chain offered,
 * load and listener each keep the builder Glide returns, and submit starts the load; only what was
 * set before submit reaches it.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/** Loads through Glide, with the app's own listener type. */
object GlideManager {
    @JvmStatic
    fun with(context: Context): Requests = Requests(Glide.with(context))

    class Requests(private val manager: RequestManager) {
        fun asFile(): Request<File> = Request(manager.asFile())
    }

    class Request<T>(private var builder: RequestBuilder<T>) {
        fun load(model: Any?): Request<T> = apply { builder = builder.load(model) }

        /**
         * Each Glide callback is forwarded with its target wrapped, and the listener's Boolean
         * goes back to Glide unchanged.
         */
        fun listener(listener: ImageLoadListener<T>): Request<T> = apply {
            builder = builder.listener(object : RequestListener<T> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean) =
                    listener.onLoadFailed(e, model, ImageTarget(target), isFirstResource)

                // Glide gives a non-null resource here but a possibly null target, which
                // ImageTarget accepts.
                override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean) =
                    listener.onResourceReady(resource, model, ImageTarget(target), dataSource, isFirstResource)
            })
        }

        fun submit(): FutureTarget<T> = builder.submit()
    }
}

/** Hears whether a Glide load worked; true means the listener handled it. */
interface ImageLoadListener<T> {
    fun onResourceReady(resource: T, model: Any?, target: ImageTarget<T>, dataSource: DataSource, isFirstResource: Boolean): Boolean

    fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<T>, isFirstResource: Boolean): Boolean
}

/** The Glide target a load went to. */
class ImageTarget<T>(val target: Target<T>?)
