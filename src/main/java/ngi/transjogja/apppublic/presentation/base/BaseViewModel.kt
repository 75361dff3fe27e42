/*
 * Runs a repeating ICMP ping in viewModelScope and publishes the latest round-trip time as a
 * StateFlow. Starting a ping first cancels the running job, so one loop per view model writes the
 * value. Pings are collected on IO and the value is written on Main. The value is milliseconds on
 * success, -500 after a failed ping, and -1 initially or after an error.
 */
package ngi.transjogja.apppublic.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.marsounjan.icmp4a.Icmp
import com.marsounjan.icmp4a.Icmp4a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {
    /**
     * Holds the current ping loop so connectionPingStop can cancel it, and is replaced on each
     * connectionPing call.
     */
    private var connectionPingJob: Job? = null

    private val _connectionPing = MutableStateFlow(-1L)
    val connectionPing: StateFlow<Long> = _connectionPing.asStateFlow()

    fun connectionPingStop(): Any {
        try {
            connectionPingJob?.let {
                if (it.isActive)
                    it.cancel()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }

    /**
     * With the default count of Int.MAX_VALUE, the loop runs until it is stopped or viewModelScope
     * is cancelled. A null host becomes google.com, and each ping has a 5000 ms deadline.
     */
    fun connectionPing(host: String?, count: Int = Int.MAX_VALUE, intervalMillis: Long = 2000L): Any {
        try {
            // cancel dulu connection ping sebelumnya
            connectionPingStop()

            connectionPingJob = viewModelScope.launch {
                try {
                    Icmp4a().pingInterval(
                        host = host ?: "google.com",
                        pingCount = count,
                        deadLine = 5_000,
                        ms = intervalMillis
                    ).flowOn(Dispatchers.IO).collect {
                        when (val result = it.result) {
                            is Icmp.PingResult.Success -> withContext(Dispatchers.Main) {
                                _connectionPing.value = result.ms
                            }
                            is Icmp.PingResult.Failed -> withContext(Dispatchers.Main) {
                                // The -500 keeps a failed reply apart from -1, so
                                // connectionPingColor shows it as negative.
                                _connectionPing.value = -500
                            }
                        }
                    }
                } catch (e: Icmp.Error.UnknownHost) {
                    // An unknown host ends the loop and resets the value to -1, the no-reading
                    // state.
                    withContext(Dispatchers.Main) {
                        _connectionPing.value = -1
                    }

                    Timber.e(e)
                } catch (e: Throwable) {
                    // Any other failure also ends the loop with -1, and nothing restarts it until
                    // connectionPing is called again.
                    withContext(Dispatchers.Main) {
                        _connectionPing.value = -1
                    }

                    Timber.e(e)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return Unit
    }
}
