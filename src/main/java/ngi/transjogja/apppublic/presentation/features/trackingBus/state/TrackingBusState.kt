/*
 * Holds separate loading flags for routes, bus stops and buses, each false by default.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.state

data class TrackingBusState(
    val routesLoading: Boolean = false,
    val busStopLoading: Boolean = false,
    val busLoading: Boolean = false,
)
