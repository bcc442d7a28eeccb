/*
 * Tells Retrofit which converters to use for plain strings, primitives and their boxed types. For
 * request bodies, every supported type shares one converter that writes the value's string form as
 * text. For responses, each type maps to its own shared converter instance that parses the body
 * text. Returning null for anything else lets Retrofit consult the next factory it was built with.
 */
package app.net.converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are compared by identity, so only these exact Class objects match, and
        // parameterized types such as List<String> fall through to null.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            // Primitive and boxed forms map to the same converter because the value arrives boxed
            // and only its string form is used.
            return StringRequestConverter.instance;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each check covers a boxed class and its primitive twin. For example, a method declared
        // to return int matches int.class and gets IntegerConverter.
        if (type == String.class) {
            return StringResponseConverter.instance;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanConverter.instance;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteConverter.instance;
        }
        if (type == Character.class || type == char.class) {
            return CharacterConverter.instance;
        }
        if (type == Double.class || type == double.class) {
            return DoubleConverter.instance;
        }
        if (type == Float.class || type == float.class) {
            return FloatConverter.instance;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerConverter.instance;
        }
        if (type == Long.class || type == long.class) {
            return LongConverter.instance;
        }
        if (type == Short.class || type == short.class) {
            return ShortConverter.instance;
        }
        return null;
    }
}
