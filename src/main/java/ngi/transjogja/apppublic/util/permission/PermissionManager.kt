/*
 * requestPermissions either returns ShowRational at once or shows the system dialog through an
 * ActivityResultRegistry entry keyed by requestId, then resumes with the outcome. rationaleGiven
 * records which ids already got ShowRational. A caller that shows its rationale and asks again
 * with the same id therefore gets the real dialog. The fragment overload forwards to its host
 * activity.
 */
package ngi.transjogja.apppublic.util.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Asks Android for permissions and suspends until the user answers. */
object PermissionManager {
    /**
     * Shared by all callers of this object, keyed only by requestId.
     */
    private val rationaleGiven = mutableSetOf<Int>()

    suspend fun requestPermissions(
        fragment: Fragment,
        requestId: Int,
        permissions: Array<String>
    ): PermissionResult = requestPermissions(fragment.requireActivity(), requestId, permissions)

    suspend fun requestPermissions(
        activity: ComponentActivity,
        requestId: Int,
        permissions: Array<String>
    ): PermissionResult {
        // A rationale is reported once; the request that follows it goes to the system.
        val rationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        // add returns false when the id is already present, so the second call with a pending
        // rationale falls through to the system dialog.
        if (rationale && rationaleGiven.add(requestId)) return PermissionResult.ShowRational
        // Cleared so that a later rationale for the same id is reported again.
        rationaleGiven.remove(requestId)
        return suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // Registered per request, with a key tied to requestId. Unregistering on answer or on
            // cancellation frees the key for the next request.
            launcher = activity.activityResultRegistry.register(
                "PermissionManager#$requestId",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { answers ->
                launcher.unregister()
                // A permission missing from the answers counts as denied.
                val denied = permissions.filter { answers[it] != true }
                continuation.resume(
                    when {
                        denied.isEmpty() -> PermissionResult.PermissionGranted
                        // A denial where a rationale is still offered means the user can be asked
                        // again. A denial without one is reported as permanent.
                        denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                            PermissionResult.PermissionDenied
                        else -> PermissionResult.PermissionDeniedPermanently
                    }
                )
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permissions)
        }
    }
}
