/*
 * Binds an ImageView to ImageData values: setValue and setImage funnel into setImageData, which
 * picks a display path by the data's runtime type. Depending on the type, it sets a URI or
 * resource directly, posts a task, or loads a string path through the shared ImageLoader. The
 * imageLoaded flag and placeholderRes are shared state: loaders set imageLoaded, clearImage resets
 * it, and updatePlaceholder only paints the placeholder while it is false. So applyPlaceholder can
 * come before or after the data without covering a shown image.
 */
package app.ui.binding

import android.app.Activity
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.data2.EmptyDataSource
import app.data2.UriImageSource
import app.dispatch6.DelegatingAdapter
import app.network3.CacheKeys
import app.network3.FadeDrawable
import app.network3.ImageLoader
import app.network3.ImageRequest
import app.network3.LoadAction
import app.network3.LoadRequest
import app.network3.MemoryEntry
import app.screens.TaskRunnable
import app.cache.LruMap
import imagedata.ImageData
import imagedata.PlaceholderData
import util.keys.StringKey
import util.keys.TreeMapKey
import ui.views.ImageValueWidget
import java.lang.ref.WeakReference

open class ImageWidget : ViewBinder, ImageValueWidget, sm.MutableValue {
    /**
     * Last value accepted by setImageData; an equal non-null value on the next call returns early
     * without reloading.
     */
    @JvmField var imageData: ImageData? = null
    /**
     * Resource id shown while no image is loaded; null means the view is cleared instead.
     */
    var placeholderRes: Int? = null
    /**
     * True once an image is on screen; gates updatePlaceholder so a placeholder does not replace
     * it.
     */
    var imageLoaded = false

    constructor(view: ImageView) : super(view)

    constructor(activity: Activity, id: Int) : super(activity, id)

    constructor(parent: View, id: Int) : super(parent, id)

    final override fun setValue(value: Any?) {
        setImageData(value as ImageData?)
    }

    /** An image given as an ImageValue (a presenter's image property) shows its source. */
    override fun setImage(image: images.ImageValue<*>?) {
        setValue(image?.source)
    }

    /**
     * Cancels any loader request bound to this view, then falls back to the placeholder; throws
     * IllegalArgumentException when the view is null.
     */
    fun clearImage() {
        val imageLoader = ImageLoader.instance()
        val imageView = view as ImageView?
        if (imageView == null) {
            throw IllegalArgumentException("view cannot be null.")
        }
        imageLoader.cancelRequest(imageView)
        imageLoaded = false
        updatePlaceholder()
    }

