package app.security;

import com.facebook.android.crypto.keychain.SecureRandomFix;

import java.security.SecureRandom;

public class FixedSecureRandom extends SecureRandom {

  /**
   * Holds the instance monitor, then the SecureRandomFix class lock, so concurrent first calls
   * check and set the flag one at a time.
   */
  @Override
  public synchronized void nextBytes(byte[] bytes) {
    // Marks the fix as applied the first time random bytes are requested.
    synchronized (SecureRandomFix.class) {
      if (!SecureRandomFix.a) {
        SecureRandomFix.a = true;
      }
    }
    super.nextBytes(bytes);
  }
}
