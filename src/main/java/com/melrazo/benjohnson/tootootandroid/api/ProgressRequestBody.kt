/*
 * Wraps an OkHttp request body so that every chunk written during upload is counted and reported
 * to a listener as progress.
 */
package com.melrazo.benjohnson.tootootandroid.api

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class ProgressRequestBody(delegate: RequestBody, listener: Listener) : RequestBody() {

    protected var delegate: RequestBody
    protected var listener: Listener
    protected lateinit var countingSink: CountingSink

    protected var bytesWritten: Long = 0

    init {
        this.delegate = delegate
        this.listener = listener
    }

    /**
     * Returns -1, which OkHttp treats as an unknown length, if the wrapped body throws.
     */
    override fun contentLength(): Long {
        try {
            return delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            return -1
        }

    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    /**
     * Each call wraps the given sink in a new counting sink and buffers it; the flush pushes the
     * last buffered bytes through the counter, so the final progress report happens before this
     * returns.
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        countingSink = CountingSink(sink)
        val bufferedSink = countingSink!!.buffer()
        delegate.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    // Forwards writes and reports the running byte count to the listener
    protected inner class CountingSink : ForwardingSink {
        constructor(delegate: Sink) : super(delegate) {}

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // The count keeps adding up across chunks: a 1000-byte body sent as 400, 400 and 200
            // bytes reports 400, then 800, then 1000.
            bytesWritten += byteCount
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }
}
