/*
 * Gathers stateless static helpers for template parsing, network responses, geometry and error
 * handling. Each parse method resolves one field against a JSONObject in a fixed order: a value
 * read from the JSON key when field.a is true and the key exists, otherwise the field's own b,
 * used directly for d_2 or as another key to read for c_2. Required variants throw when nothing
 * matches; optional ones return null and report problems to the environment's error logger.
 * boundsOf, cornersOf and centerOf share one flat x/y float layout, and the map methods turn
 * Retrofit responses into Observables of domain models.
 */
package app.util;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.MutableLiveData;

import app.dispatch4.JsonSource;
import app.dispatch4.ResponseHandler;
import app.dispatch4.ResponseMapper2;

import com.yandex.div.evaluable.EvaluableException;
import com.yandex.div.json.ParsingException;

import datetime.DateTimeValue;

import io.reactivex.disposables.Disposable;

import errors.ThrowableUtils;

import handlers.RxErrorHandlers;

import id.co.lorronia.remote.response.cctv.CctvResponseDTO;
import id.co.lorronia.remote.response.cctv.CctvRouteResponseDTO;
import id.co.lorronia.remote.response.login.LoginResponseDTO;
import id.co.lorronia.remote.response.preferences.PreferenceResponseDTO;
import id.co.lorronia.remote.response.profile.UpdateProfileResponseDTO;
import id.co.lorronia.remote.response.register.RegisterResponseDTO;
import id.co.lorronia.remote.response.reward.RewardsResponseDTO;
import id.co.obtedex.model.BaseResponse;
import id.co.obtedex.model.response.cctv.CctvDomainModel;
import id.co.obtedex.model.response.cctv.CctvRouteData;
import id.co.obtedex.model.response.login.LoginDomainModel;
import id.co.obtedex.model.response.preferences.PreferenceDomainModel;
import id.co.obtedex.model.response.profile.ProfileDomainModel;
import id.co.obtedex.model.response.register.RegisterDomainModel;
import id.co.obtedex.model.response.rewards.RewardsDomainModel;
import com.yandex.div.R;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import json.parsing.ValidatorContract;

import operators.FormatterFactory;
import operators.Success;

import org.json.JSONObject;

import parsing.ApiKeys;

import io.reactivex.Observable;

import readers.ValueReader;

import rx.state.Resource;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.state.ErrorStateConsumer;
import rx.state.MutableStateConsumer;
import rx.state.OtpUiState;

import app.error.ErrorFactory;

import template.JsonTemplateParser;
import template.TemplateEnvironment;
import template.TemplateItem;

import text.StringMatching;

import values.NestedValue;

import wrappers.JsonWrapper;

public class ParserUtils {
    public static Retrofit retrofit;

    /**
     * Resolves a required list of template items. A d_2 field runs each parser in its b against
     * the same json and keeps only the items that parsed, so three parsers with one
     * ParsingException give a two-item list. A c_2 field reads its b as the key. The result must
     * pass the validator or the method throws.
     */
    public static final <T extends TemplateItem> List<T> parseEntityList(et.a_2<? extends List<? extends JsonTemplateParser<T>>> field, TemplateEnvironment env, String key, JSONObject json, ValidatorContract<T> validator, ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends List<? extends T>> reader) {
        List list;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validator, "validator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // When field.a is false the key is ignored even if json has it, and the field's own b
        // decides.
        if (field.a && json.has(key)) {
            list = reader.read(key, json, env);
        } else if (field instanceof et.a_2.d_2) {
            // The raw cast lets the parsers in b be iterated as untyped TemplateItem parsers;
            // parseEntity turns each one into an item or null.
            Iterable<JsonTemplateParser<TemplateItem>> iterable = (Iterable) ((et.a_2.d_2) field).b;
            ArrayList arrayList = new ArrayList();

            for (JsonTemplateParser<TemplateItem> jsonTemplateParser : iterable) {
                TemplateItem templateItem = parseEntity(jsonTemplateParser, env, json);
                if (templateItem != null) {
                    arrayList.add(templateItem);
                }
            }

            list = arrayList;
        } else if (field instanceof et.a_2.c_2) {
            list = reader.read(((et.a_2.c_2) field).b, json, env);
        } else {
            throw ApiKeys.missingField(json, key);
        }

        // The validator runs on whichever branch produced the list, including the list built from
        // b's parsers.
        if (!validator.isValid(list)) {
            throw ApiKeys.invalidList(json, key, list);
        }
        return list;
    }

