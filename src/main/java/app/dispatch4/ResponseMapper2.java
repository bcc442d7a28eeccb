/*
 * Packs many small callbacks into one class whose integer kind picks the behaviour, with shared
 * instances built once as static fields and handed to code that expects one of the implemented
 * interfaces. Only fromBundle, apply and e branch on kind; the other callbacks forward to another
 * class whatever the kind. apply turns a retrofit2.Response into a one-item Observable. Kinds 13
 * to 23 keep the Response shape and convert only a successful body, while every other kind folds
 * the outcome into a Resource success or failure with an error message that depends on the HTTP
 * code and the app language. e checks one value: a non-negative Long for kind 0, a non-empty
 * String for any other kind.
 */
package app.dispatch4;

import android.os.Bundle;

import com.yandex.mobile.ads.impl.aa1;
import com.yandex.mobile.ads.impl.c20_2;
import com.yandex.mobile.ads.impl.es0;
import com.yandex.mobile.ads.impl.gt0;
import com.yandex.mobile.ads.impl.i91;
import com.yandex.mobile.ads.impl.jh0;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.ol_2;
import com.yandex.mobile.ads.impl.pt_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.uo_2;
import com.yandex.mobile.ads.impl.w61;
import com.yandex.mobile.ads.impl.xc0;

import id.co.lorronia.remote.response.cctv.CctvFavoriteResponseDTO;
import id.co.lorronia.remote.response.cctv.CctvResponseDTO;
import id.co.lorronia.remote.response.cctv.CctvRouteResponseDTO;
import id.co.lorronia.remote.response.solnonia.SolnoNiaResponseDTO;
import id.co.lorronia.remote.response.inbox.NotificationDetailDTO;
import id.co.lorronia.remote.response.location.LocationResponse;
import id.co.lorronia.remote.response.login.LoginResponseDTO;
import id.co.lorronia.remote.response.onesignal.OneSignalResponseDTO;
import id.co.obtedex.model.error.ApiError;
import id.co.obtedex.model.error.ErrorLocalized;
import id.co.obtedex.model.error.ErrorResponse;

import ads.model.AdsData;
import api.response.ApiResponse;
import app.common.AppContextProvider;
import app.common.ErrorMessages;
import app.util.ParserUtils;
import rx.state.Resource;
import app.dispatch4.b9_2;
import app.dispatch4.t8_2;
import app.dispatch4.w8_2;
import util.LocaleHelper;
import mapping.AdsDataMapper;

import java.lang.reflect.Constructor;

/**
 * One instance implements all these interfaces, so the same object can be passed wherever any of
 * them is expected. kind matters only for the calls that switch on it; the rest behave the same
 * for every instance.
 */
public final class ResponseMapper2 implements ct.k_2, ol_2, rg_2.a_2, c20_2.a_2, m90.a_2, uo_2.a_2.a_3, io.reactivex.functions.Function {
    /**
     * kind is final and there is no other instance state, so these shared instances can be reused
     * across calls without setup.
     */
    public static final ResponseMapper2 variant0 = new ResponseMapper2(0);
    public static final ResponseMapper2 variant1 = new ResponseMapper2(1);
    public static final ResponseMapper2 variant2 = new ResponseMapper2(2);
    /**
     * The kind a caller holds decides the branch. For example, variant4 makes fromBundle use
     * aa1.b, variant13 makes apply convert a OneSignal body, and variant0 makes e accept a Long
     * only when it is zero or more.
     */
    public static final ResponseMapper2 variant4 = new ResponseMapper2(4);
    public static final ResponseMapper2 variant5 = new ResponseMapper2(5);
    public static final ResponseMapper2 variant7 = new ResponseMapper2(7);
    public static final ResponseMapper2 variant8 = new ResponseMapper2(8);
    public static final ResponseMapper2 variant9 = new ResponseMapper2(9);
    public static final ResponseMapper2 variant10 = new ResponseMapper2(10);
    public static final ResponseMapper2 variant11 = new ResponseMapper2(11);
    public static final ResponseMapper2 variant12 = new ResponseMapper2(12);
    public static final ResponseMapper2 variant13 = new ResponseMapper2(13);
    public static final ResponseMapper2 variant14 = new ResponseMapper2(14);
    public static final ResponseMapper2 variant15 = new ResponseMapper2(15);
    public static final ResponseMapper2 variant16 = new ResponseMapper2(16);
    public static final ResponseMapper2 variant17 = new ResponseMapper2(17);
    public static final ResponseMapper2 variant18 = new ResponseMapper2(18);
    public static final ResponseMapper2 variant19 = new ResponseMapper2(19);
    public static final ResponseMapper2 variant20 = new ResponseMapper2(20);
    public static final ResponseMapper2 variant21 = new ResponseMapper2(21);
    public static final ResponseMapper2 variant22 = new ResponseMapper2(22);
    public static final ResponseMapper2 variant23 = new ResponseMapper2(23);
    public static final ResponseMapper2 variant24 = new ResponseMapper2(24);

