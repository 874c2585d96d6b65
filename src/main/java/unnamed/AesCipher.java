/*
 * Encrypts and decrypts bytes with AES in CBC mode with PKCS5 padding under 16-byte keys,
 * exchanging data as Base64 text whose decoded bytes start with the 16-byte IV. All instances
 * share one lazily created Cipher: getCipher guards its creation with instanceLock, and encrypt
 * and decrypt hold engineLock across init and doFinal so no other call can re-initialise it in
 * between. decodeKey unmasks a 16-byte key from a 32-byte Base64 value, and that key can be passed
 * to the other two methods. The listed checked crypto exceptions are wrapped in CipherException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
  /**
   * Held while the shared cipher is initialised and used, because init resets the single Cipher
   * that every caller shares.
   */
  public static final Object engineLock;
  /**
   * Guards only the lazy creation in getCipher and is separate from engineLock.
   */
  public static final Object instanceLock;
  /**
   * Created on the first getCipher call and reused afterwards; callers must hold engineLock while
   * calling init, doFinal or getIV on it.
   */
  public static Cipher cipher;

  static {
    engineLock = new Object();
    instanceLock = new Object();
  }

  /**
   * The SecureRandom argument is not kept; encrypt passes null to init, so the IV comes from the
   * provider's own parameter generation.
   */
  public AesCipher(SecureRandom secureRandom) {
  }

  /**
   * instanceLock is released on return, so a caller that goes on to use the cipher still needs
   * engineLock.
   */
  public static Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    synchronized (instanceLock) {
      if (cipher == null) {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      }
      return cipher;
    }
  }

  // The input is Base64 of the 16-byte IV followed by the ciphertext.
  public final byte[] decrypt(byte[] key, String data) throws CipherException {
    final int keyLen = key.length;
    // Any key length other than 16 bytes is rejected before any decoding happens.
    if (keyLen != 16) throw new CipherException(this);
    try {
      final byte[] decoded = Base64Codec.decode(data, false);
      final int decLen = decoded.length;
      // At least one byte must follow the IV, so input of 16 bytes or fewer is rejected; for
      // example 48 decoded bytes split into a 16-byte IV and a 32-byte message.
      if (decLen <= 16) {
        throw new CipherException(this);
      } else {
        // flip resets the position to zero after the put, so the two gets below read the IV first
        // and the message next.
        final ByteBuffer wrapper = ByteBuffer.allocate(decLen);
        wrapper.put(decoded);
        ((Buffer) wrapper).flip();

        final int ivLen = 16;
        final byte[] iv = new byte[ivLen];
        final byte[] message = new byte[decLen - ivLen];
        wrapper.get(iv);
        wrapper.get(message);

        final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        synchronized (engineLock) {
          // Mode 2 is Cipher.DECRYPT_MODE; init and doFinal share one engineLock block so another
          // thread cannot swap in its own key or IV between them.
          getCipher().init(2, keySpec, new IvParameterSpec(iv));
          // doFinal removes the PKCS5 padding; a wrong key or damaged data typically fails here
          // with BadPaddingException, which is wrapped below.
          return getCipher().doFinal(message);
        }
      }
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new CipherException(this, e);
    } catch (InvalidKeyException e) {
      throw new CipherException(this, e);
    } catch (IllegalBlockSizeException e) {
      throw new CipherException(this, e);
    } catch (BadPaddingException e) {
      throw new CipherException(this, e);
    } catch (InvalidAlgorithmParameterException e) {
      throw new CipherException(this, e);
    } catch (IllegalArgumentException e) {
      throw new CipherException(this, e);
    }
  }

  // Returns Base64 of the generated IV followed by the ciphertext.
  public final String encrypt(byte[] key, byte[] bytes) throws CipherException {
    final int keyLen = key.length;
    if (keyLen != 16) throw new CipherException(this);
    try {
      final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
      final byte[] encrypted;
      final byte[] iv;
      synchronized (engineLock) {
        // Mode 1 is Cipher.ENCRYPT_MODE; with no IV given the cipher makes a fresh one, which
        // getIV must read inside this same lock before another call re-initialises the cipher.
        getCipher().init(1, keySpec, (SecureRandom) null);
        encrypted = getCipher().doFinal(bytes);
        iv = getCipher().getIV();
      }
      // With a 16-byte CBC IV, a 20-byte plaintext pads to 32 ciphertext bytes, so 48 bytes are
      // Base64-encoded.
      final int totalLen = encrypted.length + iv.length;
      final ByteBuffer wrapper = ByteBuffer.allocate(totalLen);
      wrapper.put(iv).put(encrypted);
      ((Buffer) wrapper).flip();
      final byte[] output = new byte[totalLen];
      wrapper.get(output);
      return Base64Codec.encode(output, false);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new CipherException(this, e);
    } catch (InvalidKeyException e) {
      throw new CipherException(this, e);
    } catch (BadPaddingException e) {
      throw new CipherException(this, e);
    } catch (IllegalBlockSizeException e) {
      throw new CipherException(this, e);
    }
  }

  // Takes the 16 bytes at offset 4 of the decoded data and removes their XOR mask.
  public final byte[] decodeKey(String data) throws CipherException {
    try {
      final byte[] decoded = Base64Codec.decode(data, false);
      final int decLen = decoded.length;
      // Exactly 32 decoded bytes are required; only bytes 4 through 19 become the key and the
      // others are ignored.
      if (decLen != 32) {
        throw new CipherException(this);
      } else {
        final int extraOffset = 4;
        final int keyLen = 16;
        // wrap sets position 4 and limit 20 over the decoded array, so the get copies exactly the
        // 16 key bytes.
        ByteBuffer wrapper = ByteBuffer.wrap(decoded, extraOffset, keyLen);
        byte[] key = new byte[keyLen];
        wrapper.get(key);
        // Every key byte is XORed with this one constant, so running the loop again would restore
        // the stored bytes.
        final int xorValue = 0x2C ^ 0x68;
        for (int i = 0; i < keyLen; i++) {
          key[i] ^= xorValue;
        }
        return key;
      }
    } catch (IllegalArgumentException e) {
      throw new CipherException(this, e);
    }
  }
}
