/*
 * Pairs a byte array with a length; the no-argument form has no array and length -1.
 */
package ad.bridge;

public class ByteChunk {
    public int length;
    public byte[] bytes;

    public ByteChunk(int length, byte[] bytes) {
        this.bytes = bytes;
        this.length = length;
    }

    public ByteChunk(int length) {
        this.bytes = new byte[length];
        this.length = 0;
    }

    public ByteChunk() {
        this.length = -1;
        this.bytes = null;
    }

    /**
     * Stores 1 or 0; fails on the no-array form.
     */
    public void setBoolean(int index, boolean value) {
        this.bytes[index] = (byte) (value ? 1 : 0);
    }
}
