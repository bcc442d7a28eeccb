/*
 * Writes four ints in argument order at the buffer's position, 16 bytes in the buffer's byte
 * order.
 */
package ui.factory;

import java.nio.ByteBuffer;

public final class ByteBufferUtils {
    public static void writeFourInts(ByteBuffer byteBuffer, int first, int secondary, int third, int forth) {
        byteBuffer.putInt(first);
        byteBuffer.putInt(secondary);
        byteBuffer.putInt(third);
        byteBuffer.putInt(forth);
    }
}
