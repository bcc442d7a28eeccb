/*
 * Wraps a RandomAccessFile together with its FileDescriptor, which is read once at construction so
 * both stay available as final fields.
 */
package ad.bridge;

import java.io.FileDescriptor;
import java.io.RandomAccessFile;

public final class FileHandle {
    public final RandomAccessFile file;
    public final FileDescriptor fileDescriptor;

    public FileHandle(RandomAccessFile randomAccessFile) {
        try {
            this.file = randomAccessFile;
            // getFD throws IOException if the file is closed; the catch rethrows it unchanged with
            // no throws clause, so callers receive an undeclared checked exception.
            FileDescriptor fd = randomAccessFile.getFD();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fd, "randomAccessFile.fd");
            this.fileDescriptor = fd;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
