/*
 * One class stands in for many small callbacks, and the final kind field, set once in the
 * constructor, picks which branch each kind-dependent method runs. The main path is apply. For
 * kinds 15 to 25 it turns a Retrofit response into a one-item observable carrying either a
 * transformed body or the original error body. For any other kind it turns a Throwable into a
 * Resource with a readable message. The predicates e and isValid test single values and lists,
 * accept prints a throwable's stack trace, and the other methods forward to other code. Instances
 * hold no state beyond kind.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonSyntaxException;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.ab_2;
import com.yandex.mobile.ads.impl.ew0;
import com.yandex.mobile.ads.impl.gt0;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.w91;

import id.co.lorronia.remote.response.cctv.CctvResponseDTO;
import id.co.lorronia.remote.response.logout.LogoutResponseDTO;
import id.co.lorronia.remote.response.password.ChangePasswordResponseDTO;
import id.co.lorronia.remote.response.password.ForgotPasswordResponseDTO;
import id.co.lorronia.remote.response.reward.PurchaseRewardResponseDTO;
import id.co.lorronia.remote.response.version.AppVersionResponseDTO;
import id.co.lorronia.remote.response.wifi.WifiCityResponseDTO;
import id.co.lorronia.remote.response.wifi.WifiLocationResponseDTO;
import id.co.obtedex.model.BaseResponse;

import ads.model.AdsData;
import api.response.ApiResponse;
import app.common.ErrorMessages;
import mapping.AdsDataMapper;
import rx.state.Resource;
import app.dispatch4.c9_2;
import app.dispatch4.m8_2;
import app.dispatch4.q_2;
import app.dispatch4.r8_2;
import app.dispatch4.t8_2;
import app.dispatch4.x8_2;
import app.util.ParserUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Implements every interface whose callback one of the kinds needs. Only fromBundle, apply, e and
 * isValid read kind; the other methods behave the same for every instance.
 */
