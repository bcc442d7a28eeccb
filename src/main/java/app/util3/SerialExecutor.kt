/*
 * Runs queued Runnables in batches on executor, with lock guarding queue and runner. A Runner goes
 * on only while it is the current runner. It takes the whole queue under the lock, runs it outside
 * the lock, and repeats until the queue is empty, then clears runner.
 */
package app.util3

import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import tasks.NamedRunnable

abstract class SerialExecutor(val executor: Executor, val name: String) {

    val lock = Any()

    var queue: List<Runnable>? = null

    var runner: Runner? = null

    inner class Runner : NamedRunnable(name) {
        override fun execute() {
            var commands: Iterable<Runnable>? = null
            synchronized(lock) {
                // A Runner that has been replaced returns without running anything.
                if (runner != this) return
                commands = queue ?: return
                queue = null
            }
            while (true) {
                if (commands != null) {
                    try {
                        for (runnable in commands!!) {
                            try {
                                runnable.run()
                            } catch (e: RuntimeException) {
                                // A failing task does not stop the rest of the queue
                                Logger.getLogger(SerialExecutor::class.java.name)
                                    .log(Level.WARNING, "Task failed in $name", e)
                            }
                        }
                    } catch (e: Throwable) {
                        // Failures other than RuntimeException clear runner and then propagate, so
                        // this Runner runs no further batches.
                        synchronized(lock) {
                            runner = null
                        }
                        throw e
                    }
                }
                // Checks for new work under the lock; a null queue clears runner and ends the
                // Runner in the same step.
                synchronized(lock) {
                    when (val commands2 = queue) {
                        null -> {
                            runner = null
                            return
                        }
                        else -> {
                            queue = null
                            commands = commands2
                        }
                    }
                }
            }
        }
    }
}
