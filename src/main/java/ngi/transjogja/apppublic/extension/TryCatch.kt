/*
 * Wrappers that run a block, log any caught exception with Timber and either return the block's
 * value or fall back. The versions without a handler return Timber's Unit when something fails.
 */
package ngi.transjogja.apppublic.extension

import androidx.datastore.core.CorruptionException
import timber.log.Timber

fun <T> tryCatch(block: () -> T) = try { block() } catch (e: Exception) { Timber.e(e) }

/**
 * The handler gets the exception message as a string, so a null message arrives as "null".
 */
fun <T> tryCatch(block: () -> T, `catch`: (String) -> T) = try { block() } catch (e: Exception) {
    Timber.e(e)
    `catch`(e.message.toString())
}

fun <T> tryThrowable(block: () -> T) = try { block() } catch (e: Throwable) { Timber.e(e) }

fun <T> tryThrowable(
    block: () -> T,
    `catch`: (String) -> T,
    `finally`: () -> Unit = {}
) = try { block() } catch(e: Throwable) {
    Timber.e(e)
    `catch`(e.message.toString())
} finally {
    `finally`()
}

/**
 * Both catch branches log and call the same fallback.
 */
fun <T> tryCatchDataStoreException(block: () -> T, `catch`: () -> T) = try { block() } catch (e: CorruptionException) {
    Timber.e(e)
    `catch`()
} catch (e: Throwable) {
    Timber.e(e)
    `catch`()
}
