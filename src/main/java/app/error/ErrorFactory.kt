package app.error

import android.content.Context
import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.rx.applySchedulers
import app.rx.postResources
import extensions.hasPermissions
import extensions.orFalse
import extensions.showMessage
import extensions.showToast
import extensions.toIntOrZero
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import rx.state.Resource
import timber.log.Timber

/**
 * Static entry points to the Rx-to-LiveData glue in [app.rx] and to the small message, value and
 * permission helpers, for Java callers and for Kotlin code that calls them through one object.
 *
 * The binding members all do the same thing under the names their callers use: the request runs
 * on the io pool, and every [Resource] it emits is set on the given LiveData on the main thread;
 * a throwable that reaches the subscriber is set as an error [Resource]. The returned
 * [Disposable] belongs to the caller, which adds it to its CompositeDisposable.
 */
object ErrorFactory {

    @JvmStatic
    fun <T> bind(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> observeResource(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> observeResult(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> bindToLiveData(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> subscribeTo(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> subscribeToLiveData(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> bindResource(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> subscribe(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> asResource(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> wrap(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = true)

    @JvmStatic
    fun <T> bindLiveData(task: Observable<Resource<T>>, mutable: MutableLiveData<Resource<T>>): Disposable =
        task.postResources(mutable, logSuccess = true)

    /**
     * Binds like [bind], but a success is set without the success log line.
     */
    @JvmStatic
    fun <T> withoutSuccessMessage(source: Observable<Resource<T>>, liveData: MutableLiveData<Resource<T>>): Disposable =
        source.postResources(liveData, logSuccess = false)

    /**
     * The stream on the io pool, delivered on the main thread; the caller subscribes.
     */
    @JvmStatic
    fun <T> wrap(source: Observable<T>): Observable<T> = source.applySchedulers()

    @JvmStatic
    fun <T> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()

    /**
     * For requests whose answer nobody reads: scheduled like [wrap], and a failure is logged and
     * then dropped, so a bare subscribe() never sees it.
     */
    @JvmStatic
    fun <T> fireAndForget(source: Observable<T>): Observable<T> =
        source.applySchedulers()
            .doOnError { Timber.d("RxExtentions : Throwable ${it.message}") }
            .onErrorResumeNext(Observable.empty())

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun report(message: String) {
        log(message)
    }

    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        context.showMessage(message, duration)
    }

    /**
     * The form with a default-argument mask: bit 2 means [duration] was left out.
     */
    @JvmStatic
    fun showMessage(context: Context, message: String, duration: Int, mask: Int) {
        showMessage(context, message, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration)
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        context.showToast(message)
    }

    @JvmStatic
    fun showError(context: Context, message: String?) {
        extensions.showError(context, message)
    }

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value.orFalse()

    @JvmStatic
    fun toIntOrZero(value: Number?): Int = value.toIntOrZero()

    /**
     * True only when every permission in the list is granted.
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        context.hasPermissions(permissions)

    /**
     * Base64 of the UTF-8 bytes of [value], on one line.
     */
    @JvmStatic
    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
