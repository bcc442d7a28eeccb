package id.co.cyvaren.utils

import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * Recording clock of the CCTV players. It counts whole seconds on the main thread (up when
 * countUp is true, down otherwise) and hands every new value to its StatusListener; formatTime
 * turns the value into the mm:ss label shown beside the record buttons.
 */
class CountdownTimer(private val countUp: Boolean) {

    fun interface StatusListener {
        fun showStatus(seconds: Int)
    }

    var isRunning = false
        private set

    private var seconds = 0
    private var interval = 1
    private var listener: StatusListener? = null
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (!isRunning) return
            seconds += if (countUp) interval else -interval
            listener?.showStatus(seconds)
            handler.postDelayed(this, interval * 1000L)
        }
    }

    /**
     * Starts again from zero, reporting every intervalSeconds. Without a listener the timer is only
     * reset and stays stopped.
     */
    fun start(intervalSeconds: Int, listener: StatusListener?) {
        handler.removeCallbacks(tick)
        seconds = 0
        interval = intervalSeconds
        this.listener = listener
        isRunning = listener != null
        if (isRunning) {
            handler.postDelayed(tick, interval * 1000L)
        }
    }

    /** Stops counting; the count reached is kept for resume. */
    fun pause() {
        isRunning = false
        handler.removeCallbacks(tick)
    }

    /** Continues from the count reached when paused. */
    fun resume() {
        if (isRunning) return
        isRunning = true
        handler.postDelayed(tick, interval * 1000L)
    }

    companion object {
        /** 75 gives "01:15". */
        @JvmStatic
        fun formatTime(seconds: Int): String {
            val s = Math.abs(seconds)
            return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60)
        }
    }
}