    // Selects which of the merged behaviours this instance performs.
    public final int kind;

    /**
     * kind is not range-checked; a value with no explicit case falls to each switch's default
     * branch.
     */
    public ResponseMapper2(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and returns whatever jh0.d decides for the five arguments, passed through in
     * the same order.
     */
    @Override
    public boolean a(int first, int second, int third, int fourth, int fifth) {
        return jh0.d(first, second, third, fourth, fifth);
    }

    @Override
    public void invoke(Object obj) {
        // The argument must be a gt0.b_2, otherwise the cast throws ClassCastException before
        // pt_2.k runs.
        pt_2.k((gt0.b_2) obj);
    }

    /**
     * Returns the Constructor supplied by uo_2.d unchanged, for every kind.
     */
    @Override
    public Constructor a_7() {
        return uo_2.d();
    }

    /**
     * Casts the argument to the drm f_2.a_2 type and calls its a method; an argument of another
     * type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((com.yandex.mobile.ads.exo.drm.f_2.a_2) obj).a();
    }

    @Override
    public rg_2 fromBundle(Bundle bundle) {
        // Kinds 4, 5, 6, 7 and 11 each have their own factory. Every other kind, including 0 and
        // 13, rebuilds the object through xc0.h_2.b, so adding a kind here changes which factory
        // that instance uses.
        switch (kind) {
            case 4:
                return aa1.b(bundle);
            case 5:
                return es0.d(bundle);
            case 6:
                return gt0.a_2.b(bundle);
            case 7:
                return i91.d_2.b(bundle);
            case 11:
                return w61.d(bundle);
            default:
                return xc0.h_2.b(bundle);
        }
    }

    /**
     * obj must be a retrofit2.Response, since every branch casts it. Each branch returns a new
     * ObservableJust, so the result emits exactly one item and completes.
     */
    @Override
    public Object apply(Object obj) {
        // emptyData stays null; only kind 14 uses it, as the data when the success body is
        // missing.
        int kind = this.kind;
        AdsData emptyData = null;
        switch (kind) {
            case 13:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.internal.operators.observable.ObservableJust result;
                    // On success the body must be non-null, because Intrinsics.checkNotNull throws
                    // NullPointerException on a null body. The Companion then converts the DTO,
                    // and the new Response keeps the original raw okhttp response, so status code
                    // and headers survive the mapping.
                    if (response.isSuccessful()) {
                        OneSignalResponseDTO oneSignalResponseDTO = (OneSignalResponseDTO) response.body();
                        OneSignalResponseDTO.Companion companion = OneSignalResponseDTO.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(oneSignalResponseDTO);
                        retrofit2.Response mapped = retrofit2.Response.success(companion.transform(oneSignalResponseDTO), response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    } else {
                        // On failure the error body is reused as-is under the original raw
                        // response, so callers still see the server's status code. A null
                        // errorBody makes checkNotNull throw instead of emitting anything.
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 14:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.Observable result;
                    if (response.isSuccessful()) {
                        // Unlike kind 13, a null body is not checked here: AdsDataMapper.toResult
                        // receives null as the data instead of the call throwing.
                        ApiResponse apiResponse = (ApiResponse) response.body();
                        result = AdsDataMapper.toResult(response, apiResponse != null ? (AdsData) apiResponse.getData() : emptyData);
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 15:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.internal.operators.observable.ObservableJust result;
                    if (response.isSuccessful()) {
                        // Same shape as kind 13, with SolnoNiaResponseDTO converted by its
                        // Companion.transform.
                        SolnoNiaResponseDTO solnoNiaResponseDTO = (SolnoNiaResponseDTO) response.body();
                        SolnoNiaResponseDTO.Companion companion = SolnoNiaResponseDTO.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(solnoNiaResponseDTO);
                        retrofit2.Response mapped = retrofit2.Response.success(companion.transform(solnoNiaResponseDTO), response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 16:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.Observable result;
                    if (response.isSuccessful()) {
                        // The login body goes to ParserUtils.mapLogin without a null check, so a
                        // missing body reaches that helper as null.
                        result = ParserUtils.mapLogin(response, (LoginResponseDTO) response.body());
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 17:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.Observable result;
                    if (response.isSuccessful()) {
                        // Kinds 17 and 19 run identical code; both hand the CCTV body, unchecked,
                        // to ParserUtils.mapCctv.
                        result = ParserUtils.mapCctv(response, (CctvResponseDTO) response.body());
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 18:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.internal.operators.observable.ObservableJust result;
                    if (response.isSuccessful()) {
                        // Same shape as kind 13, converting a NotificationDetailDTO.
                        NotificationDetailDTO notificationDetailDTO = (NotificationDetailDTO) response.body();
                        NotificationDetailDTO.Companion companion = NotificationDetailDTO.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(notificationDetailDTO);
                        retrofit2.Response mapped = retrofit2.Response.success(companion.transform(notificationDetailDTO), response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 19:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.Observable result;
                    if (response.isSuccessful()) {
                        // Identical to kind 17.
                        result = ParserUtils.mapCctv(response, (CctvResponseDTO) response.body());
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 20:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.Observable result;
                    if (response.isSuccessful()) {
                        // Kinds 20 and 23 run identical code; both pass the route body, unchecked,
                        // to ParserUtils.mapCctvRoute.
                        result = ParserUtils.mapCctvRoute(response, (CctvRouteResponseDTO) response.body());
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 21:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.internal.operators.observable.ObservableJust result;
                    if (response.isSuccessful()) {
                        LocationResponse locationResponse = (LocationResponse) response.body();
                        LocationResponse.Companion companion = LocationResponse.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(locationResponse);
                        retrofit2.Response mapped = retrofit2.Response.success(companion.toDomain(locationResponse), response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 22:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.internal.operators.observable.ObservableJust result;
                    if (response.isSuccessful()) {
                        // Same shape as kind 13, converting a CctvFavoriteResponseDTO.
                        CctvFavoriteResponseDTO cctvFavoriteResponseDTO = (CctvFavoriteResponseDTO) response.body();
                        CctvFavoriteResponseDTO.Companion companion = CctvFavoriteResponseDTO.Companion;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cctvFavoriteResponseDTO);
                        retrofit2.Response mapped = retrofit2.Response.success(companion.transform(cctvFavoriteResponseDTO), response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            case 23:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    io.reactivex.Observable result;
                    if (response.isSuccessful()) {
                        // Identical to kind 20.
                        result = ParserUtils.mapCctvRoute(response, (CctvRouteResponseDTO) response.body());
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                        retrofit2.Response mapped = retrofit2.Response.error(errorBody, response.raw());
                        result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                    }
                    return result;
                }
            // Every kind below 13 and above 23 comes here. The result is always a Resource inside
            // io.reactivex.internal.operators.observable.ObservableJust; this branch never returns a retrofit2.p_2.
            default:
                {
                    retrofit2.Response response = (retrofit2.Response) obj;
                    // A null Response fails here at once with an exception naming it, before any
                    // field is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "it");
                    Resource resource;
                    if (response.isSuccessful()) {
                        Object result = response.body();
                        int code;
                        // Both checks are needed because a 2xx reply can carry no body, and a 204
                        // is treated as empty even when a body object exists. Example: a 200 with
                        // a body gives Success(200, body), while a 204 or a null body gives the
                        // "Empty Response" failure with code 0.
                        if (result != null && (code = response.raw().code()) != 204) {
                            resource = new Resource.Success<>(code, result);
                        } else {
                            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                            resource = new Resource.Failure<>(0, "Empty Response", null, 4);
                        }
                    } else {
                        okhttp3.ResponseBody errorBody = response.errorBody();
                        // ErrorResponse.Companion.getApiError builds an ApiError from the error
                        // body. If it gives null, or an ApiError without a message, the raw
                        // response's HTTP reason phrase becomes the message.
                        ApiError apiError = ErrorResponse.Companion.getApiError(errorBody);
                        String message;
                        if (apiError == null || (message = apiError.getMessage()) == null) {
                            message = response.raw().message();
                        }
                        // The language is read from the app context on every call. "en" in any
                        // letter case counts as English; every other language takes the getId
                        // text.
                        boolean isEnglish = kotlin.text.StringsKt.equals(LocaleHelper.getCurrentLanguage(AppContextProvider.INSTANCE.getContext()), "en", true);
                        ErrorLocalized localized = apiError != null ? apiError.getErrorLocalized() : null;
                        String empty = "";
                        // When localized text is present, it replaces the message even if the
                        // chosen language's entry is missing, in which case the message becomes
                        // "". setMessage changes apiError itself, so later getMessage calls return
                        // the localized text. Example: with language en, en "Session expired" and
                        // no id text, the message is "Session expired"; with any other language it
                        // is "".
                        if (localized != null) {
                            // apiError is non-null here because localized was read from it.
                            ErrorLocalized errorLocalized = apiError.getErrorLocalized();
                            String englishMessage;
                            if (errorLocalized == null || (englishMessage = errorLocalized.getEn()) == null) {
                                englishMessage = "";
                            }
                            ErrorLocalized errorLocalized2 = apiError.getErrorLocalized();
                            String indonesianMessage;
                            if (errorLocalized2 == null || (indonesianMessage = errorLocalized2.getId()) == null) {
                                indonesianMessage = "";
                            }
                            apiError.setMessage(!isEnglish ? indonesianMessage : englishMessage);
                            message = apiError.getMessage();
                        }
                        // Chosen by the raw HTTP status code. Only 400, 401, 403 and 404 keep
                        // their code in the Failure; any other status, such as 500, is reported
                        // with code 0.
                        switch (response.raw().code()) {
                            case 400:
                                // With an ApiError, both paths below build Failure(400, message,
                                // name), turning a null name or message into "". A name such as
                                // "UpgradeToUnlock" therefore reaches the caller as the third
                                // argument.
                                if (apiError != null) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(apiError.getName(), "UpgradeToUnlock")) {
                                        String name = apiError.getName();
                                        String errorName = name == null ? "" : name;
                                        String apiMessage = apiError.getMessage();
                                        String errorMessage = apiMessage != null ? apiMessage : empty;
                                        resource = new Resource.Failure<>(400, errorMessage, errorName);
                                        break;
                                    }
                                    String name = apiError.getName();
                                    String errorName = name == null ? "" : name;
                                    String apiMessage = apiError.getMessage();
                                    String errorMessage = apiMessage != null ? apiMessage : empty;
                                    resource = new Resource.Failure<>(400, errorMessage, errorName);
                                    break;
                                }
                                // Without an ApiError, the raw reason phrase is used and the
                                // Failure carries no name.
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "errorMessage");
                                resource = new Resource.Failure<>(400, message, null, 4);
                                break;
                            // For 401, 403 and 404 the third argument is the empty string rather
                            // than null.
                            case 401:
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "errorMessage");
                                resource = new Resource.Failure<>(401, message, "");
                                break;
                            case 403:
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "errorMessage");
                                resource = new Resource.Failure<>(403, message, "");
                                break;
                            case 404:
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "errorMessage");
                                resource = new Resource.Failure<>(404, message, "");
                                break;
                            // Example: a 500 whose ApiError message is "Server busy" and which has
                            // no localized text gives Failure(0, "Server busy", null, 4).
                            default:
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "errorMessage");
                                resource = new Resource.Failure<>(0, message, null, 4);
                                break;
                        }
                    }
                    // Because it is wrapped in ObservableJust, a failure travels downstream as a
                    // normal onNext item holding a Resource.Failure, not as onError.
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(resource);
                }
        }
    }

    /**
     * The expected type of obj follows kind: a Long for kind 0 and a String for any other kind. A
     * null or wrong-typed argument fails on unboxing, on the cast or in checkNotNullParameter
     * rather than returning false.
     */
    @Override
    public boolean e(Object obj) {
        int kind = this.kind;
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    long longValue = (Long) obj;
                    t8_2 holder = t8_2.i_4;
                    // Zero passes and only negative values fail; for example, -1 gives false.
                    return longValue >= 0L ? true : fallback;
                }
            case 1:
                {
                    String it = (String) obj;
                    w8_2 holder = w8_2.c;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // Any string of at least one character passes, including a single space,
                    // because nothing is trimmed; "" gives false.
                    return it.length() >= 1 ? true : fallback;
                }
            default:
                {
                    String it = (String) obj;
                    b9_2 holder = b9_2.c;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // Same rule as kind 1; every kind other than 0 and 1 ends here.
                    return it.length() >= 1 ? true : fallback;
                }
        }
    }
}
