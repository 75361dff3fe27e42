package ngi.transjogja.apppublic.util.network.traffic

interface ITrafficSpeedListener {
    /**
     * Speeds are in bytes per second, measured over the last interval. Called on the measurer's
     * own thread.
     */
    fun onTrafficSpeedMeasured(upStream: Double, downStream: Double)
}
