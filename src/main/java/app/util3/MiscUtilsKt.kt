/*
 * Collects top-level helpers: UTF-8 checks on byte ranges and okio buffers, bounded reads of JVM
 * system properties, small file, array, map and JSON helpers, coroutine Job checks, and reflection
 * support that builds JVM method signatures and unboxes inline-class values. findInvalidUtf8Index
 * does the byte checking and isValidUtf8 wraps it. When a sequence is cut off at the end of the
 * range, findInvalidUtf8Index hands it to incompleteUtf8State, which packs the leading bytes with
 * combineTwoByteUtf8 and combineThreeByteUtf8. getSystemProperty feeds the Long, Int and Boolean
 * readers. computeJvmSignature maps each type through mapToJvmType, and unboxValue and
 * createInlineClassAwareCaller use getInlineClassType and toJavaClass to find inline-class
 * receivers.
 */
package app.util3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import annotations.Annotations
import annotations.CompositeAnnotations
import builtins.BuiltIns
import builtins.StandardNames
import calls.BoundCaller
import calls.Caller
import calls.InlineClassAwareCaller
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PropertyDescriptor
import descriptors.PropertyGetterDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutil.DescriptorNames
import drawing.ChunkWriter
import functions.Callbacks
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.CancellationException
import jvmsignature.JvmType
import jvmsignature.JvmTypeFactory
import jvmsignature.SignatureBuildingComponents
import jvmsignature.TypeMappingConfiguration
import jvmsignature.TypeMappingMode
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import reflection.JavaClasses
import reflection.ReflectionInternalError
import resolve.DescriptorUtils
import resolve.InlineClasses
import signatures.Signatures
import typemapping.TypeMapping
import types.KotlinType
import types.StubType
import types.TypeUtils
import typeutil.UpperBounds

/**
 * Any non-null value passes with no further check; null throws IllegalStateException naming the
 * type's canonical name.
 */
fun <T> requireSet(value: T?, type: Class<T>) {
    if (value == null) {
        throw IllegalStateException("${type.canonicalName} must be set")
    }
}

/**
 * Skips wrapping when either side is empty, so only two non-empty sets allocate a
 * CompositeAnnotations.
 */
fun mergeAnnotations(first: Annotations, second: Annotations): Annotations {
    val isEmpty = first.isEmpty()
    return if (isEmpty) second else if (second.isEmpty()) first else CompositeAnnotations(first, second)
}

/**
 * Packs a lead byte and one continuation byte (at most -65 as a signed byte) into one Int, the
 * cut-off state; other inputs give -1. Example: lead -32 and second -96 give -32 xor (-96 shl 8) =
 * 24544.
 */
fun combineTwoByteUtf8(byte1: Int, byte2: Int): Int {
    return if (byte1 <= -12 && byte2 <= -65) {
        byte1 xor (byte2 shl 8)
    } else -1
}

/**
 * Same packing as the two-byte form, with the third byte shifted 16 bits.
 */
fun combineThreeByteUtf8(byte1: Int, byte2: Int, byte3: Int): Int {
    return if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
        byte1 xor (byte2 shl 8) xor (byte3 shl 16)
    } else -1
}

@OptIn(InternalCoroutinesApi::class)
fun ensureActive(context: CoroutineContext) {
    // With no Job in the context the check is skipped; an inactive Job, whether cancelled or
    // completed, throws its CancellationException.
    val j = context[Job]
    if (j != null) {
        if (!j.isActive) {
            throw j.getCancellationException()
        }
    }
}

fun readFileText(file: File, charset: Charset): String {
    val fileInputStream = FileInputStream(file)
    val inputStreamReader = InputStreamReader(fileInputStream, charset)
    // use closes the reader, and with it the FileInputStream, even when readText throws; the whole
    // file is held in memory.
    return inputStreamReader.use { reader -> reader.readText() }
}

inline fun <E> Array<E?>.resetAt(index: Int) {
    this[index] = null
}

fun appendTypeSignature(builder: StringBuilder, type: KotlinType) {
    builder.append(mapToJvmType(type))
}

