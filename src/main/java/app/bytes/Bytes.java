/*
 * Wraps a byte array as a value whose equality, hash and text come from the array's contents
 * rather than its identity.
 */
package app.bytes;

import app.chart.ArtImageKt;

import java.util.Arrays;

public final class Bytes {
  public final byte[] data;

  /**
   * Copies the first size bytes into a fresh array, so later changes to the source do not affect
   * this value. A negative size, or one larger than bytes, fails with the usual array exceptions.
   */
  public Bytes(int size, byte[] bytes) {
    data = new byte[size];
    System.arraycopy(bytes, 0, data, 0, size);
  }

  public static Bytes of(byte[] bytes) {
    if (bytes == null) {
      throw new NullPointerException("data must be non-null");
    }

    return new Bytes(bytes.length, bytes);
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof Bytes && Arrays.equals(((Bytes) obj).data, data);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public final String toString() {
    return "Bytes(" + ArtImageKt.formatBytes(data) + ")";
  }
}
