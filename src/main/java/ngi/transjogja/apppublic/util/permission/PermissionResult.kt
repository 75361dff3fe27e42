package ngi.transjogja.apppublic.util.permission

/** The user's answer to a [PermissionManager] request. */
sealed class PermissionResult {
    /** Every permission asked for is granted. */
    data object PermissionGranted : PermissionResult()

    /** Some permission was refused; the system may still ask for it again. */
    data object PermissionDenied : PermissionResult()

    /** Some permission was refused and the system will not ask for it again. */
    data object PermissionDeniedPermanently : PermissionResult()

    /** The system advises explaining the permission; the next request for the same id asks. */
    data object ShowRational : PermissionResult()
}
