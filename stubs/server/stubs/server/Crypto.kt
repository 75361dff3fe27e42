package stubs.server

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The server's side of the app's ChAlgorithm (util/network/crypto): the 32-character key, the first
 * 16 characters as IV, the cipher and algorithm names from the settings, Base64 text on the wire.
 * Tokens are HS256 JWTs signed with the API's key, so each API checks only its own.
 */
object Crypto {
    private fun cipher(mode: Int, key: String): Cipher = Cipher.getInstance(Settings["cypherInstance"]).apply {
        init(mode, SecretKeySpec(key.toByteArray(), Settings["algorithmInstance"]), IvParameterSpec(key.substring(0, 16).toByteArray()))
    }

    fun encrypt(text: String, key: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray()))

    fun decrypt(text: String, key: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text.trim())))

    private val url = Base64.getUrlEncoder().withoutPadding()

    private fun hmac(text: String, key: String): String =
        url.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }.doFinal(text.toByteArray()))

    fun token(audience: String, key: String, lifetimeSeconds: Long): String {
        val body = url.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + url.encodeToString(
            """{"aud":"$audience","exp":${System.currentTimeMillis() / 1000 + lifetimeSeconds}}""".toByteArray())
        return body + "." + hmac(body, key)
    }

    fun tokenValid(token: String?, audience: String, key: String): Boolean {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return false
        if (hmac(parts[0] + "." + parts[1], key) != parts[2]) return false
        val claims = com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        return claims["aud"].asString == audience && claims["exp"].asLong > System.currentTimeMillis() / 1000
    }
}
