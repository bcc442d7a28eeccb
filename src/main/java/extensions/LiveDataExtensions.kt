package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData

/**
 * Registers an observer bound to owner's lifecycle. Null values are skipped, so action only
 * receives non-null values.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T & Any) -> Unit) {
    liveData.observe(owner) { value ->
        if (value != null) action(value)
    }
}

@JvmName("observeOwner")
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(this, liveData, action)

fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(owner, liveData, action)

@JvmName("observeLiveDataOwner")
fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(this, liveData, action)

fun <T> LifecycleOwner.observeTo(liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(this, liveData, action)

fun <T> LifecycleOwner.observeWith(liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(this, liveData, action)

fun <T> LifecycleOwner.observeState(liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(this, liveData, action)

fun <T> LifecycleOwner.observeK(liveData: LiveData<T>, action: (T & Any) -> Unit) =
    observe(this, liveData, action)

/**
 * Like observe, but values reach action only while the owner is resumed. A value set while the
 * owner is paused or stopped is delivered when it resumes again.
 */
fun <T> LifecycleOwner.observeWhenResumed(liveData: LiveData<T>, action: (T & Any) -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    observe(ResumedLifecycleOwner(this), liveData, action)
}

/**
 * Mirrors source's lifecycle, but counts as started only while source is resumed.
 */
private class ResumedLifecycleOwner(source: LifecycleOwner) : LifecycleOwner, LifecycleEventObserver {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    init {
        source.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state = source.lifecycle.currentState
        registry.currentState = when {
            state == Lifecycle.State.DESTROYED -> Lifecycle.State.DESTROYED
            state.isAtLeast(Lifecycle.State.RESUMED) -> Lifecycle.State.RESUMED
            state.isAtLeast(Lifecycle.State.CREATED) -> Lifecycle.State.CREATED
            else -> return
        }
        if (state == Lifecycle.State.DESTROYED) source.lifecycle.removeObserver(this)
    }
}
