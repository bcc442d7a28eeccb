/*
 * Value object for a video file: its source url, file name, optional local file and directory,
 * creation time, queue file path and expected size. The constructor takes a bit mask whose bits
 * 16, 32 and 64 replace the creation date, queue file path and expected size with defaults.
 * equals, hashCode and toString use all seven fields. expectedFileSize is the only mutable field,
 * so changing it after the object is placed in a hash set or map changes its hash code.
 */
package ad.bridge;

import hashing.HashCodes;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAsset {
    public final String url;
    public final String filename;
    public final File localFile;
    public final File directory;
    public final long creationDate;

    public final String queueFilePath;
    public long expectedFileSize;

    /**
     * Example: i = 48 (16 | 32) sets the creation date to the current time and queueFilePath to an
     * empty string, and keeps the passed expectedFileSize. Bits 1, 2, 4 and 8 are ignored.
     * localFile and directory may be null.
     */
    public VideoAsset(String url, String filename, File localFile, File directory, long creationDate, String queueFilePath, long expectedFileSize, int i) {
        long currentTimeMillis = (i & 16) != 0 ? System.currentTimeMillis() : creationDate;
        String emptyString = (i & 32) != 0 ? "" : queueFilePath;
        // queueFilePath is checked after its default is applied, so a null argument is accepted
        // only when bit 32 is set.
        Intrinsics.checkNotNullParameter(url, "url"); Intrinsics.checkNotNullParameter(filename, "filename"); Intrinsics.checkNotNullParameter(emptyString, "queueFilePath");
        long fileSize = (i & 64) != 0 ? 0 : expectedFileSize;
        this.url = url;
        this.filename = filename;
        this.localFile = localFile;
        this.directory = directory;
        this.creationDate = currentTimeMillis;
        this.queueFilePath = emptyString;
        this.expectedFileSize = fileSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoAsset)) {
            return false;
        }
        VideoAsset other = (VideoAsset) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filename, other.filename)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.localFile, other.localFile)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.directory, other.directory)) {
            return false;
        }
        if (this.creationDate != other.creationDate) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.queueFilePath, other.queueFilePath)) {
            return false;
        }
        return this.expectedFileSize == other.expectedFileSize;
    }

    @Override
    public int hashCode() {
        // Follows the usual times-31 chain. Each inline step adds a field to the running total and
        // multiplies by 31. A null localFile or directory adds 0, and each long is folded to an
        // int by XORing its upper and lower 32 bits.
        int result = this.url.hashCode() * 31;
        int withFilename = HashCodes.combine(this.filename, result, 31);
        File localFile = this.localFile;
        int withLocalFile = (withFilename + (localFile == null ? 0 : localFile.hashCode())) * 31;
        File directory = this.directory;
        int withDirectory = (withLocalFile + (directory != null ? directory.hashCode() : 0)) * 31;
        long creationDate = this.creationDate;
        // The folded creationDate is added and multiplied by 31, then combined with queueFilePath.
        int withQueueFilePath = HashCodes.combine(this.queueFilePath, (withDirectory + (int) (creationDate ^ creationDate >>> 32)) * 31, 31);
        long expectedFileSize = this.expectedFileSize;
        return withQueueFilePath + (int) (expectedFileSize ^ expectedFileSize >>> 32);
    }

    @Override
    public final String toString() {
        return "VideoAsset(url=" + this.url + ", filename=" + this.filename + ", localFile=" + this.localFile + ", directory=" + this.directory + ", creationDate=" + this.creationDate + ", queueFilePath=" + this.queueFilePath + ", expectedFileSize=" + this.expectedFileSize + ')';
    }
}
