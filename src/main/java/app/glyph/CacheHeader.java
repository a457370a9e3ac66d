/*
 * Reads and writes a fixed 24-byte header of four big-endian values: version, flags, creation time
 * and size. read and write use the same field order. A header that write saves therefore reads
 * back equal to itself under equals, which compares all four fields.
 */
package app.glyph;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Represents cache file header with metadata
 */
public final class CacheHeader {
    public final int version;
    public final int flags;
    public final long createdAt;
    public final long size;

    public CacheHeader(int version, int flags, long createdAt, long size) {
        this.version = version;
        this.flags = flags;
        this.createdAt = createdAt;
        this.size = size;
    }

    /**
     * Reads 4+4+8+8 bytes from the start of the file. A file shorter than 24 bytes ends in an
     * EOFException, and any bytes after the header are ignored.
     */
    public static CacheHeader read(File file) throws IOException {
        try (DataInputStream dis = new DataInputStream(new FileInputStream(file))) {
            int version = dis.readInt();
            int flags = dis.readInt();
            long createdAt = dis.readLong();
            long size = dis.readLong();
            return new CacheHeader(version, flags, createdAt, size);
        }
    }

    public final void write(File file) throws IOException {
        file.delete();
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
            dos.writeInt(this.version);
            dos.writeInt(this.flags);
            dos.writeLong(this.createdAt);
            dos.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof CacheHeader)) {
            return false;
        }
        CacheHeader header = (CacheHeader) other;
        return this.flags == header.flags 
            && this.createdAt == header.createdAt 
            && this.version == header.version 
            && this.size == header.size;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hash codes.
        return Objects.hash(this.flags, this.createdAt, this.version, this.size);
    }
}
