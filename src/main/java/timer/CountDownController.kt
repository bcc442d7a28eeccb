/*
 * Wraps CountDownTimer so a countdown can be paused and resumed. onTick records the remaining
 * time, and start builds a new timer from that value. When the countdown finishes, it calls
 * onTimerFinished and then resets to the full duration.
 */
package timer

import android.os.CountDownTimer

abstract class CountDownController(
    private var millisInFuture: Long, private var countDownInterval: Long) {
    private lateinit var countDownTimer: CountDownTimer
    private var isPaused = true
    private var remainingMillis: Long

    init {
        this.remainingMillis = millisInFuture
    }

    fun stop() {
        // isPaused only becomes false after countDownTimer has been assigned, so this cancel never
        // reaches an uninitialized timer.
        if (!isPaused) {
            countDownTimer.cancel()
        }
        isPaused = true
    }

    fun reset() {
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        remainingMillis = millisInFuture
        isPaused = true
    }

    @Synchronized
    fun start() {
        if (isPaused) {
            // For example, a 10000 ms countdown stopped after the tick at 6000 restarts from 6000,
            // not from 10000.
            val timer = object : CountDownTimer(remainingMillis, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    onTimerFinished()
                    reset()
                }
            }
            timer.start()
            countDownTimer = timer
            isPaused = false
        }
    }

    protected abstract fun onTimerFinished()
}