public final class ResponseHandler implements ct.e_2, ct.k_2, com.yandex.mobile.ads.exo.drm.g_2.b_2, InitializationListener, vu_2, rg_2.a_2, m90.a_2, io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;
    /**
     * Shared instances, one per kind value, so callers reuse a handler instead of allocating one
     * each time; each constant's number matches the kind it passes.
     */
    public static final ResponseHandler HANDLER_0 = new ResponseHandler(0);
    public static final ResponseHandler HANDLER_1 = new ResponseHandler(1);
    public static final ResponseHandler HANDLER_2 = new ResponseHandler(2);
    public static final ResponseHandler HANDLER_3 = new ResponseHandler(3);
    public static final ResponseHandler HANDLER_5 = new ResponseHandler(5);
    public static final ResponseHandler HANDLER_6 = new ResponseHandler(6);
    public static final ResponseHandler HANDLER_7 = new ResponseHandler(7);
    public static final ResponseHandler HANDLER_8 = new ResponseHandler(8);
    public static final ResponseHandler HANDLER_9 = new ResponseHandler(9);
    public static final ResponseHandler HANDLER_10 = new ResponseHandler(10);
    public static final ResponseHandler HANDLER_11 = new ResponseHandler(11);
    public static final ResponseHandler HANDLER_12 = new ResponseHandler(12);
    public static final ResponseHandler HANDLER_13 = new ResponseHandler(13);
    public static final ResponseHandler HANDLER_14 = new ResponseHandler(14);
    public static final ResponseHandler HANDLER_15 = new ResponseHandler(15);
    public static final ResponseHandler HANDLER_16 = new ResponseHandler(16);
    public static final ResponseHandler HANDLER_17 = new ResponseHandler(17);
    public static final ResponseHandler HANDLER_18 = new ResponseHandler(18);
    public static final ResponseHandler HANDLER_19 = new ResponseHandler(19);
    public static final ResponseHandler HANDLER_20 = new ResponseHandler(20);
    public static final ResponseHandler HANDLER_21 = new ResponseHandler(21);
    public static final ResponseHandler HANDLER_22 = new ResponseHandler(22);
    public static final ResponseHandler HANDLER_23 = new ResponseHandler(23);
    public static final ResponseHandler HANDLER_24 = new ResponseHandler(24);
    public static final ResponseHandler HANDLER_25 = new ResponseHandler(25);
    public static final ResponseHandler HANDLER_26 = new ResponseHandler(26);
    public static final ResponseHandler HANDLER_27 = new ResponseHandler(27);

    /**
     * Stores the kind without a range check, so a kind with no branch of its own takes each
     * method's fallback branch; for apply that is the Throwable path.
     */
    public ResponseHandler(int i) {
        this.kind = i;
    }

    /**
     * Returns the array built by ew0.b() unchanged, whatever the kind.
     */
    @Override
    public final ru_2[] a() {
        return ew0.b();
    }

    /**
     * Passes this handler itself along with the uri and map, and returns whatever that call
     * returns.
     */
    @Override
    public final ru_2[] a(Uri uri, Map map) {
        return eu.i1_2.a(this, uri, map);
    }

    /**
     * Picks the bundle restorer by kind: 11 and 12 have their own, and every other kind falls to
     * w91.b.
     */
    @Override
    public final rg_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 11:
                return gt0.c_2.b(bundle);
            case 12:
                return ji1.b(bundle);
            default:
                return w91.b(bundle);
        }
    }

    /**
     * Ignores kind and forwards straight to bu.e_2.a().
     */
    @Override
    public final void release() {
        bu.e_2.a();
    }

    /**
     * Runs ab_2.b() once the Yandex ads SDK reports that initialization is done; kind plays no
     * part.
     */
    @Override // com.yandex.mobile.ads.common.InitializationListener
    public final void onInitializationCompleted() {
        ab_2.b();
    }

    /**
     * Serves as an RxJava error consumer for every kind. The cast assumes the item is a Throwable,
     * so any other object throws ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }

    /**
     * Serves as an RxJava mapping function. Kinds 15 to 25 expect a retrofit2.Response and return
     * an observable, which fits flatMap-style operators. Every other kind expects a Throwable and
     * returns a Resource directly.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            // On success the body must be non-null, since checkNotNull throws NullPointerException
            // otherwise. The body is converted by the DTO's companion transform and rewrapped with
            // the same raw okhttp response, so the status code and headers carry over. Cases 16,
            // 19, 20, 22, 24 and 25 repeat this shape with their own DTO types.
            case 15: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    WifiCityResponseDTO body = (WifiCityResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(WifiCityResponseDTO.Companion.transform(body), response.raw()));
                }
                // Failure path shared by every response case: the error body must exist.
                // Response.error is given the original raw response, which Retrofit requires to be
                // unsuccessful; that holds here because isSuccessful returned false.
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 16: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    WifiLocationResponseDTO body = (WifiLocationResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(WifiLocationResponseDTO.Companion.transform(body), response.raw()));
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            // Unlike the DTO cases, the body goes to ParserUtils.mapCctv without a null check, and
            // that helper builds the returned value itself.
            case 17: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    return ParserUtils.mapCctv(response, (CctvResponseDTO) response.body());
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            // Unwraps the ApiResponse envelope and passes its data, cast to AdsData, to
            // AdsDataMapper.toResult. A null envelope becomes null data here instead of throwing.
            case 18: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    return AdsDataMapper.toResult(response, apiResponse != null ? (AdsData) apiResponse.getData() : null);
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 19: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    AppVersionResponseDTO body = (AppVersionResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(AppVersionResponseDTO.Companion.transform(body), response.raw()));
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 20: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    ForgotPasswordResponseDTO body = (ForgotPasswordResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(ForgotPasswordResponseDTO.Companion.transform(body), response.raw()));
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            // Cases 21 and 23 are identical: both hand the BaseResponse body, unchecked for null,
            // to ParserUtils.wrapBaseResponse.
            case 21: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    return ParserUtils.wrapBaseResponse(response, (BaseResponse) response.body());
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 22: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    PurchaseRewardResponseDTO body = (PurchaseRewardResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(PurchaseRewardResponseDTO.Companion.transform(body), response.raw()));
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 23: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    return ParserUtils.wrapBaseResponse(response, (BaseResponse) response.body());
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 24: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    ChangePasswordResponseDTO body = (ChangePasswordResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(ChangePasswordResponseDTO.Companion.transform(body), response.raw()));
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 25: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    LogoutResponseDTO body = (LogoutResponseDTO) response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.success(LogoutResponseDTO.Companion.transform(body), response.raw()));
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                return new io.reactivex.internal.operators.observable.ObservableJust<>(retrofit2.Response.error(errorBody, response.raw()));
            }
            // Reached by every kind outside 15 to 25, so those kinds must only be given
            // throwables; any other object throws ClassCastException.
            default: {
                // Maps a failure to a user-facing error resource.
                Throwable error = (Throwable) obj;
                // The checks below run in a fixed order and the first match wins. A null throwable
                // fails here, with the parameter check naming it.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "it");
                // A cancelled call is recognized only by its message, compared ignoring case, so
                // "SOCKET CLOSED" matches too; a null message never matches. This test runs before
                // the type checks, so a closed socket reports cancellation instead of the generic
                // IOException result.
                if (kotlin.text.StringsKt.equals("Socket closed", error.getMessage(), true)) {
                    return new Resource.Error<>(0, "Request is cancelled", null, 4);
                }
                if (error instanceof HttpException) {
                    // Only the listed 4xx and 5xx codes get a message. For example, 503 yields the
                    // Service Unavailable text, while 400, 401, 500 or any other code takes the
                    // default branch and carries an empty message.
                    int code = ((HttpException) error).code();
                    String message;
                    switch (code) {
                        case 403:
                            message = "Forbidden,\nThe request was a valid request, but the server is refusing to respond to it.";
                            break;
                        case 404:
                            message = "End Point Not Found,\nThe requested resource could not be found but may be available again in the future.";
                            break;
                        case 405:
                            message = "Method not allowed,\nA request was made of a resource using a request method not supported by that resource.";
                            break;
                        case 406:
                            message = "Not Acceptable,\nThe requested resource is only capable of generating content not acceptable\naccording to the Accept headers sent in the request.";
                            break;
                        case 407:
                            message = "Proxy Authentication Required,\nThe client must first authenticate itself with the proxy.";
                            break;
                        case 408:
                            message = "Request Timeout,\nThe server timed out waiting for the request.";
                            break;
                        case 409:
                            message = "Conflict,\nIndicates that the request could not be processed because of conflict in the request,\nsuch as an ic_edit conflict in the case of multiple updates.";
                            break;
                        case 410:
                            message = "Gone,\nIndicates that the resource requested is no longer available and will not be available again.";
                            break;
                        case 411:
                            message = "Length Required,\nThe request did not specify the length of its content, which is required by the requested resource.";
                            break;
                        case 412:
                            message = "Precondition Failed,\nThe server does not meet one of the preconditions that the requester put on the request.";
                            break;
                        case 413:
                            message = "Request Entity Too Large,\nThe request is larger than the server is willing or able to process.";
                            break;
                        case 414:
                            message = "Request-URI Too Long,\nThe URI provided was too long for the server to process.";
                            break;
                        case 415:
                            message = "Unsupported Media Type,\nThe request entity has a media type which the server or resource does not support.";
                            break;
                        case 501:
                            message = "Not Implemented,\nThe server either does not recognize the request method, or it lacks the ability to fulfill the request.";
                            break;
                        case 502:
                            message = "Bad Gateway,\nThe server was acting as a gateway or proxy and received an invalid response from the upstream server.";
                            break;
                        case 503:
                            message = "Service Unavailable,\nThe server is currently unavailable (because it is overloaded or down for maintenance).";
                            break;
                        case 504:
                            message = "Gateway Timeout,\nThe server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
                            break;
                        case 505:
                            message = "Http version not supported,\nThe server does not support the HTTP protocol version used in the request.";
                            break;
                        default:
                            message = "";
                            break;
                    }
                    // Every HTTP status, listed or not, ends in the same Error shape; only the
                    // message differs.
                    return new Resource.Error<>(0, message, null, 4);
                }
                // SocketTimeoutException is itself an IOException, so this check must stay before
                // the IOException one, or timeouts would be reported as having no connection.
                if (error instanceof SocketTimeoutException) {
                    return new Resource.Error<>(0, "Connection Timed Out", null, 4);
                }
                // Any other I/O failure, such as an unknown host, returns a Loading resource
                // rather than an Error, carrying 999 and the shared no-internet message.
                if (error instanceof IOException) {
                    ErrorMessages instance = ErrorMessages.INSTANCE;
                    return new Resource.Loading<>(999, ErrorMessages.NO_INTERNET_MESSAGE);
                }
                // Gson's JsonSyntaxException is unchecked, so it must be tested before the generic
                // Exception branch. Its own message is kept, and the class name is the fallback
                // when the message is null.
                if (error instanceof JsonSyntaxException) {
                    String message = error.getMessage();
                    return new Resource.Error<>(0, message == null ? "JsonSyntaxException" : message, null, 4);
                }
                // Catches every remaining Exception, checked or not. For example, an
                // IllegalStateException with a null message yields the text Throwable Exception.
                if (error instanceof Exception) {
                    String message = error.getMessage();
                    return new Resource.Error<>(0, message == null ? "Throwable Exception" : message, null, 4);
                }
                // Reached only by Throwables that are not Exceptions, such as an Error, which are
                // reported through toString, so the text includes the class name.
                return new Resource.Error<>(0, error.toString(), null, 4);
            }
        }
    }

    /**
     * Forwards a first-frame-rendered event to the given listener, whatever the kind; the argument
     * must be a gt0.b_2.
     */
    @Override
    public final void invoke(Object obj) {
        ((gt0.b_2) obj).onRenderedFirstFrame();
    }

    /**
     * Single-value predicate. Kinds 4 and 5 take a Long and accept 1 through 100 inclusive. Kind 6
     * and every other kind take a String and accept any non-empty one. For example, 100 passes and
     * 0 or 101 fail, and a string of spaces passes because only its length is checked.
     */
    @Override
    public final boolean e(Object obj) {
        int i = this.kind;
        // Starts false, so each branch only has to set the accepting case.
        boolean z = false;
        if (i != 4) {
            if (i != 5) {
                if (i != 6) {
                    // Fallback for every kind other than 4, 5 and 6. A non-String argument throws
                    // ClassCastException, and null throws from the parameter check.
                    String value = (String) obj;
                    ct.k_2<String> validator = c9_2.a_6;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
                    if (value.length() >= 1) {
                        z = true;
                    }
                } else {
                    String value2 = (String) obj;
                    ct.k_2<String> validator2 = x8_2.a_6;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value2, "it");
                    if (value2.length() >= 1) {
                        z = true;
                    }
                }
            } else {
                long longValue = ((Long) obj).longValue();
                t8_2 holder = t8_2.i_4;
                // Both bounds matter: 0 and negatives are rejected, and so is anything above 100.
                if (longValue > 0 && longValue <= 100) {
                    z = true;
                }
            }
        } else {
            long longValue2 = ((Long) obj).longValue();
            r8_2 holder2 = r8_2.i;
            if (longValue2 > 0 && longValue2 <= 100) {
                z = true;
            }
        }
        return z;
    }

    /**
     * List predicate. Every kind gives the same answer: true exactly when the list has at least
     * one element. A null list throws from the parameter check instead of returning false.
     */
    @Override
    public final boolean isValid(List it) {
        int i = this.kind;
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    q_2 holder = m8_2.M;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    if (it.size() >= 1) {
                        z = true;
                    }
                } else {
                    q_2 holder2 = m8_2.M;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    if (it.size() >= 1) {
                        z = true;
                    }
                }
            } else {
                q_2 holder3 = m8_2.M;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (it.size() >= 1) {
                    z = true;
                }
            }
        } else {
            q_2 holder4 = m8_2.M;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            if (it.size() >= 1) {
                z = true;
            }
        }
        return z;
    }
}
