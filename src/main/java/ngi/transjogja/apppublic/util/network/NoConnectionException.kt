/*
 * An IOException whose message is fixed by the override, not passed in.
 */
package ngi.transjogja.apppublic.util.network

import java.io.IOException

internal class NoConnectionException : IOException() {
    override val message: String
        get() = "xxx"
}
