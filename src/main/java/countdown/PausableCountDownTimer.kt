/*
 * The handler drives the countdown: start sets the deadline and posts message 1, and each handled
 * message calls onTick with the time left and posts the next one. A message that finds the
 * deadline passed calls onFinish instead. start, cancel and handleMessage run under the timer's
 * own lock. A message handled while paused does nothing and posts no other.
 */
package countdown

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * A countdown that ticks every countDownInterval on the main thread. Setting paused keeps the time
 * left; after paused is cleared, sending message 1 to handler continues the countdown from there.
 */
abstract class PausableCountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private var stopTimeInFuture = 0L
    private var pausedMillisLeft = 0L
    private var cancelled = false
    private var finished = false

    var paused: Boolean = false
        set(value) {
            if (value && !field) {
                // Freezes the time left, never below zero, so pausing after the deadline resumes
                // with nothing left.
                pausedMillisLeft = (stopTimeInFuture - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            } else if (!value && field) {
                // Moves the deadline by the paused span: 3000 ms left at pause gives a deadline
                // 3000 ms after the moment paused is cleared.
                stopTimeInFuture = SystemClock.elapsedRealtime() + pausedMillisLeft
            }
            field = value
        }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    @Synchronized
    fun start(): PausableCountDownTimer {
        cancelled = false
        finished = false
        // A zero or negative length finishes at once, with no tick.
        if (millisInFuture <= 0) {
            finished = true
            onFinish()
            return this
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        // Started while paused: the full length is stored so clearing paused sets the deadline
        // from it, and no message is sent.
        if (paused) {
            pausedMillisLeft = millisInFuture
        } else {
            handler.removeMessages(MSG)
            handler.sendMessage(handler.obtainMessage(MSG))
        }
        return this
    }

    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeMessages(MSG)
    }

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            synchronized(this@PausableCountDownTimer) {
                // A leftover message after cancel, finish or pause stops here and posts nothing
                // further.
                if (cancelled || finished || paused) {
                    return
                }
                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                if (millisLeft <= 0) {
                    finished = true
                    onFinish()
                    return
                }
                val lastTickStart = SystemClock.elapsedRealtime()
                onTick(millisLeft)
                val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
                // Subtracts the time onTick took so ticks keep their pace, and near the end aims
                // at the deadline: interval 1000, 2500 left, tick took 30 gives 970; 500 left
                // gives 470.
                var delay = if (millisLeft < countDownInterval) {
                    millisLeft - lastTickDuration
                } else {
                    countDownInterval - lastTickDuration
                }
                // A tick longer than the interval skips whole intervals: interval 1000 and a 2300
                // ms tick give -1300, then -300, then 700.
                while (delay < 0) {
                    delay += countDownInterval
                }
                // Clears any other pending message so only one stays queued.
                removeMessages(MSG)
                sendMessageDelayed(obtainMessage(MSG), delay)
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}
