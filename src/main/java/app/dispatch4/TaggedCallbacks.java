/*
 * Packs several unrelated callback roles into one class, and the int type fixed at construction
 * picks which branch each interface method runs. The public static instances are the shared entry
 * points, each carrying its own tag. Each method switches on type on its own, so a tag with a
 * dedicated case in one method simply takes the default branch of another. The methods share no
 * state beyond that tag, and none of them needs to be called in any order. The bulk of the work is
 * in apply, which turns a retrofit2 Response into a Success-based result for RxJava chains.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.ba1;
import com.yandex.mobile.ads.impl.ct0;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.i9_2;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.kk_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.sa1;
import com.yandex.mobile.ads.impl.vm_2;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.xc0;
import com.yandex.mobile.ads.impl.zs0;

import id.co.lorronia.remote.response.inbox.NotificationActionDTO;
import id.co.lorronia.remote.response.inbox.NotificationResponseDTO;
import id.co.lorronia.remote.response.referralcode.CheckCodeResponseDTO;
import id.co.lorronia.remote.response.referralcode.MyReferralCodeDTO;
import id.co.lorronia.remote.response.reward.PointBalanceResponseDTO;
import id.co.lorronia.remote.response.reward.RewardsResponseDTO;
import id.co.obtedex.model.BaseResponse;

import java.util.Map;

import org.json.JSONObject;

import ads.model.AdsData;
import api.response.ApiResponse;
import app.ads.dispatch.EmptyExtractors;
import app.util.ParserUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import json.parsing.ValidatorContract;
import kotlin.jvm.functions.Function3;
import mapping.AdsDataMapper;
import operators.Success;
import template.TemplateEnvironment;

public final class TaggedCallbacks implements ValidatorContract, rg_2.a_2, vu_2, jc0.f_2, Consumer, Function {

    /**
     * Tags 0 and 1 select the two branches of test, and both branches run the same length check.
     */
    public static final TaggedCallbacks stringNotEmptyFilter = new TaggedCallbacks(0);
    public static final TaggedCallbacks stringNotEmptyFilterAlt = new TaggedCallbacks(1);
    /**
     * Tags 2 and 3, like tags 7 to 10 below, each pick their own fromBundle branch; any other tag
     * builds a zs0 directly from the Bundle.
     */
    public static final TaggedCallbacks sessionMapper = new TaggedCallbacks(2);
    public static final TaggedCallbacks pointBalanceMapper = new TaggedCallbacks(3);
    /**
     * Tag 4 is the only tag whose no-argument a() returns the g_2 array instead of the i9_2 one.
     */
    public static final TaggedCallbacks referralMapper = new TaggedCallbacks(4);
    public static final TaggedCallbacks notificationMapper = new TaggedCallbacks(6);
    public static final TaggedCallbacks rewardsMapper = new TaggedCallbacks(7);
    public static final TaggedCallbacks notificationActionMapper = new TaggedCallbacks(8);
    public static final TaggedCallbacks baseResponseMapper = new TaggedCallbacks(9);
    public static final TaggedCallbacks checkCodeMapper = new TaggedCallbacks(10);
    public static final TaggedCallbacks myReferralCodeMapper = new TaggedCallbacks(11);
    /**
     * Tags 12 to 20 each have a case in apply; tag 11 and tags 21 to 23 use its default branch,
     * which maps a CheckCodeResponseDTO body.
     */
    public static final TaggedCallbacks pointBalanceResponseMapper = new TaggedCallbacks(12);
    public static final TaggedCallbacks rewardsResponseMapper = new TaggedCallbacks(13);
    public static final TaggedCallbacks referralCodeMapper = new TaggedCallbacks(14);
    public static final TaggedCallbacks notificationResponseMapper = new TaggedCallbacks(15);
    public static final TaggedCallbacks inboxMapper = new TaggedCallbacks(16);
    public static final TaggedCallbacks actionMapper = new TaggedCallbacks(17);
    public static final TaggedCallbacks responseMapper = new TaggedCallbacks(18);
    public static final TaggedCallbacks baseMapper = new TaggedCallbacks(19);
    public static final TaggedCallbacks checkMapper = new TaggedCallbacks(20);
    public static final TaggedCallbacks extractorFactory = new TaggedCallbacks(21);
    /**
     * Tag 22 has its own case in accept, but that case prints the stack trace just as the default
     * does.
     */
    public static final TaggedCallbacks bundleFactory = new TaggedCallbacks(22);
    public static final TaggedCallbacks defaultFactory = new TaggedCallbacks(23);

    // Selects which of the shared behaviours this instance provides.
    public final int type;

    /**
     * Any int is accepted with no range check; a value that matches no case in a method takes that
     * method's default branch.
     */
    public TaggedCallbacks(int type) {
        this.type = type;
    }

    /**
     * Casts the item to String before checking it, so a non-String item throws ClassCastException
     * whatever the tag.
     */
    @Override
    public boolean test(Object item) {
        // Tag 0 and every other tag apply the same rule, so the result does not depend on type.
        switch (type) {
            case 0:
                String name = (String) item;
                Function3<String, JSONObject, TemplateEnvironment, String> reader = TemplateFieldReaders.STRING_READER;
                // A null item throws here before length is read; for a non-null item, "" gives 0
                // >= 1 and fails, while "a" passes.
                Intrinsics.checkNotNullExpressionValue(name, "it");
                return name.length() >= 1;
            default:
                String query = (String) item;
                ValidatorContract<String> value = TextValidators.TEXT_VALIDATOR;
                Intrinsics.checkNotNullExpressionValue(query, "it");
                return query.length() >= 1;
        }
    }

    /**
     * Ignores type: casts the argument to ec0 and returns whatever jc0.c gives for it, and an
     * argument of another class throws ClassCastException.
     */
    @Override
    public int a(Object o) {
        return jc0.c((ec0) o);
    }

    @Override
    public ru_2[] a() {
        // Only tag 4 takes the g_2 list; every other tag, including the default of 0, returns
        // i9_2.b().
        switch (type) {
            case 4:
                return com.yandex.mobile.ads.impl.g_2.b();
            default:
                return i9_2.b();
        }
    }

    @Override
    public ru_2[] a(Uri uri, Map map) {
        // Passes this instance along with the Uri and map, so EmptyExtractors can see which tagged
        // instance called it.
        return EmptyExtractors.getExtractors(this, uri, map);
    }

    @Override
    public rg_2 fromBundle(Bundle bundle) {
        // Each listed tag uses its own static factory to rebuild the object; every other tag falls
        // back to the zs0 constructor.
        switch (type) {
            case 2:
                return ba1.a(bundle);
            case 3:
                return ct0.b(bundle);
            case 7:
                return kk_2.b(bundle);
            case 8:
                return sa1.a_2.b(bundle);
            case 9:
                return vm_2.b(bundle);
            case 10:
                return xc0.b(bundle);
            default:
                return new zs0(bundle);
        }
    }

    @Override
    public void accept(Object throwable) {
        // The cast comes before the switch, so a non-Throwable argument throws ClassCastException
        // for every tag.
        Throwable t = (Throwable) throwable;
        switch (type) {
            case 22:
                t.printStackTrace();
                break;
            default:
                t.printStackTrace();
                break;
        }
    }

    @Override
    public Object apply(Object input) {
        switch (type) {
            // Tag 12 converts a PointBalanceResponseDTO. A status of 201 takes the mapping path,
            // while 404 goes to the error path below.
            case 12: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    PointBalanceResponseDTO responseDTO = (PointBalanceResponseDTO) response.body();
                    PointBalanceResponseDTO.Companion companion = PointBalanceResponseDTO.Companion;
                    // A successful response with no body throws here, so transform is never given
                    // null.
                    Intrinsics.checkNotNull(responseDTO);
                    // Reusing response.raw() keeps the status code and headers of the original
                    // call on the mapped Response.
                    retrofit2.Response wrapped = retrofit2.Response.success(companion.transform(responseDTO), response.raw());
                    return new Success(wrapped);
                }
                ResponseBody errorBody = response.errorBody();
                // The error path assumes an error body is present; if it is missing, this throws.
                Intrinsics.checkNotNull(errorBody);
                // Response.error rejects a successful raw response; here the raw response is never
                // successful, because this line runs only after isSuccessful returned false.
                retrofit2.Response wrapped2 = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped2);
            }
            // Tags 13 and 16 run the same logic. Unlike the transform branches, they accept an
            // empty body and pass null data on to AdsDataMapper.toResult.
            case 13: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    ApiResponse apiResp = (ApiResponse) response.body();
                    return AdsDataMapper.toResult(response, apiResp != null ? (AdsData) apiResp.getData() : null);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped);
            }
            // Tag 14 maps a MyReferralCodeDTO, and a successful response with no body throws at
            // the null check.
            case 14: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    MyReferralCodeDTO codeDTO = (MyReferralCodeDTO) response.body();
                    MyReferralCodeDTO.Companion companion = MyReferralCodeDTO.Companion;
                    Intrinsics.checkNotNull(codeDTO);
                    retrofit2.Response wrapped = retrofit2.Response.success(companion.transform(codeDTO), response.raw());
                    return new Success(wrapped);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped2 = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped2);
            }
            // Tag 15 maps a NotificationResponseDTO and follows the same success and error steps
            // as tag 12.
            case 15: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    NotificationResponseDTO respDTO = (NotificationResponseDTO) response.body();
                    NotificationResponseDTO.Companion companion = NotificationResponseDTO.Companion;
                    Intrinsics.checkNotNull(respDTO);
                    retrofit2.Response wrapped = retrofit2.Response.success(companion.transform(respDTO), response.raw());
                    return new Success(wrapped);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped2 = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped2);
            }
            // This branch matches tag 13, so a change to one usually needs the same change in the
            // other.
            case 16: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    ApiResponse apiResp = (ApiResponse) response.body();
                    return AdsDataMapper.toResult(response, apiResp != null ? (AdsData) apiResp.getData() : null);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped);
            }
            // Tag 17 passes the body to ParserUtils.mapRewards with no null check, even when the
            // body is null.
            case 17: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    RewardsResponseDTO respDTO = (RewardsResponseDTO) response.body();
                    return ParserUtils.mapRewards(response, respDTO);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped);
            }
            // Tag 18 maps a NotificationActionDTO, and a missing body on success throws before
            // transform runs.
            case 18: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    NotificationActionDTO actionDTO = (NotificationActionDTO) response.body();
                    NotificationActionDTO.Companion companion = NotificationActionDTO.Companion;
                    Intrinsics.checkNotNull(actionDTO);
                    retrofit2.Response wrapped = retrofit2.Response.success(companion.transform(actionDTO), response.raw());
                    return new Success(wrapped);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped2 = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped2);
            }
            // Tags 19 and 20 run identical code, and both pass a BaseResponse body, possibly null,
            // to ParserUtils.wrapBaseResponse.
            case 19: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    BaseResponse baseResp = (BaseResponse) response.body();
                    return ParserUtils.wrapBaseResponse(response, baseResp);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped);
            }
            case 20: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    BaseResponse baseResp = (BaseResponse) response.body();
                    return ParserUtils.wrapBaseResponse(response, baseResp);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped);
            }
            // Reached by tag 11 and by any other tag without its own case, such as 21 to 23. It
            // expects a CheckCodeResponseDTO body.
            default: {
                retrofit2.Response response = (retrofit2.Response) input;
                if (response.isSuccessful()) {
                    CheckCodeResponseDTO codeResp = (CheckCodeResponseDTO) response.body();
                    CheckCodeResponseDTO.Companion companion = CheckCodeResponseDTO.Companion;
                    Intrinsics.checkNotNull(codeResp);
                    retrofit2.Response wrapped = retrofit2.Response.success(companion.transform(codeResp), response.raw());
                    return new Success(wrapped);
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                retrofit2.Response wrapped2 = retrofit2.Response.error(errorBody, response.raw());
                return new Success(wrapped2);
            }
        }
    }
}
