package drawing;

import java.nio.ByteBuffer;

/**
 * Writes the fields of a nine-patch chunk: four ints at a time, in the buffer's own byte order.
 */
public final class ChunkWriter {

    private ChunkWriter() {
    }

    public static void putInts(ByteBuffer buffer, int first, int second, int third, int fourth) {
        buffer.putInt(first);
        buffer.putInt(second);
        buffer.putInt(third);
        buffer.putInt(fourth);
    }
}
