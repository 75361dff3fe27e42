/*
 * Static facade over ChAlgorithm for the interceptors and Java callers, plus a helper that reads
 * an OkHttp request body as text.
 */
package ngi.transjogja.apppublic.util.network.crypto

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.RequestBody
import okio.Buffer

@Suppress("unused")
object ChCrypto {

    @JvmStatic
    fun encrypt(v: String, key: String): String{
        return ChAlgorithm.encrypt(v, key)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun decrypt(v: String, key: String): String{
        return ChAlgorithm.decrypt(v, key)
    }

    @Throws(IOException::class)
    fun requestBodyToString(requestBody: RequestBody): String {
        // Buffers the whole body in memory and decodes it as UTF-8, whatever charset its content
        // type names.
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

}
