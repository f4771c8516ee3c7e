/*
 * Loads http and https image requests synchronously through the downloader's OkHttp client,
 * turning a flag word into a Cache-Control header. Non-2xx replies and empty cached replies fail
 * with exceptions. A successful reply yields its body source, tagged by whether it came from cache
 * or from the network. Network downloads with a known size report that size to the dispatcher's
 * handler, and retries are limited to two and allowed only when network info is absent or
 * connected.
 */
package app.network3

import android.net.NetworkInfo
import android.os.Handler

import imageresults.LoadResult

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.connection.RealCall

class OkHttpRequestHandler(downloader: OkHttpDownloader, @JvmField val handlerProvider: RequestDispatcher) :
    ImageRequestHandler() {
    @JvmField
    val clientProvider: ImageDownloader = downloader

    override fun canHandle(request: ImageRequest): Boolean {
        val scheme: String? = request.uri.scheme
        return "http" == scheme || "https" == scheme
    }

    override fun retryCount(): Int {
        return 2
    }

    /**
     * Bit 4 forces the cache and overrides bits 1 (no-cache) and 2 (no-store). Example: i = 3
     * sends no-cache and no-store, i = 0 sends no Cache-Control header, and i = 8 builds an empty
     * CacheControl whose empty string removes the header.
     */
    override fun load(request: ImageRequest, i: Int): LoadResult {
        var cacheControl: CacheControl?
        if (i != 0) {
            cacheControl =
                if ((i and 4) != 0) {
                    CacheControl.FORCE_CACHE
                } else {
                    val builder: CacheControl.Builder = CacheControl.Builder()
                    if ((i and 1) != 0) {
                        builder.noCache()
                    }
                    if ((i and 2) != 0) {
                        builder.noStore()
                    }
                    builder.build()
                }
        } else {
            cacheControl = null
        }
        val builder2: Request.Builder = Request.Builder()
        builder2.url(request.uri.toString())
        if (cacheControl != null) {
            val cacheControl2: String = cacheControl.toString()
            if (cacheControl2.isEmpty()) {
                builder2.removeHeader("Cache-Control")
            } else {
                builder2.header("Cache-Control", cacheControl2)
            }
        }
        val httpRequest: Request = builder2.build()
        val client: OkHttpClient = (clientProvider as OkHttpDownloader).client
        val execute: Response = client.newCall(httpRequest).execute()
        val e: ResponseBody = execute.body!!
        val i2: Int = execute.code
        if (200 > i2 || i2 >= 300) {
            e.close()
            throw HttpStatusException("HTTP $i2")
        }
        // 3 marks a network response and 2 one served from cache; this code is passed on in the
        // LoadResult.
        var i3: Int = if (execute.cacheResponse == null) 3 else 2
        if (i3 == 2 && e.contentLength() == 0L) {
            e.close()
            throw ZeroContentLengthException("Received response with 0 content-length header.")
        }
        // Only network downloads with a positive length are reported, as message 4 carrying the
        // byte count; an unknown length of -1 is skipped.
        if (i3 == 3 && e.contentLength() > 0L) {
            val a3: Long = e.contentLength()
            val handler: Handler = handlerProvider.handler
            val obtainMessage = handler.obtainMessage(4, a3)
            handler.sendMessage(obtainMessage)
        }
        return LoadResult(e.source(), i3)
    }

    override fun shouldRetry(networkInfo: NetworkInfo?): Boolean {
        return networkInfo == null || networkInfo.isConnected
    }
}
