/*
 * startMeasuring records a baseline of time and byte counters, starts a HandlerThread and posts
 * measure one interval later. Each run reports the rate since the previous reading and then
 * reposts itself. stopMeasuring removes pending runs and quits the thread. Readings taken while no
 * listener is registered are dropped, but they still become the new baseline.
 */
package ngi.transjogja.apppublic.util.network.traffic

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock

/**
 * Measures the device's upload and download speed from Android's traffic counters once a second
 * on its own thread, and reports each reading to the registered listener.
 */
class TrafficSpeedMeasurer(private val trafficType: TrafficType) {

    enum class TrafficType {
        MOBILE,
        ALL
    }

    private var listener: ITrafficSpeedListener? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    private var lastTimeReading = 0L
    private var lastUpStream = 0L
    private var lastDownStream = 0L

    private val measure = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            val upStream = txBytes()
            val downStream = rxBytes()
            // Converts elapsed milliseconds to seconds. For example, a run 1000 ms after the last
            // one with tx up by 2048 bytes reports 2048 B/s upstream.
            val seconds = (now - lastTimeReading) / 1000.0
            // Skips reporting when no time has passed, which would otherwise divide by zero.
            if (seconds > 0) {
                listener?.onTrafficSpeedMeasured(
                    (upStream - lastUpStream) / seconds,
                    (downStream - lastDownStream) / seconds
                )
            }
            // The baseline moves on every run, so each report covers only the last interval.
            lastTimeReading = now
            lastUpStream = upStream
            lastDownStream = downStream
            // Because handler is null after stopMeasuring, a run already in progress posts nothing
            // further.
            handler?.postDelayed(this, INTERVAL_MILLIS)
        }
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    fun startMeasuring() {
        val thread = HandlerThread("TrafficSpeedMeasurer").also { it.start() }
        handlerThread = thread
        // The baseline is taken before the first post, so the first report covers the time from
        // this call to the first run.
        lastTimeReading = SystemClock.elapsedRealtime()
        lastUpStream = txBytes()
        lastDownStream = rxBytes()
        handler = Handler(thread.looper).also { it.postDelayed(measure, INTERVAL_MILLIS) }
    }

    fun stopMeasuring() {
        handler?.removeCallbacks(measure)
        handler = null
        handlerThread?.quit()
        handlerThread = null
    }

    /**
     * TrafficStats returns cumulative byte counts, so only the differences between readings give a
     * speed.
     */
    private fun txBytes(): Long = when (trafficType) {
        TrafficType.MOBILE -> TrafficStats.getMobileTxBytes()
        TrafficType.ALL -> TrafficStats.getTotalTxBytes()
    }

    private fun rxBytes(): Long = when (trafficType) {
        TrafficType.MOBILE -> TrafficStats.getMobileRxBytes()
        TrafficType.ALL -> TrafficStats.getTotalRxBytes()
    }

    companion object {
        private const val INTERVAL_MILLIS = 1000L
    }
}
