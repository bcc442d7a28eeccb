/*
 * Packs many small callbacks into one class. Each shared instance carries an integer kind, and
 * fromBundle, apply, isValueAllowed and isValid switch on that kind to pick a branch. The other
 * interface methods ignore the kind and delegate to fixed helpers. Most apply branches turn a
 * Retrofit Response into a Success that wraps either a Response with a mapped model or a Response
 * with the original error body, keeping the raw OkHttp response in both. The validation branches
 * accept non-empty strings and lists, and positive or non-negative longs.
 */
package app.dispatch4;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.gn_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.kh0;
import com.yandex.mobile.ads.impl.lp_2;
import com.yandex.mobile.ads.impl.lt_2;
import com.yandex.mobile.ads.impl.ly_2;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.nw_2;
import com.yandex.mobile.ads.impl.rg_2;
import com.yandex.mobile.ads.impl.rs0;
import com.yandex.mobile.ads.impl.ru_2;
import com.yandex.mobile.ads.impl.s91;
import com.yandex.mobile.ads.impl.v91;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.zp_2;

import id.co.lorronia.remote.response.cctv.GardeVoResponseDTO;
import id.co.lorronia.remote.response.cctv.CctvRouteResponseDTO;
import id.co.lorronia.remote.response.linkweb.LinkWebResponseDTO;
import id.co.lorronia.remote.response.macaddress.MacAddressResponseDTO;
import id.co.lorronia.remote.response.preferences.PreferenceResponseDTO;
import id.co.lorronia.remote.response.profile.UpdateProfileResponseDTO;
import id.co.lorronia.remote.response.reward.RewardAddFavoriteResponseDTO;
import id.co.lorronia.remote.response.reward.RewardsResponseDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.model.AdsData;
import ads.model.AdsSingleResponse;
import ads.model.Category;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.ads.dispatch.EmptyExtractors;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import data.model.AdsCategoriesModel;
import data.model.AdsDataModel;
import operators.Success;
import kotlin.jvm.internal.Intrinsics;
import app.util.ParserUtils;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

/**
 * One shared implementation for several callbacks; each instance runs the branch selected by its kind.
 */
