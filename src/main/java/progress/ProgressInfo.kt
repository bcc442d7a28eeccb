package progress

import id.co.braretro.glide.ProgressSource
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * A response body that reads through [ProgressSource], so every read of the download reports the
 * bytes read so far for [url] to [tracker].
 */
class ProgressInfo(
    val url: HttpUrl,
    private val body: ResponseBody,
    val tracker: ProgressTracker
) : ResponseBody() {

    /** The total the progress is measured against: the wrapped body's length, -1 when unknown. */
    val lengthProvider = LengthProvider { body.contentLength() }

    private val progressSource: BufferedSource by lazy { ProgressSource(body.source(), this).buffer() }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun source(): BufferedSource = progressSource

    fun interface LengthProvider {
        fun length(): Long
    }
}