    /**
     * Loads a path or URI string through ImageLoader: null clears and blank throws. A memory-cache
     * hit is shown at once, while a miss is handed to the loader as a LoadAction. Must run on the
     * main thread.
     */
    fun loadImage(data: String?) {
        if (data == null) {
            clearImage()
            return
        }
        val imageLoader = ImageLoader.instance()
        // Whitespace-only input such as two spaces trims to empty and is rejected.
        if (data.trim { it <= ' ' }.isEmpty()) {
            throw IllegalArgumentException("Path must not be empty.")
        }
        val request = ImageRequest(imageLoader, Uri.parse(data))
        request.usePlaceholder = false
        request.fadeIn = true

        val view = view
        val target = view as ImageView?
        val ref = WeakReference(this)
        // The size resolver holds this widget only through a weak reference, so a queued load does
        // not keep the widget from being collected.
        val sizeResolver = DelegatingAdapter(ref)

        val holder = request.holder
        val uri = holder.data as Uri?
        System.nanoTime()
        // Checked after the request objects are built but before any view or cache access.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw IllegalStateException("Method call should happen from the main thread.")
        }
        if (target == null) {
            throw IllegalArgumentException("Target must not be null.")
        }
        if (uri == null) {
            imageLoader.cancelRequest(target)
            if (request.usePlaceholder) {
                target.setImageDrawable(null)
                if (target.drawable is Animatable) {
                    (target.drawable as Animatable).start()
                }
            }
        } else {
            ImageRequest.nextId.getAndIncrement()
            if (holder.count == 0) {
                holder.count = 2
            }
            val loadRequest = LoadRequest(uri, holder.count)

            // Cache key is the uri followed by a newline.
            val keyBuilder = CacheKeys.keyBuilder
            val uriString = uri.toString()
            keyBuilder.ensureCapacity(uriString.length + 50)
            keyBuilder.append(uriString)
            keyBuilder.append('\n')
            // For the uri a.png the key is a.png followed by one newline character; the same
            // string is used for the cache lookup and passed to LoadAction.
            val cacheKeyString = keyBuilder.toString()
            // The builder is shared through CacheKeys, so it is emptied right after the key is
            // read; otherwise the next key would start with this one.
            keyBuilder.setLength(0)

            val dispatcher = imageLoader.dispatcher
            // Looks up the key directly in the cache's LruMap; only the bitmap of a found entry is
            // used.
            val entry = (imageLoader.memoryCache.entries as LruMap).get(cacheKeyString) as MemoryEntry?
            val bitmap = entry?.bitmap
            if (bitmap != null) {
                dispatcher.handler.sendEmptyMessage(0)
            } else {
                dispatcher.handler.sendEmptyMessage(1)
            }

            if (bitmap != null) {
                imageLoader.cancelRequest(target)
                val context = imageLoader.context
                val fadeIn = request.fadeIn
                val drawable = target.drawable
                // The current drawable is stopped if animated and passed, with the cached bitmap
                // and fadeIn, to FadeDrawable.
                if (drawable is Animatable) {
                    drawable.stop()
                }
                target.setImageDrawable(FadeDrawable(context, bitmap, drawable, 1, fadeIn))
                // Goes through the weak reference, like the queued load, and marks the image
                // loaded only if the widget still exists.
                val widget = ref.get()
                if (widget != null) {
                    widget.imageLoaded = true
                }
            } else {
                if (request.usePlaceholder) {
                    target.setImageDrawable(null)
                    if (target.drawable is Animatable) {
                        (target.drawable as Animatable).start()
                    }
                }
                // On a miss imageLoaded is left unchanged here; the LoadAction gets the view, the
                // key and the weak size resolver.
                imageLoader.executeAction(
                    LoadAction(imageLoader, target, loadRequest, cacheKeyString, sizeResolver, request.fadeIn)
                )
            }
        }
        // The requested string is stored as the view's tag on both hits and misses.
        view.tag = data
    }

    fun setImageData(data: ImageData?) {
        // Skips work when the same non-null data is bound again; a null imageData never
        // short-circuits, so null followed by null clears twice.
        if (imageData != null && imageData == data) return
        imageData = data
        if (data == null) {
            clearImage()
            return
        }
        // Dispatch is by runtime type: direct sources set imageLoaded themselves, StringKey goes
        // through loadImage, TreeMapKey is deferred to the view's message queue, and any other
        // type throws.
        when (data) {
            is UriImageSource -> {
                val uri = data.uri
                if (uri == null) {
                    clearImage()
                    return
                }
                (view as ImageView).setImageURI(uri)
                imageLoaded = true
            }
            is EmptyDataSource -> {
                (view as ImageView).setImageResource(data.key)
                imageLoaded = true
            }
            is StringKey -> loadImage(data.value)
            // A phone code's flag (the Pix account form's region flag) is its drawable.
            is app.data2.FlagImage -> {
                (view as ImageView).setImageResource(data.resId)
                imageLoaded = true
            }
            is TreeMapKey -> {
                view.post(TaskRunnable(22, this, data))
            }
            else -> {
                throw RuntimeException("Not supported ImageData consumed into AndroidImageDataViewWidget")
            }
        }
    }

    fun updatePlaceholder() {
        // Does nothing once an image is shown; otherwise shows placeholderRes or, with none set,
        // an empty view.
        if (!imageLoaded) {
            val res = placeholderRes
            if (res != null) {
                (view as ImageView).setImageResource(res)
            } else {
                (view as ImageView).setImageDrawable(null)
            }
        }
    }

    final override fun applyPlaceholder(data: PlaceholderData?) {
        // Only an EmptyDataSource supplies a placeholder id; any other data, or null, clears it,
        // and the view is repainted at once if no image is loaded.
        placeholderRes = (data as? EmptyDataSource)?.key
        updatePlaceholder()
    }
}
