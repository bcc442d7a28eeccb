/*
 * Turns one JSON key into a ParseResult that carries the required or mandatory flag. Each resolver
 * reads the key through JsonReader, and a value becomes ParseResult.Value. Without a value, it
 * looks for a string stored under the key prefixed with "$", which becomes ParseResult.Error.
 * Failing that, the supplied default is used with the flag re-applied, otherwise the result is
 * empty. The OrThrow, Invokable and Array resolvers catch ParsingException, and through fallback
 * they rethrow it when nothing can stand in. The Field, Property and PropertyValue resolvers pass
 * the ErrorCollector to the reader and branch on a null result.
 */
package json.parsing;

import com.yandex.div.json.ParsingException;

import app.util.ParserUtils;
import converters.StringConverters;
import org.json.JSONObject;
import property.Property;
import property.PropertyList;
import reporting.ApiKeys;
import result.ParseResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import template.ErrorCollector;
import template.TemplateEnvironment;
import validation.DefaultValidator;

import java.util.List;

public class JsonFieldParser {

    /**
     * Used as the validator when resolveRawString reads the "$"-prefixed string.
     */
    public static final ListValidator<String> stringConverter = StringConverters.STRING;

    /**
     * Reads through readProperty with the converter, the validator, no list validation and
     * Defaults.NONE. A null read falls back in order to the "$" string, then defaultValue with
     * required re-applied, then empty. Example: key "size" absent and "$size" holding "w" gives
     * Error(required, "w").
     */
    public static <R, T> ParseResult<Property<T>> resolvePropertyValue(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<Property<T>> defaultValue,
            Function1<R, T> converter,
            ValidatorContract<T> validator,
            ErrorCollector errorCollector,
            TemplateEnvironment env,
            ListFactory<T> typeHelper) {
        final Property<T> value = JsonReader.readProperty(json, key, converter, validator, JsonReader.NO_VALIDATION,
                errorCollector, env, typeHelper, JsonReader.Defaults.NONE);
        if (value != null) {
            return new ParseResult.Value<>(required, value);
        }
        String logString = resolveRawString(json, key, errorCollector, env);
        ParseResult<Property<T>> result;
        if (logString != null) {
            result = new ParseResult.Error<>(required, logString);
        } else if (defaultValue != null) {
            result = ParserUtils.withFlag(defaultValue, required);
        } else {
            result = ParseResult.empty(required);
        }
        return result;
    }

    /**
     * Identity conversion, so the stored JSON value is kept as is and only checked by the
     * validator.
     */
    public static <T> ParseResult<T> resolveValidatedValue(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<T> defaultValue,
            ListValidator<T> validator,
            ErrorCollector errorCollector,
            TemplateEnvironment env) {
        return resolveValueOrThrow(json, key, required, defaultValue, JsonReader.IDENTITY, validator,
                errorCollector, env);
    }

    /**
     * Identity conversion and no validation, so any value readMapped accepts is returned.
     */
    public static <T> ParseResult<T> resolveValue(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<T> defaultValue,
            ErrorCollector errorCollector,
            TemplateEnvironment env) {
        return resolveValueOrThrow(json, key, required, defaultValue, JsonReader.IDENTITY,
                JsonReader.NO_VALIDATION, errorCollector, env);
    }

    /**
     * readMapped signals failure by throwing ParsingException, and the catch path below turns that
     * into the fallback chain.
     */
    public static <R, T> ParseResult<T> resolveValueOrThrow(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<T> defaultValue,
            Function1<R, T> converter,
            ListValidator<T> validator,
            ErrorCollector errorCollector,
            TemplateEnvironment env) {
        ParseResult<T> result;
        try {
            T value = JsonReader.readMapped(json, key, converter, validator);
            result = new ParseResult.Value<>(required, value);
        } catch (ParsingException e) {
            // The exception is logged even when a fallback result is then returned.
            ApiKeys.logError(e);
            // Null comes back only for a non-mandatory key with neither a "$" string nor a
            // default, and then the original exception is rethrown. The same case with required
            // true yields empty(true).
            result = fallback(required, resolveRawString(json, key, errorCollector, env), defaultValue);
            if (result == null) {
                throw e;
            }
        }
        return result;
    }