    /**
     * Computes the axis-aligned bounds of points given as x/y pairs. For example, [1.26, 2, 3,
     * 0.04] rounds to the points (1.3, 2) and (3, 0.0), giving left 1.3, top 0.0, right 3 and
     * bottom 2. A trailing unpaired value is ignored, because the loop only reads pairs that end
     * at idx.
     */
    public static RectF boundsOf(final float[] coordinates) {
        // Starting from a rectangle inverted at the infinities makes the first point set all four
        // edges.
        RectF boundingRect = new RectF(
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        // Coordinates are x/y pairs, rounded to one decimal place.
        for (int idx = 1; idx < coordinates.length; idx += 2) {
            // Rounding is done on the value scaled by ten, so 1.26 becomes 12.6, rounds to 13 and
            // divides back to 1.3.
            float boundingLeft = Math.round(coordinates[(idx - 1)] * 10.0f) / 10.0f;
            float boundingTop = Math.round(coordinates[idx] * 10.0f) / 10.0f;

            boundingRect.left = boundingLeft < boundingRect.left ? boundingLeft : boundingRect.left;
            boundingRect.top = boundingTop < boundingRect.top ? boundingTop : boundingRect.top;
            boundingRect.right = boundingLeft > boundingRect.right ? boundingLeft : boundingRect.right;
            boundingRect.bottom = boundingTop > boundingRect.bottom ? boundingTop : boundingRect.bottom;
        }

        // With at least one point, left <= right and top <= bottom already hold and sort changes
        // nothing. With no pairs it swaps the infinities, so left and top come back as negative
        // infinity and right and bottom as positive infinity.
        boundingRect.sort();

        return boundingRect;
    }

    /*
      Creates a JsonWrapper for the given source.
     * @param jsonSource the source to wrap
     * @return a JsonWrapper for the supplied source.
    */

    public static final JsonWrapper createJsonWrapper(JsonSource jsonSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonSource, "<this>");
        return new JsonWrapper(jsonSource);
    }

    /*
      Joins the messages of a throwable and of all its causes, one per line.
     * @param th A Throwable instance.
     * @return error message string.
    */

