@file:JvmName("RxExtensions")

package app.rx

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import rx.state.Resource
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException

/** Code of the [Resource.Loading] that stands for "no internet connection". */
const val NO_INTERNET_CODE = 999

private const val NO_INTERNET_MESSAGE = "No internet connection"

private const val FALLBACK_MESSAGE = "Something Wrong"

/**
 * Subscribes on the io pool and delivers on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The same as [Observable.applySchedulers], for callers that pass the stream as an argument.
 */
@JvmName("applySchedulersTo")
fun <T> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()

fun <T> Observable<T>.withSchedulers(): Observable<T> = applySchedulers()

/**
 * Runs the request off the main thread and sets each [Resource] it emits on [liveData], on the
 * main thread. A [Resource] already carries the outcome (Success, Failure, Error, or Loading with
 * code 999 when offline), so nothing is posted before the first emission. A throwable that still
 * reaches the subscriber is turned into an error [Resource] and set the same way.
 */
fun <T> Observable<Resource<T>>.subscribeToLiveData(liveData: MutableLiveData<Resource<T>>): Disposable =
    postResources(liveData, logSuccess = true)

fun <T> Observable<Resource<T>>.subscribeTo(liveData: MutableLiveData<Resource<T>>): Disposable =
    postResources(liveData, logSuccess = true)

fun <T> Observable<Resource<T>>.observeResource(liveData: MutableLiveData<Resource<T>>): Disposable =
    postResources(liveData, logSuccess = true)

/**
 * Sets each emitted [Resource] on [liveData] and logs its kind; with [logSuccess] false a
 * success is set without a log line.
 */
internal fun <T> Observable<Resource<T>>.postResources(
    liveData: MutableLiveData<Resource<T>>,
    logSuccess: Boolean
): Disposable = applySchedulers().subscribe(
    { resource ->
        liveData.value = resource
        when (resource) {
            is Resource.Success -> if (logSuccess) Timber.d("RxExtentions : OnSuccess")
            is Resource.Failure, is Resource.Error -> Timber.d("RxExtentions : OnFailure")
            is Resource.Loading -> Timber.d("RxExtentions : NoInternet")
        }
    },
    { error ->
        liveData.value = errorResource(error)
        Timber.d("RxExtentions : Throwable ${error.message ?: FALLBACK_MESSAGE}")
    }
)

/**
 * Maps a throwable from a request onto the [Resource] the screens expect: a closed socket is a
 * cancelled request, an HTTP error keeps its status code, a timeout and any other failure become
 * [Resource.Error], and any other [IOException] is "no internet" ([Resource.Loading] with code
 * [NO_INTERNET_CODE]).
 */
fun <T> errorResource(error: Throwable): Resource<T> = when {
    "Socket closed".equals(error.message, ignoreCase = true) ->
        Resource.Error(0, "Request is cancelled")
    error is HttpException -> Resource.Error(error.code(), error.message())
    error is SocketTimeoutException -> Resource.Error(0, "Connection Timed Out")
    error is IOException -> Resource.Loading(NO_INTERNET_CODE, NO_INTERNET_MESSAGE)
    else -> Resource.Error(0, error.message ?: FALLBACK_MESSAGE)
}