    /**
     * The factory builds T from the environment and the key's value; the built result is not
     * validated further.
     */
    public static <T> ParseResult<T> resolveInvokable(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<T> defaultValue,
            Function2<TemplateEnvironment, JSONObject, T> factory,
            ErrorCollector errorCollector,
            TemplateEnvironment env) {
        final ListValidator<T> resultValidator = JsonReader.NO_VALIDATION;
        ParseResult<T> result;
        try {
            T value = JsonReader.readInvoked(json, key, factory, resultValidator, env);
            result = new ParseResult.Value<>(required, value);
        } catch (ParsingException e) {
            ApiKeys.logError(e);
            result = fallback(required, resolveRawString(json, key, errorCollector, env), defaultValue);
            if (result == null) {
                throw e;
            }
        }
        return result;
    }

    /**
     * List form of resolveValidatedValue: identity conversion with per-item validation.
     */
    public static <T> ParseResult<PropertyList<T>> resolveValidatedList(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<PropertyList<T>> defaultValue,
            ListValidator<T> validator,
            ErrorCollector errorCollector,
            TemplateEnvironment env,
            ListFactory<T> typeHelper) {
        return resolveListOrThrow(json, key, required, defaultValue, JsonReader.IDENTITY, validator,
                errorCollector, env, typeHelper);
    }

    /**
     * List form with identity conversion and no validation.
     */
    public static <T> ParseResult<PropertyList<T>> resolveList(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<PropertyList<T>> defaultValue,
            ErrorCollector errorCollector,
            TemplateEnvironment env,
            ListFactory<T> typeHelper) {
        return resolveListOrThrow(json, key, required, defaultValue, JsonReader.IDENTITY,
                JsonReader.NO_VALIDATION, errorCollector, env, typeHelper);
    }