    public static final String buildErrorMessage(Throwable th) {
        StringBuilder stringBuilder = new StringBuilder();
        // The loop walks the cause chain. th2 starts null, so the first step takes th's cause and
        // later steps take th2's own cause, ending at the first null. For example, "read failed"
        // caused by "timeout" gives "read failed\ntimeout". A null message is appended as the text
        // "null".
        Throwable th2 = null;
        stringBuilder.append(th.getMessage());

        while (true) {
            if (th2 == null) {
                th2 = th.getCause();
            } else {
                th2 = th2.getCause();
            }
            if (th2 == null) {
                break;
            }
            stringBuilder.append('\n');
            stringBuilder.append(th2.getMessage());
        }

        String sb = stringBuilder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, "result.toString()");
        return sb;
    }

    /**
     * The input is lowercased first, so a single StringMatching.contains check against "z" covers
     * both cases. The EvaluableException message wraps the original string in brackets through
     * StringConcat.
     */
    public static final void ensureNoZ(String s) {
        String lowerCaseString = s.toLowerCase();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCaseString, "this as java.lang.String).toLowerCase()");
        if (StringMatching.contains(lowerCaseString, "z", false, 2)) {
            throw new EvaluableException(StringConcat.concat("z/Z not supported in [", s, ']'), null, 2);
        }
    }


    /**
     * Because the calendar carries the value's zone, field reads such as the hour of day come out
     * in that zone rather than the device default.
     */
    public static final Calendar toCalendar(DateTimeValue dateTimeValue) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeZone(dateTimeValue.timeZone);
        calendar.setTimeInMillis(dateTimeValue.millis);
        return calendar;
    }

    public static final Date toDate(DateTimeValue dateTimeValue) {
        // Shifts millis back by the zone's raw offset, which leaves out daylight saving. With a
        // raw offset of +7 hours, the Date is 25,200,000 ms earlier than millis.
        return new Date(dateTimeValue.millis - ((long) dateTimeValue.timeZone.getRawOffset()));
    }

    /**
     * The message is formatted only when state is false, so the passing path never runs
     * String.format.
     */
    public static void checkState(boolean state, String str, Object... objArr) {
        if (!state) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }

    /**
     * Rebuilds field by passing the overridable argument to a new d_2 or c_2 alongside the same b.
     * Any other kind, apart from the two matched first, throws IllegalStateException.
     */
    public static final <T> et.a_2<T> withFlag(et.a_2<T> field, boolean overridable) {
        et.a_2 reference;

        // Both empty kinds map to the shared empty field for the given flag.
        if (kotlin.jvm.internal.Intrinsics.areEqual(field, et.a_2.a_3.b) || kotlin.jvm.internal.Intrinsics.areEqual(field, et.a_2.b_2.b)) {
            return et.a_2.a(overridable);
        }

        if (field instanceof et.a_2.d_2) {
            reference = new et.a_2.d_2(overridable, ((et.a_2.d_2) field).b);
        } else if (field instanceof et.a_2.c_2) {
            reference = new et.a_2.c_2(overridable, ((et.a_2.c_2) field).b);
        } else {
            throw new IllegalStateException("Unknown field type");
        }

        return reference;
    }

    /*
      Closes the closeable; a failure while closing is added as suppressed to the given throwable, if any.
    */
    public static final void closeWithSuppressed(final Closeable closeable, final Throwable th) {
        // When th is null, anything close throws reaches the outer catch and is rethrown unchanged
        // through sneakyThrow, so a checked IOException leaves without being wrapped or declared.
        // When th is non-null, a close failure never escapes and is attached to th instead.
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (final Throwable th2) {
                        ThrowableUtils.addSuppressed(th, th2);
                    }
                }
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Lowercasing with Locale.ENGLISH gives the same result whatever the device's default locale
     * is; null maps to the empty string instead of throwing.
     */
    public static String toLowerOrEmpty(final String str) {
        if (str == null) {
            return "";
        }
        final String lowerCase = str.toLowerCase(Locale.ENGLISH);
        return lowerCase;
    }

    /**
     * Returns the midpoint as a single x/y pair, in the same layout that boundsOf reads.
     */
    public static float[] centerOf(RectF bounds) {
        final float[] centers = new float[2];
        centers[0] = bounds.centerX();
        centers[1] = bounds.centerY();
        return centers;
    }

    /**
     * Lists the corners as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * Running boundsOf on this array gives back the rectangle with each edge rounded to one
     * decimal.
     */
    public static float[] cornersOf(RectF bounds) {
        final float[] corners = new float[8];
        corners[0] = bounds.left;
        corners[1] = bounds.top;
        corners[2] = bounds.right;
        corners[3] = bounds.top;
        corners[4] = bounds.right;
        corners[5] = bounds.bottom;
        corners[6] = bounds.left;
        corners[7] = bounds.bottom;
        return corners;
    }

    /**
     * The cast to T is unchecked and erased, so th is rethrown as is even when it is a checked
     * exception. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Each emitted Resource and any error are written into mutableState, through
     * MutableStateConsumer and ErrorStateConsumer respectively. The caller owns the returned
     * Disposable and must dispose it to stop further updates.
     */
    public static final <T> Disposable bindState(final Observable<Resource<T>> observable, final MutableLiveData<OtpUiState<T>> mutableState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observable, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "mutableState");

        return ErrorFactory.wrap(observable).subscribe(new MutableStateConsumer(mutableState, 0), new ErrorStateConsumer(mutableState, 0), RxErrorHandlers.DEFAULT_HANDLER);
    }


    public static final <T> Observable<Resource<T>> toResource(final Observable<Response<T>> observable) {
        // Each Retrofit Response is flat-mapped through ResponseMapper2.variant24, and
        // FormatterFactory then wraps that stream with ResponseHandler.HANDLER_26; the wrapper
        // itself is what gets returned.
        final Observable resultBefore = observable.flatMap(ResponseMapper2.variant24);
        final FormatterFactory resultAfter = new FormatterFactory(resultBefore, ResponseHandler.HANDLER_26);
        return resultAfter;
    }

    public static final <T> Observable<Response<BaseResponse>> wrapBaseResponse(Response<T> response, BaseResponse body) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(body);
        // The new body is paired with response.a from the original, so only the body is replaced.
        // The map... methods below follow the same shape after transforming their DTO.
        Response success = Response.success(body, response.raw());
        // The rebuilt Response is handed to Success, and that object is returned as the
        // Observable.
        return new Success<>(success);
    }

    /**
     * The DTO goes through its companion's transform, and the original raw response is reused, so
     * the domain model travels with the same status and headers. Retrofit's Response.success
     * rejects a raw response that is not successful.
     */
    public static final <T> Observable<Response<CctvDomainModel>> mapCctv(Response<T> response, CctvResponseDTO dto) {
        CctvResponseDTO.Companion companion = CctvResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /**
     * Follows the same steps as mapCctv for route data; a null dto throws before transform runs.
     */
    public static final <T> Observable<Response<CctvRouteData>> mapCctvRoute(Response<T> response, CctvRouteResponseDTO dto) {
        CctvRouteResponseDTO.Companion companion = CctvRouteResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /**
     * Follows the same steps as mapCctv, producing a LoginDomainModel from the login DTO.
     */
    public static final <T> Observable<Response<LoginDomainModel>> mapLogin(Response<T> response, LoginResponseDTO dto) {
        LoginResponseDTO.Companion companion = LoginResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /**
     * Follows the same steps as mapCctv, producing a PreferenceDomainModel.
     */
    public static final <T> Observable<Response<PreferenceDomainModel>> mapPreference(Response<T> response, PreferenceResponseDTO dto) {
        PreferenceResponseDTO.Companion companion = PreferenceResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /**
     * Follows the same steps as mapCctv; the update-profile DTO becomes a ProfileDomainModel.
     */
    public static final <T> Observable<Response<ProfileDomainModel>> mapProfile(Response<T> response, UpdateProfileResponseDTO dto) {
        UpdateProfileResponseDTO.Companion companion = UpdateProfileResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /**
     * Follows the same steps as mapCctv, producing a RegisterDomainModel.
     */
    public static final <T> Observable<Response<RegisterDomainModel>> mapRegister(Response<T> response, RegisterResponseDTO dto) {
        RegisterResponseDTO.Companion companion = RegisterResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /**
     * Follows the same steps as mapCctv, producing a RewardsDomainModel.
     */
    public static final <T> Observable<Response<RewardsDomainModel>> mapRewards(Response<T> response, RewardsResponseDTO dto) {
        RewardsResponseDTO.Companion companion = RewardsResponseDTO.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNull(dto);
        Response success = Response.success(companion.transform(dto), response.raw());
        return new Success<>(success);
    }

    /*
      Checks whether any ancestor view group is tagged as penetrating long taps.
    */
    public static final boolean hasPenetratingLongTapParent(View view) {
        // Only a ViewGroup parent is examined; a parent of any other type, or no parent, ends the
        // search with false.
        ViewParent parent = view.getParent();
        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (group == null) {
            return false;
        }
        Object tag = group.getTag(R.id.div_penetrating_longtap_tag);
        Boolean penetrating = tag instanceof Boolean ? (Boolean) tag : null;
        // A tag that is not a Boolean, or is false, does not stop the walk, because the method
        // recurses into the group's own parent. The nearest tagged ancestor at any depth therefore
        // makes the result true.
        return (penetrating != null && penetrating) || hasPenetratingLongTapParent(group);
    }

    /**
     * Resolves a required single value. Unlike parseEntityList, a d_2 field's b is returned as the
     * value itself, without parsing or validation. A c_2 field's b names another key for the
     * reader, and anything else throws the missing-field exception for str.
     */
    public static final <T> T parseValue(final et.a_2<T> field, final TemplateEnvironment value, final String str, final JSONObject jsonObject, final ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends T> valueReader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueReader, "reader");
        if (field.a && jsonObject.has(str)) {
            return valueReader.read(str, jsonObject, value);
        }
        if (field instanceof et.a_2.d_2) {
            return (T) ((et.a_2.d_2) field).b;
        }
        if (field instanceof et.a_2.c_2) {
            return valueReader.read(((et.a_2.c_2) field).b, jsonObject, value);
        }
        throw ApiKeys.missingField(jsonObject, str);
    }

    /**
     * Follows the same resolution order as parseValue, typed for NestedValue results, so the d_2
     * branch casts b to NestedValue.
     */
    public static final <T> NestedValue<T> parseNestedValue(final et.a_2<NestedValue<T>> field, final TemplateEnvironment value, final String str, final JSONObject jsonObject, final ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends NestedValue<T>> valueReader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueReader, "reader");
        if (field.a && jsonObject.has(str)) {
            return valueReader.read(str, jsonObject, value);
        }
        if (field instanceof et.a_2.d_2) {
            return (NestedValue<T>) ((et.a_2.d_2) field).b;
        }
        if (field instanceof et.a_2.c_2) {
            return valueReader.read(((et.a_2.c_2) field).b, jsonObject, value);
        }
        throw ApiKeys.missingField(jsonObject, str);
    }

    /**
     * Matches parseValue except that, when no branch applies, it returns null instead of throwing.
     */
    public static final <T> T parseOptional(final et.a_2<T> field, final TemplateEnvironment value, final String str, final JSONObject jsonObject, final ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends T> valueReader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueReader, "reader");
        if (field.a && jsonObject.has(str)) {
            return valueReader.read(str, jsonObject, value);
        }
        if (field instanceof et.a_2.d_2) {
            return (T) ((et.a_2.d_2) field).b;
        }
        if (field instanceof et.a_2.c_2) {
            return valueReader.read(((et.a_2.c_2) field).b, jsonObject, value);
        }
        return null;
    }

    /**
     * Only ParsingException is caught. It is reported to the environment's error logger and null
     * is returned so that callers can skip the item; other exceptions propagate.
     */
    public static final <T extends TemplateItem> T parseEntity(final JsonTemplateParser<T> jsonTemplateParser, final TemplateEnvironment templateEnvironment, final JSONObject jsonObject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonTemplateParser, "<this>");
        try {
            return jsonTemplateParser.parse(templateEnvironment, jsonObject);
        } catch (final ParsingException ex) {
            templateEnvironment.getErrorLogger().report(ex);
            return null;
        }
    }

    /**
     * No matching branch, or a null read, gives null. A list that fails the validator is reported
     * through the error logger and also becomes null instead of being thrown.
     */
    public static final <T> List<T> parseValidatedNullableList(final et.a_2<? extends List<? extends T>> field, final TemplateEnvironment value, final String str, final JSONObject jsonObject, final ValidatorContract<T> validatorContract, final ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends List<? extends T>> valueReader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validatorContract, "validator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueReader, "reader");
        List list;
        if (field.a && jsonObject.has(str)) {
            list = valueReader.read(str, jsonObject, value);
        } else if (field instanceof et.a_2.d_2) {
            // Here b is used as the list directly, without parsing each element.
            list = (List) ((et.a_2.d_2) field).b;
        } else if (field instanceof et.a_2.c_2) {
            list = valueReader.read(((et.a_2.c_2) field).b, jsonObject, value);
        } else {
            list = null;
        }
        if (list == null) {
            return null;
        }
        if (validatorContract.isValid(list)) {
            return list;
        }
        value.getErrorLogger().report(ApiKeys.invalidList(jsonObject, str, list));
        return null;
    }

    /**
     * Resolves one template item the way parseValue does. The difference is that a failing d_2
     * parser is reported by parseEntity and yields null, and no matching branch also yields null.
     */
    public static final <T extends TemplateItem> T parseOptionalEntity(et.a_2<? extends JsonTemplateParser<T>> field, TemplateEnvironment env, String key, JSONObject json, ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends T> reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");

        if (field.a && json.has(key)) {
            return reader.read(key, json, env);
        }
        if (field instanceof et.a_2.d_2) {
            return (T) parseEntity((JsonTemplateParser) ((et.a_2.d_2) field).b, env, json);
        } else if (field instanceof et.a_2.c_2) {
            return reader.read(((et.a_2.c_2) field).b, json, env);
        }

        return null;
    }

    /**
     * Mirrors parseEntityList, but a missing field returns null, and a list that fails validation
     * is reported and dropped rather than thrown. Items whose parser fails are still reported by
     * parseEntity and left out.
     */
    public static final <T extends TemplateItem> List<T> parseOptionalEntityList(et.a_2<? extends List<? extends JsonTemplateParser<T>>> field, TemplateEnvironment env, String key, JSONObject json, ValidatorContract<T> validator, ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends List<? extends T>> reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validator, "validator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");

        List list;

        if (field.a && json.has(key)) {
            list = reader.read(key, json, env);
        } else if (field instanceof et.a_2.d_2) {
            Iterable<JsonTemplateParser<TemplateItem>> iterable = (Iterable) ((et.a_2.d_2) field).b;
            ArrayList arrayList = new ArrayList();

            for (JsonTemplateParser<TemplateItem> jsonTemplateParser : iterable) {
                TemplateItem it = parseEntity(jsonTemplateParser, env, json);
                if (it != null) {
                    arrayList.add(it);
                }
            }

            list = arrayList;

        } else if (field instanceof et.a_2.c_2) {
            list = reader.read(((et.a_2.c_2) field).b, json, env);
        } else {
            list = null;
        }

        if (list == null) {
            return null;
        }

        if (!validator.isValid(list)) {
            env.getErrorLogger().report(ApiKeys.invalidList(json, key, list));
            return null;
        }

        return list;
    }

    /**
     * Required counterpart of parseOptionalEntity. A d_2 parser failure is rethrown through
     * ApiKeys.wrapParsing with json and key instead of being reported, and no matching branch
     * throws the missing-field exception.
     */
    public static final <T extends TemplateItem> T parseRequiredEntity(et.a_2<? extends JsonTemplateParser<T>> field, TemplateEnvironment env, String key, JSONObject json, ValueReader<? super String, ? super JSONObject, ? super TemplateEnvironment, ? extends T> reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");

        if (field.a && json.has(key)) {
            return reader.read(key, json, env);
        }
        if (field instanceof et.a_2.d_2) {
            JsonTemplateParser value = (JsonTemplateParser) ((et.a_2.d_2) field).b;
            // The parser taken from b must not be null; the check throws before parse is tried.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<this>");
            try {
                return (T) value.parse(env, json);
            } catch (ParsingException e) {
                throw ApiKeys.wrapParsing(json, key, e);
            }
        } else if (field instanceof et.a_2.c_2) {
            return reader.read(((et.a_2.c_2) field).b, json, env);
        } else {
            throw ApiKeys.missingField(json, key);
        }
    }
}