fun getSystemPropertyLong(
    propertyName: String,
    defaultValue: Long,
    minValue: Long = 1,
    maxValue: Long = Long.MAX_VALUE
): Long {
    val systemProperty = getSystemProperty(propertyName) ?: return defaultValue
    val longValueOrNull = systemProperty.toLongOrNull()
    if (longValueOrNull != null) {
        if (minValue <= longValueOrNull && longValueOrNull <= maxValue) {
            return longValueOrNull
        }
        throw IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + longValueOrNull + '\'').toString())
    }
    throw IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + '\'').toString())
}

/**
 * Builds a nine-patch drawable whose chunk has two x-divs, two y-divs and nine colors.
 */
fun isProbablyUtf8(buffer: Buffer): Boolean {
    // Decodes up to 16 code points from a copy of at most the first 64 bytes, so buffer itself is
    // not consumed. An ISO control character that is not whitespace gives false, so a tab passes
    // but a NUL fails. A code point cut off at the copy's end makes readUtf8CodePoint throw
    // EOFException, which also gives false.
    return try {
        val prefix = Buffer()
        buffer.copyTo(prefix, 0L, buffer.size.coerceAtMost(64L))
        var i = 0
        while (i < 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            i++
        }
        true
    } catch (unused: EOFException) {
        false
    }
}

/**
 * fromIndex is inclusive and toIndex exclusive; an empty or reversed range clears nothing.
 */
fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        resetAt(i)
    }
}

/**
 * Returns 0 when the range is well-formed UTF-8, -1 when it is malformed,
 * or a state describing a sequence cut off at [endIndex].
 */
fun findInvalidUtf8Index(bytes: ByteArray, startIndex: Int, endIndex: Int): Int {
    var index = startIndex
    // Skips the leading run of non-negative bytes (plain ASCII) before sequences are checked one
    // by one.
    while (index < endIndex && bytes[index] >= 0) {
        index++
    }
    while (index < endIndex) {
        var next = index + 1
        val byte1 = bytes[index].toInt()
        if (byte1 < 0) {
            // Leads below -32 start two-byte sequences. Bytes from -128 to -63 also land here and
            // fail the >= -62 test, which rejects stray continuation bytes and the overlong leads
            // -64 and -63.
            if (byte1 < -32) {
                // Two-byte sequence
                if (next >= endIndex) {
                    // The lead is the last byte in range, so its own value is returned as the
                    // cut-off state.
                    return byte1
                }
                if (byte1 >= -62) {
                    index = next + 1
                    if (bytes[next] <= -65) {
                        continue
                    }
                }
                return -1
            }
            if (byte1 < -16) {
                // Three-byte sequence
                if (next >= endIndex - 1) {
                    // Fewer than three bytes remain, so incompleteUtf8State packs whatever is
                    // there.
                    return incompleteUtf8State(bytes, next, endIndex)
                }
                val third = next + 1
                val byte2 = bytes[next].toInt()
                // Needs a continuation second byte. After lead -32 it must be at least -96, which
                // rejects overlong forms; after lead -19 it must be below -96, which rejects
                // surrogate code points.
                if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                    index = third + 1
                    if (bytes[third] <= -65) {
                        continue
                    }
                }
                return -1
            }
            // Four-byte sequence
            if (next >= endIndex - 2) {
                return incompleteUtf8State(bytes, next, endIndex)
            }
            val third = next + 1
            var byte2 = bytes[next].toInt()
            if (byte2 > -65) {
                return -1
            }
            // Adding 112 lets one test cover every lead from -16 upward: (byte2 + (byte1 shl 28))
            // shr 30 must be 0. Lead -16 with second -112 gives 0 and is accepted. Lead -16 with
            // second -128 gives -16, and shr 30 is -1, so it is rejected as overlong. Lead -12
            // with second -112 gives 2^30, and shr 30 is 1, so it is rejected.
            byte2 += 112
            if ((byte2 + (byte1 shl 28)) shr 30 != 0) {
                return -1
            }
            val fourth = third + 1
            if (bytes[third] > -65) {
                return -1
            }
            next = fourth + 1
            if (bytes[fourth] > -65) {
                return -1
            }
        }
        index = next
    }
    return 0
}

