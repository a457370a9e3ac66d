// Adapter standing in for Tink's key-URI check under the name crypto.AliasEncoder: encode(keyUri) is
// com.google.crypto.tink.subtle.Validators.validateKmsKeyUriAndRemovePrefix with the Android Keystore
// prefix "android-keystore://", as AndroidKeystoreKmsClient applies it to every key URI.
package crypto;

import com.google.crypto.tink.subtle.Validators;

public final class AliasEncoder {
    private AliasEncoder() {
    }

    public static String encode(String keyUri) {
        return Validators.validateKmsKeyUriAndRemovePrefix("android-keystore://", keyUri);
    }
}
