/*
 * Gathers many small callbacks behind one class, so that each public constant, told apart only by
 * its kind, can be handed to any code expecting one of the implemented interfaces. The largest
 * part is apply, which for most kinds turns a retrofit2 Response into an Observable that emits one
 * Response. On success the body is converted, either directly or through ParserUtils; on failure
 * the error body and raw response are rewrapped unchanged. The other methods either switch on kind
 * to pick a value check, a consumer action, an array source or a bundle decoder, or they ignore
 * kind and forward their arguments to static helpers. Instances hold no state beyond kind.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.impl.c20_2;
import com.yandex.mobile.ads.impl.eb1;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.g4_2;
import com.yandex.mobile.ads.impl.hj_2;
import com.yandex.mobile.ads.impl.i91;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.ly_2;
import com.yandex.mobile.ads.impl.ol_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.xc0;
import com.yandex.mobile.ads.impl.zw_2;

import id.co.lorronia.remote.response.cctv.CctvResponseDTO;
import id.co.lorronia.remote.response.cctv.CctvRouteListResponseDTO;
import id.co.lorronia.remote.response.historypoint.HistoryPointResponseDTO;
import id.co.lorronia.remote.response.promotions.CategoriesResponseDTO;
import id.co.lorronia.remote.response.referralcode.ReferralCodeResponseDTO;
import id.co.lorronia.remote.response.register.RegisterResponseDTO;
import id.co.obtedex.model.BaseResponse;

import app.beacon.BeaconsDataDTO;
import api.response.ApiResponse;
import data.model.BeaconsData;
import app.util.ParserUtils;
import java.util.Map;

/**
 * Stateless callbacks shared by many call sites; {@code kind} selects the behaviour of each method.
 */
