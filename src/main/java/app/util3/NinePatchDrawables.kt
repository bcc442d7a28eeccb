/*
 * Builds a NinePatchDrawable from a bitmap and a hand-filled 84-byte chunk in native byte order,
 * placing the four insets among fixed values. The drawable gets an empty Rect as padding and a
 * null name.
 */
@file:JvmName("MiscUtilsKt")

package app.util3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import drawing.ChunkWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder

fun createNinePatchDrawable(
    resources: Resources,
    bitmap: Bitmap,
    top: Int,
    left: Int,
    bottom: Int,
    right: Int,
    srcName: String?
): NinePatchDrawable {
    // 4 header bytes plus 20 ints of 4 bytes fill exactly 84 bytes; writing one more value throws
    // BufferOverflowException.
    val buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
    buffer.put(1.toByte())
    buffer.put(2.toByte())
    buffer.put(2.toByte())
    buffer.put(9.toByte())
    ChunkWriter.putInts(buffer, 0, 0, 0, 0)
    // The insets are written in the order left, right, top, bottom: left ends this group of four,
    // and the next group starts with right, top and bottom.
    ChunkWriter.putInts(buffer, 0, 0, 0, left)
    ChunkWriter.putInts(buffer, right, top, bottom, 1)
    ChunkWriter.putInts(buffer, 1, 1, 1, 1)
    buffer.putInt(1)
    buffer.putInt(1)
    buffer.putInt(1)
    buffer.putInt(1)
    // The buffer is filled exactly, so buffer.array() passes all 84 written bytes with no unused
    // tail.
    return NinePatchDrawable(resources, bitmap, buffer.array(), Rect(), null)
}
