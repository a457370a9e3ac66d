// Adapter standing in for Tink's com.google.crypto.tink.subtle.Random under the name crypto.RandomBytes:
// generate(n) = Random.randBytes(n), n bytes from a SecureRandom.
package crypto;

import com.google.crypto.tink.subtle.Random;

public final class RandomBytes {
    private RandomBytes() {
    }

    public static byte[] generate(int size) {
        return Random.randBytes(size);
    }
}
