/*
 * Collects unrelated helpers: log formatting, annotation lookups, a duration formatter, x50 type
 * rewrites, a bounded random draw, coroutine result wrapping and a UTF-8 byte counter.
 * makeNotNullable and makeSimpleNotNullable fall back on approximateIntersection, which calls
 * makeNotNullable again on member types.
 */
package util.random

import kotlinx.coroutines.CompletedExceptionally
import i60.p_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import x50.b0_2
import x50.b1_2
import x50.e1_2
import x50.i0_2
import x50.n_2
import x50.z_2

/**
 * %-22s pads msg on the right to at least 22 characters so the message text lines up.
 */
internal fun log(message: x60.a_2, sourceType: x60.c_2, msg: String) {
    x60.d_2.i.fine("${sourceType.f} ${String.format("%-22s", msg)}: ${message.c}")
}

fun Array<Annotation>.findAnnotation(fqName: g50.c_2): o40.c_2? {
    return find { javaAnnotation -> o40.b_2.a(javaAnnotation.annotationClass.java).b() == fqName }?.let { o40.c_2(it) }
}

fun z40.l_2.findClass(classId: g50.b_2) = b(classId)?.a()

/**
 * Rounds to the nearest unit and right-aligns in six characters; bounds like 999_500 push values
 * that would round to 1000 into the next unit, and negatives subtract the half unit since division
 * truncates toward zero. Example: 1_500_000 gives (1_500_000 + 500_000) / 1_000_000 = 2, so "  2
 * ms".
 */
fun formatDuration(nanos: Long): String = String.format("%6s", when {
    nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
    nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
    nanos <= 0 -> "${(nanos - 500) / 1_000} \u00B5s"
    nanos < 999_500 -> "${(nanos + 500) / 1_000} \u00B5s"
    nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
    else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
})


internal fun Array<Annotation>.wrapAnnotations() = map { o40.c_2(it) }

internal val i40.c_2.isFinalNonEnumClass: Boolean
    get() = t() == Modality.FINAL && q() != ClassKind.ENUM_CLASS

/**
 * Returns the first non-null of three tries; strict reaches only the first.
 */
fun e1_2.makeNotNullable(strict: Boolean = false): e1_2 {
    return (n_2.f.a(this, strict) ?: approximateIntersection(this) ?: this.V0(false))
}

fun approximateIntersection(type: b0_2): i0_2? {
    val intersection = type.R0() as? z_2 ?: return null

    var hasChanged = false
    val newTypes = intersection.b.map {
        if (b1_2.g(it)) {
            hasChanged = true
            it.U0().makeNotNullable()
        } else
            it
    }

    // Null when no member passed b1_2.g, so callers move on to their next fallback.
    val newIntersection = if (hasChanged) {
        val newAlternative = intersection.a?.let {
            if (b1_2.g(it)) {
                it.U0().makeNotNullable()
            } else
                it
        }

        z_2(newTypes).i(newAlternative)
    } else {
        null
    } ?: return null

    return newIntersection.g()
}

internal fun i0_2.makeSimpleNotNullable(strict: Boolean): i0_2 = n_2.f.a(this, strict)
    ?: approximateIntersection(this) ?: Y0_2(false)

/**
 * nextIntRange excludes its upper bound, so last + 1 is used unless it overflows; then the draw is
 * shifted down one and back up, e.g. 5..Int.MAX_VALUE draws from [4, MAX) and adds 1.
 */
internal fun RandomBase.nextIntInRange(range: kotlin.ranges.IntRange): Int {
    if (range.isEmpty())
        throw IllegalArgumentException("Cannot get random in empty range: $range")

    return when {
        range.last < Int.MAX_VALUE -> nextIntRange(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> nextIntRange(range.first - 1, range.last) + 1
        else -> nextInt()
    }
}

/**
 * A CompletedExceptionally becomes Result.failure of its cause; other values pass through.
 */
internal fun <T> getOrThrow(result: Any?, continuation: kotlin.coroutines.Continuation<T>): Any? =
    if (result is CompletedExceptionally) Result.failure<T>(result.cause)
    else result

internal fun v.m_2.lazyAnnotations(annotationsOwner: x40.d_2): j40.h_2 =
    t40.f_2(this, annotationsOwner, false)

/**
 * Counts UTF-8 bytes without encoding; an empty range gives 0. Example: "aé" is 1 + 2 = 3.
 */
fun String.utf8Size(beginIndex: Int = 0, endIndex: Int = this.length): Long {
    var i = beginIndex
    var result = 0L

    if (beginIndex < 0) throw IllegalArgumentException("beginIndex < 0: $beginIndex")
    if (endIndex < beginIndex) throw IllegalArgumentException("endIndex < beginIndex: $endIndex < $beginIndex")
    if (endIndex > this.length) throw IllegalArgumentException("endIndex > string.length: $endIndex > ${this.length}")

    while (i < endIndex) {
        val c = this[i].toInt()

        when {
            // Emit a 7-bit character with 1 byte.
            c < 128 -> {
                result++ // 7 bits.
                i++
            }

            // Emit a 11-bit character with 2 bytes.
            c < 2048 -> {
                result += 2 // 11 bits
                i++
            }

            // Emit a 16-bit character with 3 bytes, unless the 16-bit character is a surrogate which
            // means this is a 21-bit character encoded as a surrogate pair with 4 bytes.
            c < 55296 || c > 57343 -> {
                result += 3 // 16 bits
                i++
            }

            // c is a surrogate. Make sure it is a high surrogate
            // & that its successor is a low surrogate. If not,
            // the UTF-16 is invalid, in which case we emit a
            // replacement character.
            else -> {
                // A high surrogate at the range's last index has no partner, so low is 0 and it
                // counts as one replacement byte.
                val low = if (i + 1 < endIndex) this[i + 1].toInt() else 0
                if (c > 56319 || low < 56320 || low > 57343) {
                    result += 1 // Emit a replacement character.
                    i++
                } else {
                    result += 4 // 21 bits
                    i += 2
                }
            }
        }
    }
    return result
}

/**
 * A non-null i30.f_2.a(result) wins and onCancellation is ignored; otherwise a non-null
 * onCancellation wraps result in p_2.
 */
public fun <T> resultWithOnCancellation(
    result: Any?,
    onCancellation: Function1<Throwable, Unit>?
): Any? {
    // Mask 2 leaves the second constructor argument at its default.
    return i30.f_2.a(result)
        ?.let { CompletedExceptionally(it, false) }
        ?: if (onCancellation != null) p_2(result, onCancellation) else result
}

fun i0_2.withAbbreviation(abbreviatedType: i0_2): i0_2 {
    if (gw.a_2.t(this)) return this
    return x50.a_2(this, abbreviatedType)
}
