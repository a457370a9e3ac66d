/*
 * Reads an input stream to its end into one byte array. Bytes go into chunks queued in order in a
 * deque, with chunk sizes growing from 128 bytes. combineBuffers then joins the chunks into an
 * array exactly as long as the total read. The static block only constructs a NullOutputStream.
 */
package app.bytes2;

import app.ui.screens.TaskScreenKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteReader {

    static {
        new NullOutputStream();
    }

    /**
     * Joins queued chunks in order into totalLength bytes. A first chunk of exactly that size is
     * returned without copying, and an empty deque gives an empty array.
     */
    public static byte[] combineBuffers(ArrayDeque arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = (byte[]) arrayDeque.remove();
        if (bytes.length == totalLength) {
            return bytes;
        }
        int remaining = totalLength - bytes.length;
        byte[] result = Arrays.copyOf(bytes, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) arrayDeque.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        int bufferSize = Math.min(8192, 128);
        int totalRead = 0;
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
            byte[] bytes = new byte[chunkSize];
            arrayDeque.add(bytes);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(bytes, offset, chunkSize - offset);
                if (read == -1) {
                    return combineBuffers(arrayDeque, totalRead);
                }
                totalRead += read;
                offset += read;
            }
            // Chunks grow fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384.
            bufferSize = TaskScreenKt.toClampedInt((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // Once the limit is filled, one more byte means the data can't fit.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return combineBuffers(arrayDeque, 2147483639);
    }
}
