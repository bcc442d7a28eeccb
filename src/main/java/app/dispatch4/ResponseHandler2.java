/*
 * Bundles several unrelated callbacks behind shared singleton instances chosen by integer kind:
 * value checks, factories returning ru_2 arrays, builders of rg_2 from a Bundle, Retrofit response
 * mappers and Rx consumers. Each interface method switches on kind, so a constant is only
 * meaningful through a method that has a case for its kind; any other call lands in that method's
 * default branch. Most response mappers turn a retrofit2.Response into a result.Success holding a
 * new Response built on the same raw HTTP response. The only state is the final kind field.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import api.response.ApiResponse;
import ads.model.AdsData;
import app.ads.dispatch.EmptyExtractors;

import com.yandex.mobile.ads.impl.hw_2;
import com.yandex.mobile.ads.impl.jc_2;
import com.yandex.mobile.ads.impl.kh0;
import com.yandex.mobile.ads.impl.lp_2;
import com.yandex.mobile.ads.impl.m11;
import com.yandex.mobile.ads.impl.ol_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.sa1;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.wp0;

import id.co.lorronia.remote.response.boost.BoostStatusResponseDTO;
import id.co.lorronia.remote.response.boost.BoostWiFiResponseDTO;
import id.co.lorronia.remote.response.cctv.v2.CctvListResponseDTO;
import id.co.lorronia.remote.response.otp.OtpResponseDTO;
import id.co.lorronia.remote.response.premium.UserIsPremiumDTO;
import id.co.lorronia.remote.response.profile.UpdateAvatarResponseDTO;
import id.co.lorronia.remote.response.reward.RewardCategoriesResponseDTO;
import id.co.lorronia.remote.response.reward.RewardsResponseDTO;

import java.util.Map;

import json.parsing.ValidatorContract;

// One class backs several small callbacks; the behaviour of each instance is selected by kind.
public final class ResponseHandler2 implements ValidatorContract, vu_2, rg_2.a_2, ol_2, io.reactivex.functions.Function, io.reactivex.functions.Consumer {

    /**
     * Kinds 0 to 4 are value checks served by isValidValue; kind 4 reaches it through the default
     * branch.
     */
    public static final ResponseHandler2 NON_EMPTY_TEXT_A = new ResponseHandler2(0);

    public static final ResponseHandler2 NON_EMPTY_TEXT_B = new ResponseHandler2(1);

    public static final ResponseHandler2 NON_NEGATIVE_LONG_A = new ResponseHandler2(2);

    public static final ResponseHandler2 NON_EMPTY_TEXT_C = new ResponseHandler2(3);

    public static final ResponseHandler2 NON_EMPTY_TEXT_D = new ResponseHandler2(4);

    /**
     * Kinds 5 and 7 pick their own array factory in a(). Every other kind, including the bundle
     * and mapper constants, would get wp0.b().
     */
    public static final ResponseHandler2 EXTRACTORS_FACTORY_A = new ResponseHandler2(5);

    /**
     * Kinds 6 and 8 pick their own Bundle builder; any other kind falls to sa1.b.
     */
    public static final ResponseHandler2 BUNDLE_ARG_B = new ResponseHandler2(6);

    public static final ResponseHandler2 EXTRACTORS_FACTORY_B = new ResponseHandler2(7);

    public static final ResponseHandler2 BUNDLE_ARG_A = new ResponseHandler2(8);

    /**
     * Kind 9 is a consumer that casts its argument to m11.b_2 and hands it to m11.b.
     */
    public static final ResponseHandler2 CONSUMER_A = new ResponseHandler2(9);

    /**
     * Kind 11 has no case in any method; in accept it takes the default branch and prints a
     * Throwable's stack trace.
     */
    public static final ResponseHandler2 FALLBACK_HANDLER = new ResponseHandler2(11);

    /**
     * Kinds 12 to 21 and 24 are response mappers used through apply; kinds 21 and 24 are both
     * served by the default, avatar-update branch.
     */
    public static final ResponseHandler2 RESPONSE_MAPPER_A = new ResponseHandler2(12);

    public static final ResponseHandler2 RESPONSE_MAPPER_B = new ResponseHandler2(13);

    public static final ResponseHandler2 RESPONSE_MAPPER_C = new ResponseHandler2(14);

    public static final ResponseHandler2 RESPONSE_MAPPER_D = new ResponseHandler2(15);

    public static final ResponseHandler2 RESPONSE_MAPPER_E = new ResponseHandler2(16);

    public static final ResponseHandler2 RESPONSE_MAPPER_F = new ResponseHandler2(17);

    public static final ResponseHandler2 RESPONSE_MAPPER_G = new ResponseHandler2(18);

    public static final ResponseHandler2 RESPONSE_MAPPER_H = new ResponseHandler2(19);

    public static final ResponseHandler2 RESPONSE_MAPPER_I = new ResponseHandler2(20);

    public static final ResponseHandler2 RESPONSE_MAPPER_J = new ResponseHandler2(21);

    /**
     * Kind 22 prints the stack trace of a Throwable; kind 23 takes a kotlin.Unit and does nothing
     * with it.
     */
    public static final ResponseHandler2 CONSUMER_B = new ResponseHandler2(22);

    public static final ResponseHandler2 CONSUMER_C = new ResponseHandler2(23);

    public static final ResponseHandler2 RESPONSE_MAPPER_M = new ResponseHandler2(24);

    /**
     * Set once in the constructor; it alone selects the branch in each method.
     */
    public final int kind;

    public ResponseHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public ru_2[] a() {
        // Returns whatever the static factory chosen by kind returns. This method keeps no copy,
        // so each call asks the factory again.
        switch (this.kind) {
            case 5:
                return hw_2.b();
            case 7:
                return kh0.e();
            default:
                return wp0.b();
        }
    }

    @Override
    public ru_2[] a(Uri uri, Map map) {
        // Passes this instance, with uri and map, to EmptyExtractors.getExtractors and returns its
        // result unchanged.
        return EmptyExtractors.getExtractors(this, uri, map);
    }

    @Override
    public boolean isValidValue(Object obj) {
        // Same rules as the text and long kinds of InputValidator: strings need a length of at
        // least 1 and longs must be 0 or more. A null string throws from the intrinsic and a null
        // Long throws on unboxing.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ProfileValidatorHolder profileValidatorHolder = ProfileValidatorHolder.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            case 1:
                String str2 = (String) obj;
                PhoneValidatorHolder phoneValidatorHolder = PhoneValidatorHolder.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                return str2.length() >= 1;
            case 2:
                long longValue = ((Long) obj).longValue();
                NumericValidators.NonNegativeLongValidatorHolder nonNegativeLongValidatorHolder = NumericValidators.NonNegativeLongValidatorHolder.INSTANCE;
                return longValue >= 0;
            case 3:
                String str3 = (String) obj;
                EmailValidatorHolder emailValidatorHolder = EmailValidatorHolder.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                return str3.length() >= 1;
            // Default covers kind 4 and any other kind, so obj must be a String there.
            default:
                String str4 = (String) obj;
                NameValidatorHolder nameValidatorHolder = NameValidatorHolder.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                return str4.length() >= 1;
        }
    }

    @Override
    public rg_2 fromBundle(Bundle bundle) {
        // The bundle goes to the chosen builder unchanged, and any handling of a null bundle is
        // left to that builder.
        switch (this.kind) {
            case 6:
                return jc_2.b(bundle);
            case 8:
                return lp_2.d_2.b(bundle);
            default:
                return sa1.b(bundle);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 12, 14, 16, 17, 19, 20 and the default follow one pattern. On a successful
        // response the body is cast, required non-null, transformed by its companion and rewrapped
        // with Response.success; otherwise the error body is required non-null and rewrapped with
        // Response.error. Both outcomes come back inside result.Success, so callers tell them
        // apart by the inner Response's isSuccessful.
        switch (this.kind) {
            case 12:
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    BoostStatusResponseDTO boostStatusResponseDTO = (BoostStatusResponseDTO) response.body();
                    BoostStatusResponseDTO.Companion companion = BoostStatusResponseDTO.Companion;
                    // A successful response with a null body throws here rather than producing a
                    // result.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(boostStatusResponseDTO);
                    // Reusing response.raw() keeps the status code and headers. It also meets
                    // Retrofit's rule that Response.success needs a successful raw response, which
                    // the isSuccessful test guarantees.
                    retrofit2.Response success = retrofit2.Response.success(companion.transform(boostStatusResponseDTO), response.raw());
                    return new result.Success(success);
                }
                okhttp3.ResponseBody errorBody = response.errorBody();
                // A null error body throws here. Response.error rejects a successful raw response,
                // which cannot reach this path.
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody);
                retrofit2.Response error = retrofit2.Response.error(errorBody, response.raw());
                return new result.Success(error);
            case 13:
                retrofit2.Response response2 = (retrofit2.Response) obj;
                if (response2.isSuccessful()) {
                    ApiResponse apiResponse = (ApiResponse) response2.body();
                    // A null body is tolerated here: the mapper receives null data instead of the
                    // branch throwing.
                    return mapping.AdsDataMapper.toResult(response2, apiResponse != null ? (AdsData) apiResponse.getData() : null);
                }
                okhttp3.ResponseBody errorBody2 = response2.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody2);
                retrofit2.Response error2 = retrofit2.Response.error(errorBody2, response2.raw());
                return new result.Success(error2);
            case 14:
                retrofit2.Response response3 = (retrofit2.Response) obj;
                if (response3.isSuccessful()) {
                    CctvListResponseDTO cctvListResponseDTO = (CctvListResponseDTO) response3.body();
                    CctvListResponseDTO.Companion companion2 = CctvListResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cctvListResponseDTO);
                    retrofit2.Response success2 = retrofit2.Response.success(companion2.transform(cctvListResponseDTO), response3.raw());
                    return new result.Success(success2);
                }
                okhttp3.ResponseBody errorBody3 = response3.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody3);
                retrofit2.Response error3 = retrofit2.Response.error(errorBody3, response3.raw());
                return new result.Success(error3);
            case 15:
                retrofit2.Response response4 = (retrofit2.Response) obj;
                // Failures return early here, so only a successful response reaches mapRewards,
                // with a body that may still be null.
                if (!response4.isSuccessful()) {
                    okhttp3.ResponseBody errorBody4 = response4.errorBody();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody4);
                    retrofit2.Response error4 = retrofit2.Response.error(errorBody4, response4.raw());
                    return new result.Success(error4);
                }
                return app.util.ParserUtils.mapRewards(response4, (RewardsResponseDTO) response4.body());
            case 16:
                retrofit2.Response response5 = (retrofit2.Response) obj;
                if (response5.isSuccessful()) {
                    BoostWiFiResponseDTO boostWiFiResponseDTO = (BoostWiFiResponseDTO) response5.body();
                    BoostWiFiResponseDTO.Companion companion3 = BoostWiFiResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(boostWiFiResponseDTO);
                    retrofit2.Response success3 = retrofit2.Response.success(companion3.transform(boostWiFiResponseDTO), response5.raw());
                    return new result.Success(success3);
                }
                okhttp3.ResponseBody errorBody5 = response5.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody5);
                retrofit2.Response error5 = retrofit2.Response.error(errorBody5, response5.raw());
                return new result.Success(error5);
            case 17:
                retrofit2.Response response6 = (retrofit2.Response) obj;
                if (response6.isSuccessful()) {
                    RewardCategoriesResponseDTO rewardCategoriesResponseDTO = (RewardCategoriesResponseDTO) response6.body();
                    RewardCategoriesResponseDTO.Companion companion4 = RewardCategoriesResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(rewardCategoriesResponseDTO);
                    retrofit2.Response success4 = retrofit2.Response.success(companion4.transform(rewardCategoriesResponseDTO), response6.raw());
                    return new result.Success(success4);
                }
                okhttp3.ResponseBody errorBody6 = response6.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody6);
                retrofit2.Response error6 = retrofit2.Response.error(errorBody6, response6.raw());
                return new result.Success(error6);
            case 18:
                retrofit2.Response response7 = (retrofit2.Response) obj;
                // The body is never read. The result carries the literal 200 and the response's
                // success flag, so a 404 response yields false rather than an error Response.
                return new result.Success(new rx.state.Resource.Success(200, response7.isSuccessful()));
            case 19:
                retrofit2.Response response8 = (retrofit2.Response) obj;
                if (response8.isSuccessful()) {
                    UserIsPremiumDTO userIsPremiumDTO = (UserIsPremiumDTO) response8.body();
                    UserIsPremiumDTO.Companion companion5 = UserIsPremiumDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(userIsPremiumDTO);
                    retrofit2.Response success5 = retrofit2.Response.success(companion5.transform(userIsPremiumDTO), response8.raw());
                    return new result.Success(success5);
                }
                okhttp3.ResponseBody errorBody7 = response8.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody7);
                retrofit2.Response error7 = retrofit2.Response.error(errorBody7, response8.raw());
                return new result.Success(error7);
            case 20:
                retrofit2.Response response9 = (retrofit2.Response) obj;
                if (response9.isSuccessful()) {
                    OtpResponseDTO otpResponseDTO = (OtpResponseDTO) response9.body();
                    OtpResponseDTO.Companion companion6 = OtpResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(otpResponseDTO);
                    retrofit2.Response success6 = retrofit2.Response.success(companion6.transform(otpResponseDTO), response9.raw());
                    return new result.Success(success6);
                }
                okhttp3.ResponseBody errorBody8 = response9.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody8);
                retrofit2.Response error8 = retrofit2.Response.error(errorBody8, response9.raw());
                return new result.Success(error8);
            // Default serves kinds 21 and 24. A non-mapper kind sent here with a non-Response
            // argument fails the cast.
            default:
                retrofit2.Response response10 = (retrofit2.Response) obj;
                if (response10.isSuccessful()) {
                    UpdateAvatarResponseDTO updateAvatarResponseDTO = (UpdateAvatarResponseDTO) response10.body();
                    UpdateAvatarResponseDTO.Companion companion7 = UpdateAvatarResponseDTO.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(updateAvatarResponseDTO);
                    retrofit2.Response success7 = retrofit2.Response.success(companion7.transform(updateAvatarResponseDTO), response10.raw());
                    return new result.Success(success7);
                }
                okhttp3.ResponseBody errorBody9 = response10.errorBody();
                kotlin.jvm.internal.Intrinsics.checkNotNull(errorBody9);
                retrofit2.Response error9 = retrofit2.Response.error(errorBody9, response10.raw());
                return new result.Success(error9);
        }
    }

    @Override
    public void accept(Object obj) {
        // Kinds 22, 11 and the default print a Throwable's stack trace, so a non-Throwable
        // argument throws ClassCastException.
        switch (this.kind) {
            case 9:
                m11.b((m11.b_2) obj);
                return;
            case 22:
                ((Throwable) obj).printStackTrace();
                return;
            case 23:
                // The cast is the only effect: a non-Unit value throws and a Unit value is
                // dropped.
                kotlin.Unit ignored = (kotlin.Unit) obj;
                return;
            // Default covers kind 11 and every kind without a case.
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
