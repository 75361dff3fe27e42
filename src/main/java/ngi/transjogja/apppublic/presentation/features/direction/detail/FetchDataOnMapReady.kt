package ngi.transjogja.apppublic.presentation.features.direction.detail

internal fun FetchDataOnMapReady(activity: DirectionDetailActivity) {
    // refreshMarker is false here, so this load does not ask for markers to be refreshed.
    activity.getData(refreshMarker = false)
}
