/*
 * Turns Retrofit responses into app models and also serves several validation, factory and
 * callback interfaces from one class, with the int kind picking the branch each method takes.
 * apply, the map step, unwraps a Response and converts a successful body through a DTO transform
 * or a ParserUtils helper. It then rewraps the result with the same raw response. Non-2xx
 * responses are rebuilt as error responses that carry their error body. validate and isValid check
 * single values and lists, accept prints a Throwable, and the remaining a and fromBundle overloads
 * delegate to static factories chosen by kind.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import app.ads.dispatch.AdFormatter;
import app.ads.dispatch.EmptyExtractors;
import app.model.tracking.TrackingResult;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.util.ParserUtils;
import data.model.TokenDataModel;
import operators.Success;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.hb0;
import com.yandex.mobile.ads.impl.iz_2;
import com.yandex.mobile.ads.impl.kh;
import com.yandex.mobile.ads.impl.kn_2;
import com.yandex.mobile.ads.impl.pw_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.xm_2;

import id.co.lorronia.remote.response.cctv.CctvResponseDTO;
import id.co.lorronia.remote.response.otp.VerifyOtpResponseDTO;
import id.co.lorronia.remote.response.preferences.PreferenceResponseDTO;
import id.co.lorronia.remote.response.promotions.PromotionResponseDTO;
import id.co.lorronia.remote.response.reward.RewardHistoryDetailResponseDTO;
import id.co.lorronia.remote.response.token.AnonymousResponseDTO;
import id.co.obtedex.model.BaseResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Response;

/**
 * One instance serves every interface, so a caller must use the instance whose kind matches the
 * method it calls; a kind with no case in a method falls to that method's default branch.
 */
public final class ResponseMapper implements ValidatorContract, ListValidator, com.yandex.mobile.ads.exo.drm.m_2.c_2, rg_2.a_2, vu_2, kh, Function, Consumer {
    /**
     * Selects the branch in apply, validate, isValid, a() and fromBundle; it is final, so an
     * instance's behaviour is fixed at construction.
     */
    public final int kind;

    /**
     * Behaviour comes only from the number passed to the constructor, not from the field name; for
     * example cctvMapper (15) takes case 15 of apply, which passes the body through unchanged.
     */
    public static final ResponseMapper listValidatorZero = new ResponseMapper(0);
    public static final ResponseMapper listValidatorOne = new ResponseMapper(1);
    public static final ResponseMapper responseMapperTwo = new ResponseMapper(2);
    public static final ResponseMapper responseMapperThree = new ResponseMapper(3);
    public static final ResponseMapper responseMapperFour = new ResponseMapper(4);
    public static final ResponseMapper rangeValidatorFive = new ResponseMapper(5);
    public static final ResponseMapper responseMapperSix = new ResponseMapper(6);
    public static final ResponseMapper responseMapperSeven = new ResponseMapper(7);
    public static final ResponseMapper responseMapperEight = new ResponseMapper(8);
    public static final ResponseMapper rangeValidatorTen = new ResponseMapper(10);
    public static final ResponseMapper rewardHistoryMapper = new ResponseMapper(11);
    public static final ResponseMapper responseMapperTwelve = new ResponseMapper(12);
    public static final ResponseMapper responseMapperThirteen = new ResponseMapper(13);
    public static final ResponseMapper cctvMapper = new ResponseMapper(15);
    public static final ResponseMapper responseMapperSixteen = new ResponseMapper(16);
    public static final ResponseMapper responseMapperSeventeen = new ResponseMapper(17);
    public static final ResponseMapper responseMapperEighteen = new ResponseMapper(18);
    public static final ResponseMapper responseMapperNineteen = new ResponseMapper(19);
    public static final ResponseMapper promotionMapper = new ResponseMapper(20);
    public static final ResponseMapper preferenceMapper = new ResponseMapper(21);
    public static final ResponseMapper anonymousMapper = new ResponseMapper(22);
    public static final ResponseMapper verifyOtpMapper = new ResponseMapper(23);
    public static final ResponseMapper baseResponseMapper = new ResponseMapper(24);
    public static final ResponseMapper defaultResponseMapper = new ResponseMapper(25);

    /**
     * Any int is accepted; values outside a method's handled cases route to its default branch.
     */
    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Used as an error callback, so the argument must be a Throwable or the cast throws
     * ClassCastException; nothing is rethrown, so the error is only printed to standard error.
     */
    @Override
    public final void accept(Object th) {
        ((Throwable) th).printStackTrace();
    }