public final class DispatchFunction implements ValidatorContract,
        ListValidator,
        m90.b_2,
        vu_2,
        ly_2,
        rg_2.a_2,
        gn_2.a_2,
        Function {
    /**
     * Kinds are matched by number, not by field name. A constant gets its own behaviour only from
     * a method whose switch lists its kind, and gets the default branch of every other switch. For
     * example, kinds 12 and 13 reach the default of apply, which maps a CCTV route, and the
     * default of isValueAllowed, which checks a non-empty string.
     */
    public static final DispatchFunction NON_EMPTY_LIST_VALIDATOR = new DispatchFunction(0);
    public static final DispatchFunction NON_EMPTY_STRING_VALIDATOR = new DispatchFunction(1);
    public static final DispatchFunction POSITIVE_LONG_VALIDATOR = new DispatchFunction(2);
    public static final DispatchFunction ITEMS_LIST_VALIDATOR = new DispatchFunction(3);
    public static final DispatchFunction STRING_VALUE_VALIDATOR = new DispatchFunction(4);
    public static final DispatchFunction ENTRIES_LIST_VALIDATOR = new DispatchFunction(5);
    public static final DispatchFunction FALLBACK_LIST_VALIDATOR = new DispatchFunction(6);
    public static final DispatchFunction PHONE_VALIDATOR = new DispatchFunction(8);
    public static final DispatchFunction KIND_12 = new DispatchFunction(12);
    public static final DispatchFunction KIND_13 = new DispatchFunction(13);
    public static final DispatchFunction ADS_RESULT_MAPPER = new DispatchFunction(14);
    public static final DispatchFunction BUNDLE_FACTORY_15 = new DispatchFunction(15);
    public static final DispatchFunction BUNDLE_FACTORY_16 = new DispatchFunction(16);
    public static final DispatchFunction KIND_17 = new DispatchFunction(17);
    public static final DispatchFunction BUNDLE_FACTORY_18 = new DispatchFunction(18);
    public static final DispatchFunction KIND_19 = new DispatchFunction(19);
    public static final DispatchFunction MAC_ADDRESS_MAPPER = new DispatchFunction(20);
    public static final DispatchFunction CCTV_DETAIL_MAPPER = new DispatchFunction(21);
    public static final DispatchFunction REWARDS_MAPPER = new DispatchFunction(22);
    public static final DispatchFunction REWARD_ADD_FAVORITE_MAPPER = new DispatchFunction(23);
    public static final DispatchFunction LINK_WEB_MAPPER = new DispatchFunction(24);
    public static final DispatchFunction ADS_DETAIL_MAPPER = new DispatchFunction(25);
    public static final DispatchFunction UPDATE_PROFILE_MAPPER = new DispatchFunction(26);
    public static final DispatchFunction PREFERENCE_MAPPER = new DispatchFunction(27);
    public static final DispatchFunction PROFILE_UPDATE_MAPPER = new DispatchFunction(28);
    public static final DispatchFunction CCTV_ROUTE_MAPPER = new DispatchFunction(29);
    /**
     * Selects the branch in each switching method; it is final, so an instance never changes
     * behaviour after construction.
     */
    public final int kind;

    /**
     * Any int is accepted, and kinds without a listed case fall to each switch's default. Kinds 7,
     * 9 and 10, which have no constant here, have their own case only in isValueAllowed.
     */
    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Same result for every kind: returns whatever rs0.f() gives.
     */
    @Override
    public gn_2 a_7() {
        return rs0.f();
    }

    /**
     * Ignores kind and casts obj to k9_2, so an argument of any other type throws
     * ClassCastException before fo_2.A runs.
     */
    @Override
    public void a(Object obj, nw_2 nw_2) {
        fo_2.A((k9_2) obj, nw_2);
    }

    /**
     * Ignores kind and returns the array built by j_2.b().
     */
    @Override
    public ru_2[] a() {
        return com.yandex.mobile.ads.impl.j_2.b();
    }

    /**
     * Passes this instance, the Uri and the map to EmptyExtractors.getExtractors and returns its
     * array as given.
     */
    @Override
    public ru_2[] a(Uri uri, Map map) {
        return EmptyExtractors.getExtractors(this, uri, map);
    }

    /**
     * Picks the factory by kind. Kinds 15, 16 and 18 each have their own helper, and every other
     * kind, including all validator and mapper constants, builds through zp_2.b.
     */
    @Override
    public rg_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 15:
                return lp_2.c_2.c(bundle);
            case 16:
                return lt_2.b(bundle);
            case 18:
                return v91.b(bundle);
            default:
                return zp_2.b(bundle);
        }
    }

    /**
     * Every branch except 14 expects a Retrofit Response and returns a Success even when the call
     * failed. On a successful response the body becomes a model; otherwise the error body is
     * rewrapped with Response.error, so callers must check the inner Response's isSuccessful. The
     * raw OkHttp response is carried into both results, so status and headers survive.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 14:
                // Kind 14 does not take a Response; the input is cast to s91 and handed straight
                // to kh0.b.
                return kh0.b((s91) obj);
            case 20: {
                retrofit2.Response response = (retrofit2.Response) obj;
                // Retrofit reports success for 2xx status codes, and only then does body() hold
                // the converted DTO.
                if (response.isSuccessful()) {
                    MacAddressResponseDTO macAddressResponseDTO = (MacAddressResponseDTO) response.body();
                    MacAddressResponseDTO.Companion companion = MacAddressResponseDTO.Companion;
                    // A successful response with a null body throws here through Kotlin's null
                    // check, instead of producing a Success with no model.
                    Intrinsics.checkNotNull(macAddressResponseDTO);
                    return new Success(retrofit2.Response.success(companion.transform(macAddressResponseDTO), response.raw()));
                }
                ResponseBody errorBody = response.errorBody();
                // If the error body were null this check would throw, so the error branch never
                // builds a Response without a body.
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 21: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    // Kinds 20, 21, 23 and 24 share this shape and differ only in the DTO cast and
                    // the companion transform applied to it.
                    GardeVoResponseDTO gardeVoResponseDTO = (GardeVoResponseDTO) response.body();
                    GardeVoResponseDTO.Companion companion = GardeVoResponseDTO.Companion;
                    Intrinsics.checkNotNull(gardeVoResponseDTO);
                    return new Success(retrofit2.Response.success(companion.transform(gardeVoResponseDTO), response.raw()));
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 22: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    // Kind 22 hands the whole response and the cast body to
                    // ParserUtils.mapRewards, which builds the return value itself; the body gets
                    // no null check here.
                    return ParserUtils.mapRewards(response, (RewardsResponseDTO) response.body());
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 23: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    RewardAddFavoriteResponseDTO rewardAddFavoriteResponseDTO = (RewardAddFavoriteResponseDTO) response.body();
                    RewardAddFavoriteResponseDTO.Companion companion = RewardAddFavoriteResponseDTO.Companion;
                    Intrinsics.checkNotNull(rewardAddFavoriteResponseDTO);
                    return new Success(retrofit2.Response.success(companion.transform(rewardAddFavoriteResponseDTO), response.raw()));
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 24: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    LinkWebResponseDTO linkWebResponseDTO = (LinkWebResponseDTO) response.body();
                    LinkWebResponseDTO.Companion companion = LinkWebResponseDTO.Companion;
                    Intrinsics.checkNotNull(linkWebResponseDTO);
                    return new Success(retrofit2.Response.success(companion.transform(linkWebResponseDTO), response.raw()));
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 25: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    // Kind 25 flattens the ad by hand instead of using a companion transform. Each
                    // field is read through a fresh getData call, and a missing data object or a
                    // missing field falls back to a default, so a body whose data is null still
                    // yields a complete model.
                    AdsSingleResponse adsSingleResponse = (AdsSingleResponse) response.body();
                    // Only the outer response object must be non-null; its data may be null.
                    Intrinsics.checkNotNull(adsSingleResponse);
                    AdsData data = adsSingleResponse.getData();
                    // forceToUrl defaults to false when data is absent.
                    boolean forceToUrl = data != null ? data.getForceToUrl() : false;
                    data = adsSingleResponse.getData();
                    String address;
                    // Text fields default to the empty string, so none of them is null in the
                    // model.
                    if (data == null || (address = data.getAddress()) == null) {
                        address = "";
                    }
                    data = adsSingleResponse.getData();
                    String categoryName;
                    if (data == null || (categoryName = data.getCategoryName()) == null) {
                        categoryName = "";
                    }
                    data = adsSingleResponse.getData();
                    Double latitudeValue;
                    double latitude;
                    // Numbers are unboxed only when present. A null latitude or longitude becomes
                    // 0.0, which the model cannot tell apart from a real zero coordinate.
                    if (data != null && (latitudeValue = data.getLatitude()) != null) {
                        latitude = latitudeValue;
                    } else {
                        latitude = 0.0d;
                    }
                    data = adsSingleResponse.getData();
                    String description;
                    if (data == null || (description = data.getDescription()) == null) {
                        description = "";
                    }
                    data = adsSingleResponse.getData();
                    String createdAt;
                    if (data == null || (createdAt = data.getCreatedAt()) == null) {
                        createdAt = "";
                    }
                    data = adsSingleResponse.getData();
                    String asset_url;
                    if (data == null || (asset_url = data.getAssetUrl()) == null) {
                        asset_url = "";
                    }
                    data = adsSingleResponse.getData();
                    String type;
                    if (data == null || (type = data.getType()) == null) {
                        type = "";
                    }
                    data = adsSingleResponse.getData();
                    String title;
                    if (data == null || (title = data.getTitle()) == null) {
                        title = "";
                    }
                    data = adsSingleResponse.getData();
                    String thumbnail_url;
                    if (data == null || (thumbnail_url = data.getThumbnailUrl()) == null) {
                        thumbnail_url = "";
                    }
                    data = adsSingleResponse.getData();
                    Long skippableAfterValue;
                    long skippableAfter;
                    // skippableAfter becomes 0 when absent.
                    if (data != null && (skippableAfterValue = data.getSkippableAfter()) != null) {
                        skippableAfter = skippableAfterValue;
                    } else {
                        skippableAfter = 0L;
                    }
                    data = adsSingleResponse.getData();
                    String url;
                    if (data == null || (url = data.getUrl()) == null) {
                        url = "";
                    }
                    data = adsSingleResponse.getData();
                    String assetType;
                    if (data == null || (assetType = data.getAssetType()) == null) {
                        assetType = "";
                    }
                    data = adsSingleResponse.getData();
                    String startedAt;
                    if (data == null || (startedAt = data.getStartedAt()) == null) {
                        startedAt = "";
                    }
                    data = adsSingleResponse.getData();
                    Integer idValue;
                    int id;
                    // A missing id becomes 0.
                    if (data != null && (idValue = data.getId()) != null) {
                        id = idValue;
                    } else {
                        id = 0;
                    }
                    // Stays the shared empty list when data or its categories are null, so the
                    // model's category list is never null.
                    List categoryModels = EmptyList.INSTANCE;
                    data = adsSingleResponse.getData();
                    if (data != null) {
                        Iterable<Category> categories = data.getCategories();
                        if (categories != null) {
                            // Sizes the list to the category count when the source is a
                            // Collection, and otherwise starts with a capacity of 10.
                            List mappedCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
                            for (Category category : categories) {
                                // A null entry is still mapped, to a model with all four fields
                                // null, so the output list keeps the input's length and order.
                                Integer categoryId = category != null ? category.getId() : null;
                                String catName = category != null ? category.getName() : null;
                                String updatedAt = category != null ? category.getUpdatedAt() : null;
                                String categoryCreatedAt = category != null ? category.getCreatedAt() : null;
                                mappedCategories.add(new AdsCategoriesModel(categoryId, catName, updatedAt, categoryCreatedAt));
                            }
                            categoryModels = mappedCategories;
                        }
                    }
                    data = adsSingleResponse.getData();
                    Boolean isFavoriteValue;
                    boolean isFavorite;
                    // isFavorite defaults to false.
                    if (data != null && (isFavoriteValue = data.getFavorite()) != null) {
                        isFavorite = isFavoriteValue;
                    } else {
                        isFavorite = false;
                    }
                    data = adsSingleResponse.getData();
                    String endedAt;
                    if (data == null || (endedAt = data.getEndedAt()) == null) {
                        endedAt = "";
                    }
                    data = adsSingleResponse.getData();
                    Double longitudeValue;
                    double longitude;
                    if (data != null && (longitudeValue = data.getLongitude()) != null) {
                        longitude = longitudeValue;
                    } else {
                        longitude = 0.0d;
                    }
                    data = adsSingleResponse.getData();
                    // A missing orientation counts as landscape.
                    boolean landscape = true;
                    // Only a present orientation is compared, and the match is exact and
                    // case-sensitive. "landscape" gives true, while "portrait" or "Landscape"
                    // gives false.
                    if ((data != null ? data.getOrientation() : null) != null) {
                        data = adsSingleResponse.getData();
                        landscape = Intrinsics.areEqual(data != null ? data.getOrientation() : null, "landscape");
                    }
                    data = adsSingleResponse.getData();
                    // shareableUrl is the one field passed through without a default, so it may be
                    // null in the model.
                    return new Success(retrofit2.Response.success(new AdsDataModel(forceToUrl, address, categoryName, latitude, description, createdAt, asset_url, type, title, thumbnail_url, skippableAfter, url, assetType, startedAt, id, categoryModels, isFavorite, endedAt, longitude, landscape, data != null ? data.getShareableUrl() : null), response.raw()));
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 26: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    // Kinds 26 and 28 run the same ParserUtils.mapProfile call on an
                    // UpdateProfileResponseDTO body.
                    return ParserUtils.mapProfile(response, (UpdateProfileResponseDTO) response.body());
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 27: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    // Kind 27 maps the body through ParserUtils.mapPreference.
                    return ParserUtils.mapPreference(response, (PreferenceResponseDTO) response.body());
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            case 28: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    return ParserUtils.mapProfile(response, (UpdateProfileResponseDTO) response.body());
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
            // Kind 29 and every kind without its own case, including 0 to 13 and 15 to 19, reach
            // this branch. The body is cast to CctvRouteResponseDTO.
            default: {
                retrofit2.Response response = (retrofit2.Response) obj;
                if (response.isSuccessful()) {
                    return ParserUtils.mapCctvRoute(response, (CctvRouteResponseDTO) response.body());
                }
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                return new Success(retrofit2.Response.error(errorBody, response.raw()));
            }
        }
    }

    /**
     * Checks one value by kind. String kinds accept any string of length one or more, so only the
     * empty string fails. Kind 2 needs a long above zero (0 fails, 1 passes), and kind 9 also
     * allows zero (−1 fails, 0 passes). A null argument, or one of the wrong type, throws instead
     * of returning false.
     */
    @Override
    public boolean isValueAllowed(Object obj) {
        switch (this.kind) {
            case 1: {
                String value = (String) obj;
                ValidatorHolder.Companion companion = ValidatorHolder.COMPANION;
                return value.length() >= 1;
            }
            case 2: {
                long value = ((Long) obj).longValue();
                PositiveLongValidation.PositiveLongValidatorHolder holder = PositiveLongValidation.PositiveLongValidatorHolder.INSTANCE;
                return value > 0;
            }
            case 4: {
                String value = (String) obj;
                ErrorReporter reporter = StringValidatorHolder.ERROR_REPORTER;
                return value.length() >= 1;
            }
            case 7: {
                String value = (String) obj;
                TextValidatorHolder holder = TextValidatorHolder.INSTANCE;
                return value.length() >= 1;
            }
            case 8: {
                String value = (String) obj;
                PhoneValidatorHolder holder = PhoneValidatorHolder.INSTANCE;
                return value.length() >= 1;
            }
            case 9: {
                long value = ((Long) obj).longValue();
                NonNegativeLongValidation.NonNegativeLongValidatorHolder holder = NonNegativeLongValidation.NonNegativeLongValidatorHolder.INSTANCE;
                return value >= 0;
            }
            case 10: {
                String value = (String) obj;
                EmailValidatorHolder holder = EmailValidatorHolder.INSTANCE;
                return value.length() >= 1;
            }
            // Kinds without their own case, including 0, 3, 5, 6 and the mapper constants, land
            // here and have their value cast to String.
            default: {
                String value = (String) obj;
                NameValidatorHolder holder = NameValidatorHolder.INSTANCE;
                return value.length() >= 1;
            }
        }
    }

    /**
     * Every branch gives the same answer: true only when the list has at least one element. An
     * empty list fails and a null list throws. Kinds 3 and 5 share a case, and the default covers
     * all others, including 6.
     */
    @Override
    public boolean isValid(List list) {
        switch (this.kind) {
            case 0: {
                ValidatorHolder.Companion companion = ValidatorHolder.COMPANION;
                return list.size() >= 1;
            }
            case 3:
            case 5: {
                ErrorReporter reporter = StringValidatorHolder.ERROR_REPORTER;
                return list.size() >= 1;
            }
            default: {
                ErrorReporter reporter = StringValidatorHolder.ERROR_REPORTER;
                return list.size() >= 1;
            }
        }
    }
}
