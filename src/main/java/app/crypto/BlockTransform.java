/*
 * Single-method contract turning a mode and a byte array into a byte array result, which may fail
 * with GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface BlockTransform {
  byte[] apply(int mode, byte[] secret) throws GeneralSecurityException;
}