/**
 * index is just past the lead byte, and limit - index (0 to 2) counts the bytes after it. With
 * none left, a lead above -12 gives -1 and any other lead is returned as is. One or two trailing
 * bytes are packed by the combine helpers. The AssertionError branch is unreachable from
 * findInvalidUtf8Index, whose bounds checks keep the gap at 2 or less.
 */
fun incompleteUtf8State(bytes: ByteArray, index: Int, limit: Int): Int {
    val byte1 = bytes[index - 1].toInt()
    return when (limit - index) {
        0 -> if (byte1 > -12) -1 else byte1
        1 -> combineTwoByteUtf8(byte1, bytes[index].toInt())
        2 -> combineThreeByteUtf8(byte1, bytes[index].toInt(), bytes[index + 1].toInt())
        else -> throw AssertionError()
    }
}

/**
 * Example: 12 gives (12 / 0.75 + 1).toInt() = 17 and 2 gives 3. Negative input passes through
 * unchanged, and 2^30 or more saturates at Int.MAX_VALUE.
 */
fun expandedCapacity(oldCapacity: Int): Int {
    return when {
        oldCapacity < 0 -> oldCapacity
        oldCapacity < 3 -> oldCapacity + 1
        oldCapacity >= 1073741824 -> Int.MAX_VALUE
        else -> (oldCapacity / 0.75f + 1.0f).toInt()
    }
}

/**
 * The result is cast to JvmType, so a mapper that returns another type throws ClassCastException.
 */
fun mapToJvmType(type: KotlinType): JvmType {
    return TypeMapping.mapType(
        type,
        JvmTypeFactory.INSTANCE,
        TypeMappingMode.DEFAULT,
        TypeMappingConfiguration.INSTANCE,
        Callbacks.DEFAULT
    ) as JvmType
}

/**
 * indent 0 gives the compact toString(); any other value goes to toString(indent) for indented
 * output.
 */
fun jsonObjectToString(json: JSONObject, indent: Int = 0): String {
    val json = JsonCopier(indent, 1).copyObject(json, 1)
    return if (indent == 0) json.toString() else json.toString(indent)
}

@Suppress("UNCHECKED_CAST")
fun <E> arrayOfNulls(capacity: Int): Array<E?> {
    // Negative capacity throws. The unchecked cast holds because generic array types are erased;
    // the runtime array is an Object array.
    if (capacity >= 0) {
        return kotlin.arrayOfNulls<Any?>(capacity) as Array<E?>
    }
    throw IllegalArgumentException("capacity must be non-negative.".toString())
}

/**
 * Returns inlineClassObject unchanged in three cases: descriptor is an underlying
 * PropertyDescriptor, getInlineClassType finds no type, or that type's classifier is not an inline
 * class. Otherwise it reflectively calls unbox-impl on the object.
 */
fun unboxValue(inlineClassObject: Any?, getterDescriptor: b_2): Any? {
    if (getterDescriptor !is PropertyDescriptor || !InlineClasses.isUnderlyingProperty(getterDescriptor)) {
        val inlineClassType = getInlineClassType(getterDescriptor)
        if (inlineClassType != null) {
            val inlineClass = toInlineJavaClass(inlineClassType)
            if (inlineClass != null) {
                val result = getUnboxMethod(inlineClass, getterDescriptor).invoke(inlineClassObject)
                return result
            }
        }
        return inlineClassObject
    } else {
        return inlineClassObject
    }
}

/**
 * Keeps only the first entry in the map's iteration order. An empty map makes next() throw
 * NoSuchElementException, and the result is immutable.
 */
fun <K, V> firstEntryMap(map: Map<out K, V>): Map<K, V> {
    val entry = map.entries.iterator().next()
    val map2 = Collections.singletonMap(entry.key, entry.value)
    return map2
}