public final class SwitchFunctions implements ct.k_2, ol_2, c20_2.a_2, vu_2, rg_2.a_2, jc0.f_2, ly_2, io.reactivex.functions.Function,
        OnUserEarnedRewardListener, io.reactivex.functions.Consumer {
    /**
     * Each constant's number is its kind, and the name hints at the method it affects. For
     * example, BASE_RESPONSE_MAPPER (15) and REGISTER_MAPPER_16 select apply branches, while
     * BUNDLE_CREATOR_8 selects a fromBundle branch. Kinds without a constant, such as 5 or 12, can
     * still be built with the public constructor.
     */
    public static final SwitchFunctions NON_NEGATIVE_0 = new SwitchFunctions(0);
    public static final SwitchFunctions NON_NEGATIVE_1 = new SwitchFunctions(1);
    public static final SwitchFunctions NON_NEGATIVE_2 = new SwitchFunctions(2);
    public static final SwitchFunctions NOT_EMPTY_3 = new SwitchFunctions(3);
    public static final SwitchFunctions NOT_EMPTY_4 = new SwitchFunctions(4);
    public static final SwitchFunctions INSTANCE_6 = new SwitchFunctions(6);
    public static final SwitchFunctions EXTRACTORS = new SwitchFunctions(7);
    public static final SwitchFunctions BUNDLE_CREATOR_8 = new SwitchFunctions(8);
    public static final SwitchFunctions BUNDLE_CREATOR_9 = new SwitchFunctions(9);
    public static final SwitchFunctions INSTANCE_10 = new SwitchFunctions(10);
    public static final SwitchFunctions WRAP_MAPPER = new SwitchFunctions(11);
    public static final SwitchFunctions INSTANCE_13 = new SwitchFunctions(13);
    public static final SwitchFunctions INSTANCE_14 = new SwitchFunctions(14);
    public static final SwitchFunctions BASE_RESPONSE_MAPPER = new SwitchFunctions(15);
    public static final SwitchFunctions REGISTER_MAPPER_16 = new SwitchFunctions(16);
    public static final SwitchFunctions CATEGORIES_MAPPER = new SwitchFunctions(17);
    public static final SwitchFunctions HISTORY_POINT_MAPPER = new SwitchFunctions(18);
    public static final SwitchFunctions REGISTER_MAPPER_19 = new SwitchFunctions(19);
    public static final SwitchFunctions CCTV_MAPPER = new SwitchFunctions(20);
    public static final SwitchFunctions REFERRAL_CODE_MAPPER = new SwitchFunctions(21);
    public static final SwitchFunctions CCTV_ROUTE_LIST_MAPPER = new SwitchFunctions(22);
    public static final SwitchFunctions BEACON_MAPPER = new SwitchFunctions(23);
    public static final SwitchFunctions INSTANCE_24 = new SwitchFunctions(24);
    public static final SwitchFunctions INSTANCE_25 = new SwitchFunctions(25);
    public static final SwitchFunctions INSTANCE_26 = new SwitchFunctions(26);
    /**
     * Set once in the constructor and read by every switching method; a kind with no case in a
     * given method takes that method's default.
     */
    public final int kind;

    public SwitchFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Only kind 11 treats the argument as something other than a retrofit2 Response. Every
        // other kind casts it to Response, so passing anything else throws ClassCastException.
        switch (this.kind) {
            case 11:
                return new fo_2((hj_2) obj);
            // An unsuccessful response (status outside 200 to 299) never has its body read. It is
            // re-emitted as a new Response.error built from the same error body and raw response,
            // so downstream code still sees the original status and headers. The same failure path
            // repeats in every Response case below.
            case 15: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.Observable result;
                if (response.isSuccessful()) {
                    result = ParserUtils.wrapBaseResponse(response, (BaseResponse) response.body());
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    // A failed response without an error body stops here with NullPointerException
                    // instead of reaching Response.error, which also rejects a null body.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    // Response.error refuses a successful raw response, which cannot occur here
                    // because isSuccessful was false for this same raw response.
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 16: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.Observable result;
                if (response.isSuccessful()) {
                    // Kind 19 below repeats this branch line for line, so the two kinds behave
                    // identically.
                    result = ParserUtils.mapRegister(response, (RegisterResponseDTO) response.body());
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 17: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.internal.operators.observable.ObservableJust result;
                if (response.isSuccessful()) {
                    // If a successful response has an empty body, checkNotNull throws
                    // NullPointerException out of apply before transform is reached.
                    CategoriesResponseDTO categoriesResponseDTO = (CategoriesResponseDTO) response.body();
                    CategoriesResponseDTO.Companion companion = CategoriesResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(categoriesResponseDTO);
                    // Response.success keeps the raw response, so the status, headers and request
                    // stay those of the call; only the body is replaced by the transformed value.
                    retrofit2.Response mapped = retrofit2.Response.success(companion.transform(categoriesResponseDTO), response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            // Kinds 18, 21 and 22 follow the kind 17 pattern, each using its own DTO companion's
            // transform on a body that must not be null.
            case 18: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.internal.operators.observable.ObservableJust result;
                if (response.isSuccessful()) {
                    HistoryPointResponseDTO historyPointResponseDTO = (HistoryPointResponseDTO) response.body();
                    HistoryPointResponseDTO.Companion companion = HistoryPointResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(historyPointResponseDTO);
                    retrofit2.Response mapped = retrofit2.Response.success(companion.transform(historyPointResponseDTO), response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 19: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.Observable result;
                if (response.isSuccessful()) {
                    result = ParserUtils.mapRegister(response, (RegisterResponseDTO) response.body());
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 20: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.Observable result;
                if (response.isSuccessful()) {
                    // Same shape as kind 15, but the successful body goes to ParserUtils.mapCctv
                    // as a CctvResponseDTO. The cast throws ClassCastException if the body holds
                    // any other type.
                    result = ParserUtils.mapCctv(response, (CctvResponseDTO) response.body());
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 21: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.internal.operators.observable.ObservableJust result;
                if (response.isSuccessful()) {
                    ReferralCodeResponseDTO referralCodeResponseDTO = (ReferralCodeResponseDTO) response.body();
                    ReferralCodeResponseDTO.Companion companion = ReferralCodeResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(referralCodeResponseDTO);
                    retrofit2.Response mapped = retrofit2.Response.success(companion.transform(referralCodeResponseDTO), response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 22: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.internal.operators.observable.ObservableJust result;
                if (response.isSuccessful()) {
                    CctvRouteListResponseDTO cctvRouteListResponseDTO = (CctvRouteListResponseDTO) response.body();
                    CctvRouteListResponseDTO.Companion companion = CctvRouteListResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cctvRouteListResponseDTO);
                    retrofit2.Response mapped = retrofit2.Response.success(companion.transform(cctvRouteListResponseDTO), response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            case 23: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.internal.operators.observable.ObservableJust result;
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    BeaconsDataDTO beaconsDataDTO;
                    // A missing body and a body whose data is null both leave beaconsDataDTO null.
                    // The check below turns either case into NullPointerException instead of
                    // producing empty beacon data.
                    if (apiResponse != null) {
                        beaconsDataDTO = (BeaconsDataDTO) apiResponse.getData();
                    } else {
                        beaconsDataDTO = null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beaconsDataDTO);
                    // Each getter result is held in a local, so the getter is called once and that
                    // value serves both the null test and the argument. For example, a null major
                    // and a minor of 5 give BeaconsData(0, 5, ...). The arguments are positional,
                    // so their order must match the BeaconsData constructor; the id argument comes
                    // from getBeaconId.
                    Integer major;
                    Integer minor;
                    Integer txPower;
                    String macAddress;
                    String name;
                    String description;
                    String createdAt;
                    String id;
                    String uuid;
                    // Missing numbers default to 0 and missing texts to ""
                    BeaconsData beaconsData = new BeaconsData(
                            (major = beaconsDataDTO.getMajor()) != null ? major.intValue() : 0,
                            (minor = beaconsDataDTO.getMinor()) != null ? minor.intValue() : 0,
                            (txPower = beaconsDataDTO.getTxPower()) != null ? txPower.intValue() : 0,
                            (macAddress = beaconsDataDTO.getMacAddress()) == null ? "" : macAddress,
                            (name = beaconsDataDTO.getName()) == null ? "" : name,
                            (description = beaconsDataDTO.getDescription()) == null ? "" : description,
                            (createdAt = beaconsDataDTO.getCreatedAt()) == null ? "" : createdAt,
                            (id = beaconsDataDTO.getBeaconId()) == null ? "" : id,
                            (uuid = beaconsDataDTO.getUuid()) == null ? "" : uuid);
                    // The emitted body is the flattened BeaconsData rather than the ApiResponse
                    // envelope, while the raw response is kept.
                    retrofit2.Response mapped = retrofit2.Response.success(beaconsData, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(mapped);
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
            // Covers every kind without a case, such as 0 to 10, 12 to 14 and 24 to 26, and
            // behaves exactly like kind 15.
            default: {
                retrofit2.Response response = (retrofit2.Response) obj;
                io.reactivex.Observable result;
                if (response.isSuccessful()) {
                    result = ParserUtils.wrapBaseResponse(response, (BaseResponse) response.body());
                } else {
                    okhttp3.ResponseBody errorBody = response.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                    retrofit2.Response errorResponse = retrofit2.Response.error(errorBody, response.raw());
                    result = new io.reactivex.internal.operators.observable.ObservableJust<>(errorResponse);
                }
                return result;
            }
        }
    }

    @Override
    public boolean e(Object obj) {
        // Kinds 0 to 2 expect a Long and pass for 0 or more. Kind 3 and every other kind expect a
        // String and pass when it has at least one character, so "" fails and "x" passes. A
        // mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Long) obj).longValue() >= 0L;
            case 1:
                return ((Long) obj).longValue() >= 0L;
            case 2:
                return ((Long) obj).longValue() >= 0L;
            case 3:
                return ((String) obj).length() >= 1;
            default:
                return ((String) obj).length() >= 1;
        }
    }

    @Override
    public void accept(Object obj) {
        // Only kind 5 calls c() on the item. Every other kind, including all the public constants,
        // prints the item as a Throwable's stack trace, so any other item type throws
        // ClassCastException.
        switch (this.kind) {
            case 5:
                ((com.yandex.mobile.ads.exo.drm.f_2.a_2) obj).c();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }

    /**
     * Ignores kind: every instance casts the argument to ec0 and returns the result of jc0.e
     * unchanged.
     */
    @Override
    public int a(Object obj) {
        return jc0.e((ec0) obj);
    }

    /**
     * Ignores kind, forwards the five ints in the same order to c20_2.c and returns its answer.
     */
    @Override
    public boolean a(int first, int second, int third, int fourth, int fifth) {
        return c20_2.c(first, second, third, fourth, fifth);
    }

    @Override
    public ru_2[] a() {
        // Kind 7 (EXTRACTORS) uses eb1.c, kind 12 goes through createExtractors, and every other
        // kind uses zw_2.b. Each branch returns the callee's array as is.
        switch (this.kind) {
            case 7:
                return eb1.c();
            case 12:
                return createExtractors();
            default:
                return zw_2.b();
        }
    }

    /**
     * Reached only from a() for kind 12; it returns the array from eu.i1_2.b.
     */
    private final ru_2[] createExtractors() {
        return eu.i1_2.b();
    }

    /**
     * Does not switch on kind; it passes this instance, together with the uri and map, to
     * eu.i1_2.a and returns that array.
     */
    @Override
    public ru_2[] a(Uri uri, Map map) {
        return eu.i1_2.a(this, uri, map);
    }

    @Override
    public rg_2 fromBundle(Bundle bundle) {
        // Kind 8 decodes with g4_2.b, kind 9 with i91.b, and every other kind with xc0.b_2.b; the
        // bundle is passed on unchanged.
        switch (this.kind) {
            case 8:
                return g4_2.b(bundle);
            case 9:
                return i91.b(bundle);
            default:
                return xc0.b_2.b(bundle);
        }
    }

    /**
     * Kind is not consulted and the RewardItem is never read, so every instance behaves the same
     * as this listener.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem it) {
        // The reward needs no handling here.
    }
}
