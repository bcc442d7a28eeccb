/*
 * Drives ErrorFactory.bind with single-item or failing Observables and reads what it posts into
 * one shared MutableLiveData. Before each test the IO scheduler is swapped for the trampoline, and
 * after it Rx is reset, so the request runs inline on the test thread. The bind helper then idles
 * the main looper, so the delivery lands before the value is read. The failure test pins how each
 * exception kind ends up in the LiveData: an HTTP code, a timeout message, a Loading resource with
 * code 999 for an unreachable host, and a cancelled Error for a closed socket.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.net.SocketTimeoutException;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.state.Resource;

/** The Rx-to-LiveData glue that every repository hands its requests to. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFactoryTest {

    /**
     * One LiveData is shared by every bind call in a test, so each call's result replaces the
     * previous one.
     */
    private final MutableLiveData<Resource<String>> live = new MutableLiveData<>();

    @Before
    public void runIoWorkInline() {
        // Without this the work would run on a real IO thread, and the value could still be unset
        // when the test reads it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears the handler so that later tests get the normal schedulers again.
        RxJavaPlugins.reset();
    }

    private Resource<String> bind(Observable<Resource<String>> request) {
        ErrorFactory.bind(request, live);
        // Idling the main looper runs the pending main-thread delivery, so getValue returns this
        // request's result and not the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    @Test
    public void aSuccessfulRequestReachesTheLiveDataOnTheMainThread() {
        Resource<String> result = bind(Observable.just(new Resource.Success<>(200, "points")));
        assertTrue(result instanceof Resource.Success);
        assertEquals("points", result.data);
        // Status 1 is what a Success reports; the cancelled case below reports 2.
        assertEquals(1, result.getStatus());
    }

    @Test
    public void failuresBecomeErrorResourcesByKind() {
        Resource<String> http = bind(Observable.error(
            new HttpException(Response.error(401, ResponseBody.create("", null)))));
        assertEquals(401, ((Resource.Error<String>) http).code);

        Resource<String> timeout = bind(Observable.error(new SocketTimeoutException()));
        assertEquals("Connection Timed Out", ((Resource.Error<String>) timeout).message);

        Resource<String> offline = bind(Observable.error(new IOException("unreachable")));
        // An IOException with any other message is expected as a Loading resource rather than an
        // Error, carrying code 999.
        assertEquals(999, ((Resource.Loading<String>) offline).code);

        // Same exception type as above; only the message Socket closed tells it apart, and it
        // comes out as a cancelled Error.
        Resource<String> cancelled = bind(Observable.error(new IOException("Socket closed")));
        assertEquals("Request is cancelled", ((Resource.Error<String>) cancelled).message);
        assertEquals(2, cancelled.getStatus());
    }
}
