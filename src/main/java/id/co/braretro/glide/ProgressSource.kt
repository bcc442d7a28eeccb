package id.co.braretro.glide

import progress.ProgressInfo
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

/**
 * Track Input Stream response to capture download progress.
 */
internal class ProgressSource(
        delegate: Source,
        private val progressInfo: ProgressInfo
) : ForwardingSource(delegate) {

    /** the bytes read so far */
    private var bytesRead = 0L

    /**
     * Every read updates the tracker, including the final end-of-stream read.
     */
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        val contentLength = progressInfo.lengthProvider.length()

        // At end of stream the count is set to the content length, so the last update reports
        // completion.
        if (read.toInt() == -1) { // this source is exhausted
            bytesRead = contentLength
        } else {
            bytesRead += read
        }

        // update progress internally
        progressInfo.tracker.update(progressInfo.url, bytesRead, contentLength)
        return read
    }
}
