/*
 * Bundles many small, unrelated callbacks into one class. Each shared instance carries an integer
 * type, and every interface method switches on that type to pick its behaviour. That lets the same
 * object act as a list validator, an RxJava Function or Consumer, and several ad-library
 * factories. The main path is apply, which receives a Retrofit Response and turns it into a
 * one-item Observable. That Observable holds either a converted success Response or an error
 * Response that keeps the original error body and raw HTTP response. Instances hold only the final
 * type field, so the static constants carry no changing state.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import app.model.user.GameData;
import app.util.ParserUtils;
import data.model.GamesDataModel;
import json.parsing.ListValidator;
import rewards.mapper.RewardDetailMapperKt;
import ads.model.AdsData;
import api.response.ApiResponse;

import com.yandex.mobile.ads.impl.a91;
import com.yandex.mobile.ads.impl.el1;
import com.yandex.mobile.ads.impl.i91;
import com.yandex.mobile.ads.impl.jh0;
import com.yandex.mobile.ads.impl.mw0;
import com.yandex.mobile.ads.impl.ol_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.uo_2;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.vw_2;
import com.yandex.mobile.ads.impl.xc0;

import id.co.lorronia.remote.response.boost.WifiValidateResponse;
import id.co.lorronia.remote.response.emailvalidate.EmailValidatedResponseDTO;
import id.co.lorronia.remote.response.login.LoginResponseDTO;
import id.co.lorronia.remote.response.promotions.PromotionDetailDTO;
import id.co.lorronia.remote.response.register.RegisterResponseDTO;
import id.co.lorronia.remote.response.reward.RewardDetailResponseDTO;
import id.co.obtedex.model.BaseResponse;

import retrofit2.Response;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ApiResponseMapper implements ListValidator, ol_2, rg_2.a_2, vu_2, uo_2.a_2.a_3, io.reactivex.functions.Function, io.reactivex.functions.Consumer {

    /**
     * Shared instances, one per type value; the type selects the switch branch in each method. An
     * instance is only meaningful for methods whose switch lists its type or whose default fits
     * it. Types 0, 2 and 4 are handled by some switches but have no constant here, so they are
     * reachable only through the public constructor.
     */
    public static final ApiResponseMapper typeOne = new ApiResponseMapper(1);
    public static final ApiResponseMapper typeFive = new ApiResponseMapper(5);
    public static final ApiResponseMapper typeSix = new ApiResponseMapper(6);
    public static final ApiResponseMapper typeSeven = new ApiResponseMapper(7);
    public static final ApiResponseMapper typeEight = new ApiResponseMapper(8);
    public static final ApiResponseMapper typeNine = new ApiResponseMapper(9);
    public static final ApiResponseMapper typeTen = new ApiResponseMapper(10);
    public static final ApiResponseMapper typeEleven = new ApiResponseMapper(11);
    public static final ApiResponseMapper typeTwelve = new ApiResponseMapper(12);
    public static final ApiResponseMapper typeThirteen = new ApiResponseMapper(13);
    public static final ApiResponseMapper typeFourteen = new ApiResponseMapper(14);
    public static final ApiResponseMapper typeFifteen = new ApiResponseMapper(15);
    public static final ApiResponseMapper typeSixteen = new ApiResponseMapper(16);
    public static final ApiResponseMapper typeSeventeen = new ApiResponseMapper(17);
    public static final ApiResponseMapper typeEighteen = new ApiResponseMapper(18);
    public static final ApiResponseMapper typeNineteen = new ApiResponseMapper(19);
    public static final ApiResponseMapper typeTwenty = new ApiResponseMapper(20);
    public static final ApiResponseMapper typeTwentyOne = new ApiResponseMapper(21);
    public static final ApiResponseMapper typeTwentyTwo = new ApiResponseMapper(22);
    public static final ApiResponseMapper typeTwentyThree = new ApiResponseMapper(23);
    public static final ApiResponseMapper typeTwentyFour = new ApiResponseMapper(24);
    public static final ApiResponseMapper typeTwentyFive = new ApiResponseMapper(25);

    // Selects which behaviour this shared instance performs.
    public final int type;

    /**
     * No range check: any int is accepted, and a value that no switch lists takes each method's
     * default branch.
     */
    public ApiResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public Constructor a_7() {
        // Returns whatever uo_2.e() supplies for every type; the type field is not read here.
        return uo_2.e();
    }

    @Override
    public ru_2[] a() {
        // Type 6 uses el1.b(); every other type, including those built for unrelated methods, gets
        // jh0.c().
        switch (this.type) {
            case 6:
                return el1.b();
            default:
                return jh0.c();
        }
    }

    @Override
    public ru_2[] a(Uri uri, Map map) {
        // Delegates to eu.i1_2.a, passing this instance as the first argument along with the Uri
        // and map.
        return eu.i1_2.a(this, uri, map);
    }

    @Override
    public rg_2 fromBundle(Bundle bundle) {
        // Picks a Bundle factory by type: 5, 7, 8, 10 and 12 each have their own, and any other
        // type falls back to xc0.e_2.b.
        switch (this.type) {
            case 5:
                return a91.d(bundle);
            case 7:
                return com.yandex.mobile.ads.impl.g4_2.a_2.b(bundle);
            case 8:
                return i91.b_2.b(bundle);
            case 10:
                return mw0.c(bundle);
            case 12:
                return vw_2.b(bundle);
            default:
                return xc0.e_2.b(bundle);
        }
    }

    @Override
    public void accept(Object value) {
        // Type 4 casts the value to f_2.a_2 and calls its b(). All other types expect a Throwable
        // and only print its stack trace. A value of the wrong class fails with
        // ClassCastException.
        switch (this.type) {
            case 4:
                ((com.yandex.mobile.ads.exo.drm.f_2.a_2) value).b();
                break;
            default:
                ((Throwable) value).printStackTrace();
                break;
        }
    }

    @Override
    public Object apply(Object value) {
        // Every case follows one pattern. A response that is not successful per isSuccessful
        // becomes a one-item Observable of Response.error, built from the original error body and
        // raw response, so status and headers are kept. A successful one has its body converted.
        // Cases 14 and 18 share the same login mapping, and cases 15 and 22 share the
        // base-response wrapping.
        switch (this.type) {
            case 14:
                Response lr = (Response) value;
                // On success the conversion is left to ParserUtils.mapLogin, which receives both
                // the Response and its body cast to LoginResponseDTO. On failure the error body
                // must be non-null or requireNonNull throws NullPointerException.
                return lr.isSuccessful()
                    ? ParserUtils.mapLogin(lr, (LoginResponseDTO) lr.body())
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(lr.errorBody()), lr.raw()));
            case 15:
                Response br = (Response) value;
                return br.isSuccessful()
                    ? ParserUtils.wrapBaseResponse(br, (BaseResponse) br.body())
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(br.errorBody()), br.raw()));
            case 16:
                Response r = (Response) value;
                // A success with an empty body throws NullPointerException from requireNonNull
                // rather than passing null to transform. The transformed value is rewrapped with
                // the same raw response so status and headers stay attached.
                return r.isSuccessful()
                    ? new io.reactivex.internal.operators.observable.ObservableJust<>(Response.success(RewardDetailResponseDTO.Companion
                    .transform(Objects.requireNonNull((RewardDetailResponseDTO) r.body())), r.raw()))
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(r.errorBody()), r.raw()));
            case 17:
                Response ad = (Response) value;
                if (ad.isSuccessful()) {
                    ApiResponse body = (ApiResponse) ad.body();
                    // A null body yields a null list, which the next check turns into a
                    // NullPointerException. A non-null body whose data is null fails the same way.
                    List<AdsData> list = body != null
                        ? (List<AdsData>) body.getData()
                        : null;

                    Objects.requireNonNull(list);

                    // Presizes the output list: collectionSizeOrDefault returns the size for any
                    // Collection, so the default of 10 does not apply to a List.
                    List out = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));

                    for (AdsData item : list) {
                        // Each AdsData becomes a reward detail in the same order as the response
                        // list. An empty list gives a success Response with an empty list.
                        out.add(RewardDetailMapperKt.toRewardDetail(item));
                    }
                    // The converted list is wrapped with the original raw response, so the caller
                    // still sees the real status and headers.
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(Response.success(out, ad.raw()));

                } else {
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(ad.errorBody()), ad.raw()));
                }
            case 18:
                Response lr1 = (Response) value;
                return lr1.isSuccessful()
                    ? ParserUtils.mapLogin(lr1, (LoginResponseDTO) lr1.body())
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(lr1.errorBody()), lr1.raw()));
            case 19:
                Response rr = (Response) value;
                return rr.isSuccessful()
                    ? ParserUtils.mapRegister(rr, (RegisterResponseDTO) rr.body())
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(rr.errorBody()), rr.raw()));
            case 20:
                Response pr = (Response) value;
                return pr.isSuccessful()
                    ? new io.reactivex.internal.operators.observable.ObservableJust<>(Response.success(PromotionDetailDTO.Companion
                    .transform(Objects.requireNonNull((PromotionDetailDTO) pr.body())), pr.raw()))
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(pr.errorBody()), pr.raw()));
            case 21:
                Response wr = (Response) value;
                return wr.isSuccessful()
                    ? new io.reactivex.internal.operators.observable.ObservableJust<>(Response.success(WifiValidateResponse.Companion
                    .transform(Objects.requireNonNull((WifiValidateResponse) wr.body())), wr.raw()))
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(wr.errorBody()), wr.raw()));
            case 22:
                Response br1 = (Response) value;
                return br1.isSuccessful()
                    ? ParserUtils.wrapBaseResponse(br1, (BaseResponse) br1.body())
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(br1.errorBody()), br1.raw()));
            case 23:
                Response gr = (Response) value;
                if (gr.isSuccessful()) {
                    ApiResponse body = (ApiResponse) gr.body();
                    List<GameData> list1 = body != null
                        ? (List<GameData>) body.getData()
                        : null;

                    // Same rule as the ads case: a missing body or missing data list throws
                    // NullPointerException before any mapping.
                    Objects.requireNonNull(list1);

                    List out1 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list1, 10));

                    // Each nullable GameData field is replaced by a default, so GamesDataModel
                    // receives no null from these four reads: an empty string for the URLs and
                    // title, and 0 for the id. For example, an item with id null and title "Snake"
                    // becomes GamesDataModel(gameUrl, assetUrl, 0, "Snake").
                    for (GameData item : list1) {
                        String gameUrl = "";
                        String game = item.getGameUrl();
                        if (game != null) {
                            gameUrl = game;
                        }
                        String assetUrl = "";
                        String asset = item.getAssetUrl();
                        if (asset != null) {
                            assetUrl = asset;
                        }
                        String title = "";
                        String t = item.getTitle();
                        if (t != null) {
                            title = t;
                        }
                        int gameId = 0;
                        Integer id = item.getId();
                        if (id != null) {
                            gameId = id.intValue();
                        }
                        // The argument order is game URL, asset URL, id, title, which differs from
                        // the order the fields are read above.
                        GamesDataModel g = new GamesDataModel(gameUrl, assetUrl, gameId, title);
                        out1.add(g);
                    }

                    return new io.reactivex.internal.operators.observable.ObservableJust<>(Response.success(out1, gr.raw()));

                } else {
                    return new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(gr.errorBody()), gr.raw()));
                }
            default:
                // Types 24, 25 and any other value not listed above cast the body to
                // EmailValidatedResponseDTO and transform it. The same non-null body rule applies
                // as in the other transform cases.
                Response er = (Response) value;
                return er.isSuccessful()
                    ? new io.reactivex.internal.operators.observable.ObservableJust<>(Response.success(EmailValidatedResponseDTO.Companion
                    .transform(Objects.requireNonNull((EmailValidatedResponseDTO) er.body())), er.raw()))
                    : new io.reactivex.internal.operators.observable.ObservableJust<>(Response.error(Objects.requireNonNull(er.errorBody()), er.raw()));
        }
    }

    @Override
    public boolean matches(Object value) {
        // Types 0 and 1 accept a Long that is zero or positive, so 0 passes and -1 fails. Type 2
        // and every other type accept a String of at least one character, so "" fails. A value of
        // the wrong class throws ClassCastException, and null throws NullPointerException on
        // unboxing or length().
        switch (this.type) {
            case 0:
                return ((Long) value).longValue() >= 0L;
            case 1:
                return ((Long) value).longValue() >= 0L;
            case 2:
                String buttonLabel = (String) value;
                return buttonLabel.length() >= 1;
            default:
                return ((String) value).length() >= 1;
        }
    }
}
