// Stand-in for Facebook Conceal's native library loader interface (NativeCryptoLibrary, not served here)
// under the name app.crypto.LibraryLoader, which app/crypto/NativeLibraryLoader implements and
// app/security/CryptoHolder keeps.
package app.crypto;

public interface LibraryLoader {
}