fun cancelJobWith(context: CoroutineContext, cause: CancellationException? = null) {
    context[Job]?.cancel(cause)
}

/**
 * A sequence cut off at endIndex yields a non-zero state, so it counts as invalid here.
 */
fun isValidUtf8(array: ByteArray, startIndex: Int, endIndex: Int): Boolean {
    return findInvalidUtf8Index(array, startIndex, endIndex) == 0
}

/**
 * Builds name(params)return. The name is "<init>" for d_2 and descriptor's name otherwise. R()'s
 * type, when present, comes before the h() parameter types. The return part is "V" for d_2 and for
 * a non-nullable Unit f() on anything but a PropertyGetterDescriptor; otherwise it is f()'s mapped
 * type. f() must be non-null whenever withReturnType is true, or !! throws.
 */
fun computeJvmSignature(descriptor: e_2, withReturnType: Boolean = true, withName: Boolean = true): String {
    val builder = StringBuilder()
    if (withName) {
        builder.append(if (descriptor is d_2) "<init>" else descriptor.getName().asString())
    }
    builder.append("(")
    descriptor.R()?.let { appendTypeSignature(builder, it.getType()) }
    for (valueParameterDescriptor in descriptor.h()) {
        appendTypeSignature(builder, valueParameterDescriptor.getType())
    }
    builder.append(")")
    if (withReturnType) {
        val returnVoid = descriptor is d_2 ||
                (BuiltIns.isUnit(descriptor.f()!!) &&
                        !TypeUtils.isNullableType(descriptor.f()!!) &&
                        descriptor !is PropertyGetterDescriptor)
        if (returnVoid) {
            builder.append("V")
        } else {
            appendTypeSignature(builder, descriptor.f()!!)
        }
    }
    return builder.toString()
}

/**
 * Looks only at methods declared on jClass itself, by the exact name unbox-impl; if it is absent,
 * ReflectionInternalError is thrown.
 */
fun getUnboxMethod(jClass: Class<*>, descriptor: b_2): Method {
    return try {
        jClass.getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw ReflectionInternalError("No unbox method found in inline class: $jClass (calling $descriptor)")
    }
}

/**
 * Only inline ClassDescriptors yield a class; null and all other descriptors give null, and an
 * inline class with no Java class throws.
 */
fun toJavaClass(descriptor: DeclarationDescriptor?): Class<*>? {
    return when {
        descriptor is ClassDescriptor && InlineClasses.isInlineClass(descriptor) -> JavaClasses.toJavaClass(descriptor)
                ?: throw ReflectionInternalError("Class object for the class ${descriptor.getName()} cannot be found (classId=${DescriptorNames.classId(descriptor)})")
        else -> null
    }
}

fun jsonArrayToString(array: JSONArray, indent: Int = 0): String {
    val json = JsonCopier(indent, 1).copyArray(array, 1)
    return if (indent == 0) json.toString() else json.toString(indent)
}

/**
 * True for inline classes other than the one named StandardNames.RESULT_FQ_NAME. It is also true
 * for type parameters whose representative upper bound passes this test, found through
 * isNullableInlineUnderlying; the two functions recurse through chained bounds.
 */
fun isInlineClassType(type: KotlinType): Boolean {
    val classifier = type.getConstructor().getDeclarationDescriptor()
    return (classifier != null && InlineClasses.isInlineClass(classifier) &&
            DescriptorNames.fqNameSafe(classifier as ClassDescriptor) != StandardNames.RESULT_FQ_NAME) ||
            isNullableInlineUnderlying(type)
}

/**
 * Bounds are widened to Long, so a value that passes the range check fits in Int before toInt().
 */
fun getSystemPropertyInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
    return getSystemPropertyLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong())
        .toInt()
}

fun isStubType(type: KotlinType): Boolean {
    // Unwraps first so a wrapped StubType is still recognised.
    val unwrapped = type.unwrap()
    return unwrapped is StubType
}