    /**
     * Both outcomes are wrapped in Success, so callers must check the inner Response's
     * isSuccessful rather than the wrapper to tell success from failure. The raw okhttp response
     * is reused in both cases, so status and headers survive the mapping.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // The body object is reused as is; only the Response around it is rebuilt.
            case 15: {
                Response response = (Response) obj;
                return response.isSuccessful() ? new Success(Response.success(response.body(), response.raw())) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            case 16: {
                Response response = (Response) obj;
                return response.isSuccessful() ? new Success(Response.success(RewardHistoryDetailResponseDTO.Companion.transform((RewardHistoryDetailResponseDTO) response.body()), response.raw())) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            // A successful response must carry a TrackingResult body, because getToken is called
            // on it directly.
            case 17: {
                Response response = (Response) obj;
                if (response.isSuccessful()) {
                    TrackingResult result = (TrackingResult) response.body();
                    // Missing values fall back to an empty string or zero
                    String token = result.getToken();
                    String type = result.getType();
                    Integer expiresIn = result.getExpiresIn();
                    // Example: token "abc", type null and expiresIn null give
                    // TokenDataModel("abc", "", 0).
                    return new Success(Response.success(new TokenDataModel(token != null ? token : "", type != null ? type : "", expiresIn != null ? expiresIn.intValue() : 0), response.raw()));
                }
                // Retrofit's Response.error requires a raw response that is not successful, which
                // holds here because isSuccessful read false from that same raw.
                return new Success(Response.error(response.errorBody(), response.raw()));
            }
            // Here the whole result, including its wrapper, comes from ParserUtils.mapCctv, which
            // receives the original response and its cast body.
            case 18: {
                Response response = (Response) obj;
                return response.isSuccessful() ? ParserUtils.mapCctv(response, (CctvResponseDTO) response.body()) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            case 19: {
                Response response = (Response) obj;
                return response.isSuccessful() ? new Success(Response.success(PromotionResponseDTO.Companion.transformToPromotion((PromotionResponseDTO) response.body()), response.raw())) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            case 20: {
                Response response = (Response) obj;
                return response.isSuccessful() ? ParserUtils.mapPreference(response, (PreferenceResponseDTO) response.body()) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            case 21: {
                Response response = (Response) obj;
                return response.isSuccessful() ? new Success(Response.success(AnonymousResponseDTO.Companion.transform((AnonymousResponseDTO) response.body()), response.raw())) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            case 22: {
                Response response = (Response) obj;
                return response.isSuccessful() ? new Success(Response.success(VerifyOtpResponseDTO.Companion.transform((VerifyOtpResponseDTO) response.body()), response.raw())) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            // Same handling as the default branch, so kind 23 and the default kinds produce
            // identical results.
            case 23: {
                Response response = (Response) obj;
                return response.isSuccessful() ? ParserUtils.wrapBaseResponse(response, (BaseResponse) response.body()) : new Success(Response.error(response.errorBody(), response.raw()));
            }
            // Catches every kind without its own case: 0 to 14 and 24 onward, including
            // baseResponseMapper (24) and defaultResponseMapper (25).
            default: {
                Response response = (Response) obj;
                return response.isSuccessful() ? ParserUtils.wrapBaseResponse(response, (BaseResponse) response.body()) : new Success(Response.error(response.errorBody(), response.raw()));
            }
        }
    }

    /**
     * Kinds 3 and 4 expect a Long, and kind 5 and every other kind expect a String, so passing the
     * wrong boxed type throws ClassCastException.
     */
    @Override
    public final boolean validate(Object obj) {
        boolean valid = false;
        switch (this.kind) {
            case 3: {
                long value = ((Long) obj).longValue();
                ProfileValidatorHolder profileValidatorHolder = ProfileValidatorHolder.INSTANCE;
                // Inclusive range 1 to 100: 0 gives false, 1 and 100 give true, and 101 gives
                // false.
                return value > 0 && value <= 100;
            }
            case 4: {
                long value = ((Long) obj).longValue();
                PhoneValidatorHolder phoneValidatorHolder = PhoneValidatorHolder.INSTANCE;
                return value > 0 && value <= 100;
            }
            case 5: {
                String it = (String) obj;
                ListValidator<String> validator = TextOption.VALIDATOR;
                // A length of at least 1 lets any non-empty string pass, including one made only
                // of spaces.
                if (it.length() >= 1) {
                    valid = true;
                }
                return valid;
            }
            default:
                String it = (String) obj;
                ListValidator<String> validator = LabelOption.VALIDATOR;
                if (it.length() >= 1) {
                    valid = true;
                }
                return valid;
        }
    }

    /**
     * Every kind applies the same rule: the list must hold at least one element. An empty list
     * returns false and a null list throws NullPointerException.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 0: {
                ListValidatorHolder listValidatorHolder = StringValidatorHolder.Companion;
                return list.size() >= 1;
            }
            case 1: {
                ListValidatorHolder listValidatorHolder = StringValidatorHolder.Companion;
                return list.size() >= 1;
            }
            default: {
                ListValidatorHolder listValidatorHolder = StringValidatorHolder.Companion;
                return list.size() >= 1;
            }
        }
    }

    /**
     * The UUID is handed unchanged to n_2.d, whatever the kind.
     */
    @Override
    public final com.yandex.mobile.ads.exo.drm.m_2 a(UUID uuid) {
        return com.yandex.mobile.ads.exo.drm.n_2.d(uuid);
    }

    /**
     * Delegates to AdFormatter.getText; kind plays no part here.
     */
    @Override
    public final String a(kn_2 ad) {
        return AdFormatter.getText(ad);
    }

    @Override
    public final ru_2[] a() {
        // Kind 9 returns hb0.f(), kind 12 returns pw_2.b(), and every other kind returns v7_2.b();
        // for example, responseMapperTwelve yields the pw_2 array.
        return kind != 9 ? kind != 12 ? com.yandex.mobile.ads.impl.v7_2.b() : pw_2.b() : hb0.f();
    }

    /**
     * Passes this instance itself along with the uri and map, so the helper receives an object
     * that still carries its kind.
     */
    @Override
    public final ru_2[] a(Uri uri, Map map) {
        return EmptyExtractors.getExtractors(this, uri, map);
    }

    /**
     * Kind 8 (responseMapperEight) uses ad0.b, kind 10 (rangeValidatorTen) uses iz_2.d, and all
     * other kinds use xm_2.b; the bundle is passed through as given.
     */
    @Override
    public final rg_2 fromBundle(Bundle bundle) {
        switch (kind) {
            case 8:
                return ad0.b(bundle);
            case 10:
                return iz_2.d(bundle);
            default:
                return xm_2.b(bundle);
        }
    }
}