    /**
     * Same catch-and-fallback pattern as resolveValueOrThrow; typeHelper and errorCollector go to
     * readPropertyList.
     */
    public static <R, T> ParseResult<PropertyList<T>> resolveListOrThrow(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<PropertyList<T>> defaultValue,
            Function1<R, T> converter,
            ListValidator<T> validator,
            ErrorCollector errorCollector,
            TemplateEnvironment env,
            ListFactory<T> typeHelper) {
        ParseResult<PropertyList<T>> result;
        try {
            PropertyList<T> value = JsonReader.readPropertyList(json, key, converter, validator, errorCollector, typeHelper);
            result = new ParseResult.Value<>(required, value);
        } catch (ParsingException e) {
            ApiKeys.logError(e);
            result = fallback(required, resolveRawString(json, key, errorCollector, env), defaultValue);
            if (result == null) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Converts each item but skips validation; otherwise the same as resolveListOrThrow.
     */
    public static <R, T> ParseResult<PropertyList<T>> resolveMappedList(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<PropertyList<T>> defaultValue,
            Function1<R, T> converter,
            ErrorCollector errorCollector,
            TemplateEnvironment env,
            ListFactory<T> typeHelper) {
        return resolveListOrThrow(json, key, required, defaultValue, converter, JsonReader.NO_VALIDATION,
                errorCollector, env, typeHelper);
    }

    /**
     * validator checks each built element and the list as a whole gets NO_VALIDATION; a
     * ParsingException goes through fallback like the other throwing resolvers.
     */
    public static <T> ParseResult<List<T>> resolveArray(
            JSONObject json,
            String key,
            boolean required,
            ParseResult<List<T>> defaultValue,
            Function2<TemplateEnvironment, JSONObject, T> factory,
            ValidatorContract<T> validator,
            ErrorCollector errorCollector,
            TemplateEnvironment env) {
        final ListValidator<T> resultValidator = JsonReader.NO_VALIDATION;
        ParseResult<List<T>> result;
        try {
            final List<T> value = JsonReader.readInvokedList(json, key, factory, validator, resultValidator, errorCollector, env);
            result = new ParseResult.Value<>(required, value);
        } catch (ParsingException e) {
            ApiKeys.logError(e);
            result = fallback(required, resolveRawString(json, key, errorCollector, env), defaultValue);
            if (result == null) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Identity conversion with a validator, through the non-throwing resolveProperty path.
     */
    public static <T> ParseResult<T> resolveValidatedField(
            JSONObject json, String key, boolean mandatory, ParseResult<T> fallback,
            ListValidator<T> validator, ErrorCollector errorCollector, TemplateEnvironment env) {
        return resolveProperty(json, key, mandatory, fallback, JsonReader.IDENTITY, validator,
                errorCollector, env);
    }

    /**
     * Identity conversion and no validation, through resolveProperty.
     */
    public static <T> ParseResult<T> resolveField(JSONObject json, String key, boolean mandatory,
            ParseResult<T> fallback, ErrorCollector errorCollector, TemplateEnvironment env) {
        return resolveProperty(json, key, mandatory, fallback, JsonReader.IDENTITY, JsonReader.NO_VALIDATION,
                errorCollector, env);
    }

    /**
     * Unlike fallback, the last case here is empty(mandatory) whatever mandatory is, so this path
     * never returns null and never rethrows.
     */
    public static <R, T> ParseResult<T> resolveProperty(JSONObject json, String key, boolean mandatory,
            ParseResult<T> fallback, Function1<R, T> converter, ListValidator<T> validator,
            ErrorCollector errorCollector, TemplateEnvironment env) {
        T value = JsonReader.readMappedOptional(json, key, converter, validator, errorCollector);
        ParseResult<T> result;
        if (value != null) {
            result = new ParseResult.Value<>(mandatory, value);
        } else {
            String rawString = resolveRawString(json, key, errorCollector, env);
            result = rawString != null ? new ParseResult.Error<>(mandatory, rawString) : fallback != null ? ParserUtils.withFlag(fallback, mandatory) : ParseResult.empty(mandatory);
        }
        return result;
    }

    /**
     * Builds T from a nested JSON object with the factory. Each failure is reported to
     * errorCollector rather than thrown: ClassCastException as a type mismatch, any other
     * exception with its cause, and a null or invalid result as a missing value. value stays null
     * in every such case, which sends the code down the "$" string path.
     */
    public static <T> ParseResult<T> resolveInvokedField(JSONObject json, String key, boolean required,
            ParseResult<T> fallback, Function2<TemplateEnvironment, JSONObject, T> factory,
            ErrorCollector errorCollector, TemplateEnvironment env) {
        ListValidator validator = JsonReader.NO_VALIDATION;
        ListValidator<?> helper = JsonReader.NO_VALIDATION;
        T value = null;
        // optJSONObject gives null when the key is absent or its value is not a JSON object, so
        // such keys skip the factory entirely.
        JSONObject inner = json.optJSONObject(key);
        if (inner != null) {
            T innerValue = null;
            // Only a successful invocation goes on to the null and validity checks.
            boolean invoked = false;
            try {
                innerValue = factory.invoke(env, inner);
                invoked = true;
            } catch (ClassCastException e) {
                errorCollector.report(ApiKeys.typeMismatch(json, key, inner));
            } catch (Exception e) {
                errorCollector.report(ApiKeys.exceptionError(json, key, inner, e));
            }
            if (invoked) {
                if (innerValue == null) {
                    errorCollector.report(ApiKeys.missingValue(json, key, inner));
                } else {
                    try {
                        // The validator is JsonReader.NO_VALIDATION cast to DefaultValidator; if
                        // it is another type, the ClassCastException below reports a type
                        // mismatch.
                        if (((DefaultValidator) validator).isValid(innerValue)) {
                            value = innerValue;
                        } else {
                            errorCollector.report(ApiKeys.missingValue(json, key, inner));
                        }
                    } catch (ClassCastException e) {
                        errorCollector.report(ApiKeys.typeMismatch(json, key, inner));
                    }
                }
            }
        }
        ParseResult<T> result;
        if (value != null) {
            result = new ParseResult.Value<>(required, value);
        } else {
            String rawString = resolveRawString(json, key, errorCollector, env);
            result = rawString != null ? new ParseResult.Error<>(required, rawString) : fallback != null ? ParserUtils.withFlag(fallback, required) : ParseResult.empty(required);
        }
        return result;
    }

    public static <T> ParseResult<PropertyList<T>> resolveValidatedListField(JSONObject json, String key, boolean mandatory,
            ParseResult<PropertyList<T>> fallback, ListValidator<T> validator,
            ErrorCollector errorCollector, TemplateEnvironment env, ListFactory<T> factory) {
        return resolveListProperty(json, key, mandatory, fallback, JsonReader.IDENTITY, validator,
                errorCollector, env, factory);
    }

    public static <T> ParseResult<PropertyList<T>> resolveListField(JSONObject json, String key, boolean mandatory,
            ParseResult<PropertyList<T>> fallback, ErrorCollector errorCollector, TemplateEnvironment env,
            ListFactory<T> factory) {
        return resolveListProperty(json, key, mandatory, fallback, JsonReader.IDENTITY, JsonReader.NO_VALIDATION,
                errorCollector, env, factory);
    }

    /**
     * Same result choice as resolveProperty, applied to the whole list that readMappedPropertyList
     * returns.
     */
    public static <R, T> ParseResult<PropertyList<T>> resolveListProperty(JSONObject json, String key, boolean mandatory,
            ParseResult<PropertyList<T>> fallback, Function1<R, T> converter, ListValidator<T> validator,
            ErrorCollector errorCollector, TemplateEnvironment env, ListFactory<T> factory) {
        PropertyList<T> list = JsonReader.readMappedPropertyList(json, key, converter, validator, errorCollector, null, factory);
        ParseResult<PropertyList<T>> result;
        if (list != null) {
            result = new ParseResult.Value<>(mandatory, list);
        } else {
            String rawString = resolveRawString(json, key, errorCollector, env);
            result = rawString != null ? new ParseResult.Error<>(mandatory, rawString) : fallback != null ? ParserUtils.withFlag(fallback, mandatory) : ParseResult.empty(mandatory);
        }
        return result;
    }

    /**
     * Converts items without validation; otherwise the same as resolveListProperty.
     */
    public static <R, T> ParseResult<PropertyList<T>> resolveMappedListField(JSONObject json, String key, boolean mandatory,
            ParseResult<PropertyList<T>> fallback, Function1<R, T> converter,
            ErrorCollector errorCollector, TemplateEnvironment env, ListFactory<T> factory) {
        return resolveListProperty(json, key, mandatory, fallback, converter, JsonReader.NO_VALIDATION,
                errorCollector, env, factory);
    }

    /**
     * validator checks each converted entry and the whole list gets NO_VALIDATION; a null list
     * goes through the "$" string, default and empty chain.
     */
    public static <R, T> ParseResult<List<T>> resolveArrayField(JSONObject json, String key, boolean mandatory,
            ParseResult<List<T>> fallback, Function1<R, T> converter, ValidatorContract<T> validator,
            ErrorCollector errorCollector, TemplateEnvironment env) {
        List<T> list = JsonReader.readEntries(json, key, converter, validator, JsonReader.NO_VALIDATION, errorCollector);
        ParseResult<List<T>> result;
        if (list != null) {
            result = new ParseResult.Value<>(mandatory, list);
        } else {
            String rawString = resolveRawString(json, key, errorCollector, env);
            result = rawString != null ? new ParseResult.Error<>(mandatory, rawString) : fallback != null ? ParserUtils.withFlag(fallback, mandatory) : ParseResult.empty(mandatory);
        }
        return result;
    }

    /**
     * The factory builds each entry from the environment and the raw entry, and validator checks
     * each result.
     */
    public static <R, T> ParseResult<List<T>> resolveInvokedArrayField(JSONObject json, String key, boolean mandatory,
            ParseResult<List<T>> fallback, Function2<TemplateEnvironment, R, T> factory,
            ValidatorContract<T> validator, ErrorCollector errorCollector, TemplateEnvironment env) {
        List<T> list = JsonReader.readInvokedEntries(json, key, factory, validator, errorCollector, env);
        ParseResult<List<T>> result;
        if (list != null) {
            result = new ParseResult.Value<>(mandatory, list);
        } else {
            String rawString = resolveRawString(json, key, errorCollector, env);
            result = rawString != null ? new ParseResult.Error<>(mandatory, rawString) : fallback != null ? ParserUtils.withFlag(fallback, mandatory) : ParseResult.empty(mandatory);
        }
        return result;
    }

    /**
     * Example: key "color" is looked up as "$color", read unchanged and checked with
     * stringConverter; a missing or non-matching value gives null.
     */
    public static String resolveRawString(JSONObject json, String key, ErrorCollector errorCollector, TemplateEnvironment env) {
        String rawKey = "$" + key;
        ListValidator<String> helper = stringConverter;
        return (String) JsonReader.readMappedOptional(json, rawKey, JsonReader.IDENTITY, helper, errorCollector);
    }

    /**
     * Choice in order: a "$" string gives Error(mandatory, rawString); otherwise a default gives
     * that default with mandatory re-applied; otherwise mandatory gives empty(true) and
     * non-mandatory gives null, which callers treat as a signal to rethrow.
     */
    public static <T> ParseResult<T> fallback(boolean mandatory, String rawString, ParseResult<T> fallback) {
        ParseResult<T> result;
        if (rawString != null) {
            result = new ParseResult.Error<>(mandatory, rawString);
        } else if (fallback != null) {
            result = ParserUtils.withFlag(fallback, mandatory);
        } else {
            result = mandatory ? ParseResult.empty(mandatory) : null;
        }
        return result;
    }
}
