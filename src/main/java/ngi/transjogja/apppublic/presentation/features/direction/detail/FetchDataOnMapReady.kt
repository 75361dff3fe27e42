package ngi.transjogja.apppublic.presentation.features.direction.detail

internal fun FetchDataOnMapReady(activity: DirectionDetailActivity) {
    // isDelay is false here, so this load starts without waiting.
    activity.getData(isDelay = false)
}
