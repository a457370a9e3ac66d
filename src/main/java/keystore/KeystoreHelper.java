/*
 * Creates and checks AES keys in the Android Keystore and returns Tink AES-GCM primitives for
 * them. createKey builds a helper, which loads the keystore, then under the static lock tests
 * hasKey and calls generateAesKey only when the key is absent. hasKey reloads the keystore and
 * retries once when the lookup throws NullPointerException. openCipher returns a primitive only
 * after a random round trip through it decrypts to the same bytes.
 */
package keystore;


import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

/**
 * Wraps the "AndroidKeyStore" provider; every alias passes through Tink's
 * Validators.validateKmsKeyUriAndRemovePrefix before it is stored or looked up.
 */
public final class KeystoreHelper {

	/**
	 * Shared by all createKey calls so check-then-generate cannot interleave between them; hasKey
	 * and openCipher lock the instance, a separate monitor.
	 */
	public final static Object lock = new Object();

	/**
	 * Replaced with a freshly loaded keystore when hasKey's lookup throws NullPointerException.
	 */
	public KeyStore keyStore;

	public static boolean createKey(String keyName) throws GeneralSecurityException {
		try {
			KeystoreHelper h = new KeystoreHelper();
			synchronized (lock) {
				if (h.hasKey(keyName))
					return false;
				generateAesKey(keyName);
				return true;
			}
		} catch (Throwable t) {
			// The throw keyword lets this path end for the compiler; sneakyThrow itself rethrows
			// t, so every failure reaches the caller unwrapped.
			throw sneakyThrow(t);
		}
	}

	public KeystoreHelper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		KeyStore keyStore;
		try {
			// Get the reference to the key store
			keyStore = KeyStore.getInstance("AndroidKeyStore");

			// Load the key store
			keyStore.load(null);
		} catch (GeneralSecurityException | IOException exception) {
			// Checked failures while loading surface as IllegalStateException.
			throw new IllegalStateException(exception);
		}
		this.keyStore = keyStore;
	}

	public static void generateAesKey(String keyName) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {

		String encodedKeyName = Validators.validateKmsKeyUriAndRemovePrefix("android-keystore://", keyName);

		KeyGenerator keyGenerator = KeyGenerator.getInstance(
				KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
		keyGenerator.init(
				new KeyGenParameterSpec.Builder(encodedKeyName,
						android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
						.setKeySize(256)
						.setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
						.setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
						.build());
		keyGenerator.generateKey();
	}

	public final synchronized boolean hasKey(String alias) throws GeneralSecurityException {
		String encodedAlias = Validators.validateKmsKeyUriAndRemovePrefix("android-keystore://", alias);
		try {
			return keyStore.containsAlias(encodedAlias);
		} catch (NullPointerException e) {
			Log.w("d", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
			try {
				// Short random back-off before reloading the key store
				long timeout = (int) (40 * Math.random());
				try {
					Thread.sleep(timeout);
				} catch (InterruptedException x) {
					// Restores the interrupt flag and continues to the reload.
					Thread.currentThread().interrupt();
				}
				keyStore = KeyStore.getInstance("AndroidKeyStore");
				keyStore.load(null);
			} catch (IOException exx) {
				throw new GeneralSecurityException(exx);
			}
		}
		// Reached only after the reload; a second failure propagates.
		return keyStore.containsAlias(encodedAlias);
	}

	public final synchronized AndroidKeystoreAesGcm openCipher(String alias) throws GeneralSecurityException, IOException {
		String encodedAlias = Validators.validateKmsKeyUriAndRemovePrefix("android-keystore://", alias);

		AndroidKeystoreAesGcm gcm = new AndroidKeystoreAesGcm(encodedAlias);

		// Ten random bytes with empty associated data exercise both encrypt and decrypt before the
		// primitive is returned.
		byte[] instance = Random.randBytes(10);
		byte[] empty = new byte[0];
		byte[] ciphertextAAD = gcm.encrypt(instance, empty);
		byte[] deciphered = gcm.decrypt(ciphertextAAD, empty);

		if (!Arrays.equals(instance, deciphered)) {
			throw new KeyStoreException(
				"cannot use Android Keystore: " +
					"encryption/decryption of non-empty message and empty aad returns an incorrect result");
		}

		return gcm;
	}

	// Rethrows any throwable unchanged, including checked exceptions not declared by the caller
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
