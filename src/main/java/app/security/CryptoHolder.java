/*
 * Its constructor stores a NativeLibraryLoader as crypto and constructs a FixedSecureRandom
 * without keeping any reference to it.
 */
package app.security;

import app.crypto.LibraryLoader;
import app.crypto.NativeLibraryLoader;

public class CryptoHolder {
  public final LibraryLoader crypto;
  public static CryptoHolder instance;

  public CryptoHolder() {
    LibraryLoader loader;
    loader = new NativeLibraryLoader();
    new FixedSecureRandom();
    crypto = loader;
  }
}
