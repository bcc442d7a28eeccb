package util.core;

import android.os.Trace;
import android.text.Spannable;
import android.view.Surface;

import com.google.common.collect.Iterators;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.binding.Messages;

/**
 * Argument, state and index checks, message formatting and rotation helpers.
 */
public class Preconditions2 {

    /**
     * Replaces existing spans of the given class, type and offsets by the given object.
     */
    public static void replaceSpan(Spannable text, Object span, int start, int end, int flags) {
        // Only spans of the new span's exact class are looked at. Of those, only ones with the
        // same start, end and flags are removed; other overlapping spans stay.
        for (Object oldSpan : text.getSpans(start, end, span.getClass())) {
            if (!(text.getSpanStart(oldSpan) == start && text.getSpanEnd(oldSpan) == end && text.getSpanFlags(oldSpan) == flags)) {
                continue;
            }
            text.removeSpan(oldSpan);
        }
        text.setSpan(span, start, end, flags);
    }

    /**
     * Builds a message for a position already known to be out of range. A negative position is
     * reported before size is checked.
     */
    public static String formatPositionError(int position, int size, String indexString) {
        if (position < 0) {
            return formatMessage("%s (%s) must not be negative", indexString, position);
        }
        if (size < 0) {
            // A negative size is a caller error and throws rather than returning a message.
            throw new IllegalArgumentException(Messages.withNumber("negative size: ", size));
        }
        // Used when position > size; the text assumes that case.
        return formatMessage("%s (%s) must not be greater than size (%s)", indexString, position, size);
    }

    /**
     * Creates a trace section with the given name if the platform supports it.
     *
     * @param sectionName The name of the trace section.
     */
    public static void traceBegin(String sectionName) {
        // Trace is only called when g_2.a is at least 18. traceEnd uses the same test, so begin
        // and end stay paired.
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }


