/*
 * Encrypts and decrypts UTF-8 strings with a symmetric cipher whose transformation and key
 * algorithm come from Config, and carries the ciphertext as Base64 text. cipher builds a fresh
 * Cipher for each call, using the whole secret as the key bytes and its first 16 characters as the
 * IV.
 */
package ngi.transjogja.apppublic.util.network.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import ngi.transjogja.apppublic.data.remote.api.Config

internal object ChAlgorithm {

    private fun cipher(opMode: Int, secretKey: String): Cipher {
        // The check counts characters, not bytes, so a key with non-ASCII characters passes but
        // yields more than 32 key bytes.
        if (secretKey.length != 32) throw RuntimeException("SecretKey length is not 32 chars")
        val c: Cipher = Cipher.getInstance(Config.cypherInstance())
        val key =
            SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), Config.algorithmInstance())
        val iv = IvParameterSpec(secretKey.substring(0, 16).toByteArray(Charsets.UTF_8))
        c.init(opMode, key, iv)
        return c
    }

    @Throws(Exception::class)
    fun encrypt(str: String, secretKey: String): String {
        // Base64.DEFAULT wraps the output with line breaks, which the DEFAULT decoding in decrypt
        // accepts.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, secretKey).doFinal(str.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun decrypt(str: String, secretKey: String): String {
        return String(cipher(Cipher.DECRYPT_MODE, secretKey).doFinal(Base64.decode(str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)), Charsets.UTF_8)
    }
}