/**
 * Returns null in four cases: a local descriptor, a container that is not a ClassDescriptor, a
 * container with a special name, or an a() that is not h_2. Otherwise it pairs the class with
 * computeJvmSignature's full form.
 */
fun getJvmSignature(descriptor: a_2): String? {
    if (DescriptorUtils.isLocal(descriptor)) {
        return null
    }
    val containingClass = (descriptor.b() as? ClassDescriptor) ?: return null
    if (containingClass.getName().isSpecial) {
        return null
    }
    val method = (descriptor.a() as? h_2)
        ?: return null
    return Signatures.signature(SignatureBuildingComponents.INSTANCE, containingClass, computeJvmSignature(method))
}

/**
 * A SecurityException is treated like an unset property, so callers fall back to their defaults.
 */
fun getSystemProperty(propertyName: String): String? {
    return try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }
}

/**
 * toBoolean is true only for "true" in any case, so a set value such as "yes" or "1" gives false,
 * not defaultValue.
 */
fun getSystemPropertyBoolean(propertyName: String, defaultValue: Boolean): Boolean {
    val systemProperty = getSystemProperty(propertyName)
    return systemProperty?.toBoolean() ?: defaultValue
}

/**
 * Wraps instanceCalculator in InlineClassAwareCaller in three cases: descriptor is an
 * underlying-property getter, any h() parameter or f() is an inline type, or the caller is not a
 * BoundCaller and its receiver type from getInlineClassType is inline. Otherwise it returns
 * instanceCalculator unchanged.
 */
fun <M : Member> createInlineClassAwareCaller(
    instanceCalculator: Caller<M>, descriptor: b_2, isDefault: Boolean
): Caller<M> {
    val needsInlineAwareCalling =
        InlineClasses.isUnderlyingPropertyGetter(descriptor) ||
                descriptor.h().any { InlineClasses.isInlineType(it.getType()) } ||
                descriptor.f()?.let { InlineClasses.isInlineType(it) } == true ||
                (instanceCalculator !is BoundCaller &&
                        getInlineClassType(descriptor)?.let { InlineClasses.isInlineType(it) } == true)
    return if (needsInlineAwareCalling) {
        InlineClassAwareCaller(descriptor, instanceCalculator, isDefault)
    } else {
        instanceCalculator
    }
}

/**
 * The returned map is immutable and holds exactly one entry.
 */
fun <K, V> toSingletonMap(pair: Pair<K, V>): Map<K, V> {
    val map = Collections.singletonMap(pair.first, pair.second)
    return map
}

/**
 * FileOutputStream creates or truncates the file; use closes it even if write throws.
 */
fun writeBytes(file: File, bytes: ByteArray) {
    val fos = FileOutputStream(file)
    fos.use { out -> out.write(bytes) }
}

fun isNullableInlineUnderlying(type: KotlinType): Boolean {
    val underlyingPropertyType = type
    val classifier = underlyingPropertyType.getConstructor().getDeclarationDescriptor()
    // Only type parameters can match; any other classifier gives false.
    if (classifier !is TypeParameterDescriptor) {
        return false
    }
    return isInlineClassType(UpperBounds.representativeUpperBound(classifier))
}

/**
 * Null unless the type's classifier is an inline class; see toJavaClass.
 */
fun toInlineJavaClass(type: KotlinType): Class<*>? {
    return toJavaClass(type.getConstructor().getDeclarationDescriptor())
}

/**
 * Prefers R()'s type. If R() is null and O() is present, it uses O()'s type for d_2, or else the
 * default type of the containing b() class, which is null when b() is not a ClassDescriptor. With
 * neither, it returns null.
 */
fun getInlineClassType(descriptor: b_2): KotlinType? {
    val extensionReceiver = descriptor.R()
    val dispatchReceiver = descriptor.O()
    return if (extensionReceiver != null) {
        extensionReceiver.getType()
    } else if (dispatchReceiver != null) {
        if (descriptor is d_2) dispatchReceiver.getType() else (descriptor.b() as? ClassDescriptor)?.getDefaultType()
    } else {
        null
    }
}
