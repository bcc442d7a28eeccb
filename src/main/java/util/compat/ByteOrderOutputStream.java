/*
 * Writes ints and shorts to an underlying stream as raw bytes in a chosen byte order; byte arrays
 * pass through unchanged. The order field is read on every call, so changing it affects later
 * writes.
 */
package util.compat;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class ByteOrderOutputStream extends FilterOutputStream {

    /**
     * Every write goes straight to this reference, not through FilterOutputStream's byte-by-byte
     * array path.
     */
    public final OutputStream out;

    // 当前端序
    public ByteOrder order;

    public ByteOrderOutputStream(OutputStream out, ByteOrder order) {
        super(out);
        this.out = out;
        this.order = order;
    }

    /**
     * 将一个整数写入输出流
     *
     * @param i 整数
     */
    public void writeInt(int i) throws IOException {
        // 数据的低位保存在缓冲区的低地址中，而数据的高位保存在内存的高地址中
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            // Example: 0x12345678 is written as 78 56 34 12 in little-endian and as 12 34 56 78 in
            // big-endian.
            this.out.write((i >>> 0) & 0xFF);
            this.out.write((i >>> 8) & 0xFF);
            this.out.write((i >>> 16) & 0xFF);
            this.out.write((i >>> 24) & 0xFF);

            // 数据的地位保存在内存的高地址中，而数据的高位，保存在内存的低地址中
        } else if (this.order == ByteOrder.BIG_ENDIAN) {
            this.out.write((i >>> 24) & 0xFF);
            this.out.write((i >>> 16) & 0xFF);
            this.out.write((i >>> 8) & 0xFF);
            this.out.write((i >>> 0) & 0xFF);
        }
    }

    /**
     * Same layout for the 16 bits of a short: 0x0102 becomes 02 01 in little-endian. With an order
     * other than the two constants, neither method writes anything.
     */
    public void writeShort(short s) throws IOException {
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            this.out.write((s >>> 0) & 0xFF);
            this.out.write((s >>> 8) & 0xFF);
        } else if (this.order == ByteOrder.BIG_ENDIAN) {
            this.out.write((s >>> 8) & 0xFF);
            this.out.write((s >>> 0) & 0xFF);
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        // Both array overrides forward to the wrapped stream's bulk writes.
        this.out.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        this.out.write(bytes, off, len);
    }

}