    /**
     * Throws an {@link IllegalArgumentException} if {@code expression} is false.
     *
     * @param expression The boolean expression to precondition on.
     */
    public static void requireArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if {@code expression} is false.
     *
     * @param expression   The expression.
     * @param errorMessage The message for the exception. Converted to a string using {@link String#valueOf(Object)}.
     */
    public static void requireArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if {@code expression} is false.
     *
     * @param expression The boolean expression to precondition on.
     */
    public static void requireValid(boolean expression) {
        // Same check as requireArgument.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} with the given message if {@code number} is outside
     * the given bounds.
     *
     * @param number The number to be checked.
     * @param min    The lower boundary of acceptable values, inclusive.
     * @param max    The upper boundary of acceptable values, inclusive.
     * @param name   The name of the number being checked, which will be included in any error
     *               message.
     * @return The checked number.
     */
    public static int requireInRange(int number, int min, int max, String name) {
        // Both bounds are inclusive. With min 0 and max 10, 10 passes and 11 throws "(too high)".
        if (number < min) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, min, max));
        }
        if (number > max) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, min, max));
        }
        return number;
    }


    /**
     * Throws an exception if the {@code timeStamp} is negative.
     */
    public static int requireNonNegative(int timeStamp) {
        // Zero is accepted. The int is widened to long for the comparison.
        if (timeStamp < 0L) {
            throw new IllegalArgumentException();
        }
        return timeStamp;
    }

    /**
     * Throws an {@link IndexOutOfBoundsException} if {@code index} is outside the range
     * [0, {@code arraylength}).
     *
     * @param index       The index to check.
     * @param arraylength The length of the array being indexed.
     * @return The provided {@code index}, for convenience.
     */
    public static int requireValidIndex(int index, int arraylength) {
        String BoundsCheckReason;
        // Valid range is [0, arraylength). With index 3 and size 3 this throws "index (3) must be
        // less than size (3)".
        if (index < 0 || index >= arraylength) {
            // A negative index is reported even when the size is also negative. A negative size
            // with a non-negative index throws IllegalArgumentException instead.
            if (index >= 0) {
                if (arraylength >= 0) {
                    BoundsCheckReason = formatMessage("%s (%s) must be less than size (%s)",
                            "index", index, arraylength);
                } else {
                    throw new IllegalArgumentException(Messages.withNumber("negative size: ", arraylength));
                }
            } else {
                BoundsCheckReason = formatMessage("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(BoundsCheckReason);
        }
        return index;
    }


    /**
     * The message is built with String.valueOf only on failure, so a null message gives "null".
     */
    public static <T> T requireNonNull(T reference, Object value) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(value));
        }
        return reference;
    }

    /**
     * Ensures that {@code obj} is not null.
     *
     * @param obj   The object reference to check for nullity.
     * @param value The message to include in a {@link NullPointerException} if {@code obj} is
     *              null.
     * @return The checked reference.
     */
    public static <T> T requireNotNull(T obj, Object value) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(value));
        }
        return obj;
    }


    /**
     * Unlike requireValidIndex, key == size passes, so with size 3 the key 3 is accepted.
     */
    public static int requireElementIndex(int key, int size) {
        if (key < 0 || key > size) {
            throw new IndexOutOfBoundsException(formatPositionError(key, size, "index"));
        }
        return key;
    }

    public static void requireRangeBounds(int range1, int range2, int size) {
        String ss;
        // Valid when 0 <= start <= end <= size. A bad start is reported first, then a bad end,
        // then the order.
        if (range1 < 0 || range2 < range1 || range2 > size) {
            if (range1 >= 0 && range1 <= size) {
                if (range2 >= 0 && range2 <= size) {
                    // Reached only when both ends are in range. For example, start 2, end 1, size
                    // 5 gives "end index (1) must not be less than start index (2)".
                    ss = formatMessage("end index (%s) must not be less than start index (%s)", range2, range1);
                } else {
                    ss = formatPositionError(range2, size, "end index");
                }
            } else {
                ss = formatPositionError(range1, size, "start index");
            }
            throw new IndexOutOfBoundsException(ss);
        }
    }

    /**
     * Throws an {@link IllegalStateException} if {@code expression} is false.
     *
     * @param expression   The boolean expression to precondition on.
     * @param errorMessage The message for the exception.
     */
    public static void requireState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Ends current trace section if the platform supports it. No-op otherwise.
     */
    public static void traceEnd() {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
     * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than
     * placeholders, the unmatched arguments will be appended to the end of the formatted message in
     * square braces.
     *
     * @param template a string containing 0 or more {@code %s} placeholders.
     * @param args     the arguments to be substituted into the message template. Arguments are converted
     *                 to strings by {@link StringBuilder#append(Object)}. Arguments can be null.
     */
    public static String formatMessage(String template, Object... args) {
        // A null template becomes "null" instead of throwing.
        template = String.valueOf(template);

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder =
                new StringBuilder(
                        template.length() + (args.length * 16));
        int templateStart = 0;
        int i = 0;
        // Only "%s" is replaced; other % sequences are copied as they are. formatMessage("%s of
        // %s", 1) gives "1 of %s".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template.substring(templateStart));

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Computes the rotation from the source rotation to the destination rotation, in degrees.
     *
     * @param targetSurfaceRotation The destination rotation in degrees.
     * @param sensorOrientation     The source rotation in degrees.
     * @param isOppositeFacing      Whether the destination rotation is subtracted instead of added.
     * @return The resulting rotation in the range [0, 360).
     */
    public static int computeRelativeRotation(int targetSurfaceRotation, int sensorOrientation, boolean isOppositeFacing) {
        int rotationCompensation;
        // Inputs are expected in [0, 360); adding 360 keeps the difference non-negative. For
        // example, sensor 90 and target 270 give 180, and without the flag sensor 270 and target
        // 180 give 90.
        if (isOppositeFacing) {
            rotationCompensation = ((sensorOrientation - targetSurfaceRotation) + 360) % 360;
        } else {
            rotationCompensation = (sensorOrientation + targetSurfaceRotation) % 360;
        }
        if (Logger.isDebugEnabled("CameraOrientationUtil")) {
            Logger.debug("CameraOrientationUtil",
                    String.format(
                            "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s,"
                                    + " isOppositeFacing=%s, result=%s",
                            targetSurfaceRotation, sensorOrientation, isOppositeFacing, rotationCompensation));
        }
        return rotationCompensation;
    }

    /**
     * Returns a new, mutable ArrayList.
     */
    public static <E> ArrayList<E> listFromIterator(Iterator<? extends E> elements) {
        ArrayList<E> list = new ArrayList<>();
        Iterators.addAll(list, elements);
        return list;
    }

    public static <E extends Object> ArrayList<E> listOf(E... elements) {
        // A null varargs array throws NullPointerException.
        Objects.requireNonNull(elements);
        int length = elements.length;
        checkNonNegative(length, "arraySize");
        // Avoid integer overflow when a large array is passed in
        long capacity = length + 5L + length / 10;
        // A capacity above Integer.MAX_VALUE is clamped to Integer.MAX_VALUE.
        int clampedCapacity = capacity > 2147483647L ? Integer.MAX_VALUE
                : capacity < -2147483648L ? Integer.MIN_VALUE : (int) capacity;
        ArrayList<E> list = new ArrayList<>(clampedCapacity);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * Maps the four Surface rotation constants to degrees. Any other value throws.
     */
    public static int rotationDegrees(int rotation) {
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            default:
                throw new IllegalArgumentException(Messages.withNumber("Unsupported surface rotation: ", rotation));
        }
        return degrees;
    }

    /**
     * Validates the provided {@code size} is not negative.
     *
     * @param size the value to check
     * @param type a name for the value, used in the error message.
     * @return The provided {@code size}, for convenience.
     * @throws IllegalArgumentException if {@code size} is negative.
     */
    public static int checkNonNegative(int size, String type) {
        if (size < 0) {
            // A null type throws NullPointerException. For size -1 and type "arraySize" the
            // message is "arraySize cannot be negative but was: -1".
            throw new IllegalArgumentException(StringBuilders.appendAndBuild(new StringBuilder(type.length() + 40), type,
                    " cannot be negative but was: ", size));
        }
        return size;
    }
}
