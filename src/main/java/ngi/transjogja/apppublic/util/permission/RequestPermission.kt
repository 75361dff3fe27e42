/*
 * Suspend helpers that each build a fixed array of Android manifest permissions and pass it with a
 * request code to PermissionManager.requestPermissions from an activity or fragment, returning its
 * PermissionResult. Most public helpers catch any exception, log it with Timber and return null,
 * so callers must treat null as an error distinct from any result. Camera and storage requests
 * choose a version-specific helper by Build.VERSION.SDK_INT. Those helpers have no try block and
 * rely on the wrapper that calls them.
 */
package ngi.transjogja.apppublic.util.permission

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Request codes sent along with each permission array; several functions below share the same
 * code.
 */
const val PERMISSION_REQUEST = 999
const val STORAGE_REQUEST = 1001
const val LOCATION_REQUEST = 1002
const val READ_PHONE_REQUEST = 1003
const val NOTIFICATION_REQUEST = 1003

/**
 * Requests fine and coarse location together from an activity under LOCATION_REQUEST.
 */
suspend fun permissionLocation(activity: AppCompatActivity): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        PermissionManager.requestPermissions(
            activity,
            LOCATION_REQUEST,
            permissionRequest,
        )
    } catch (e: Exception) {
        Timber.e(e)
        // CancellationException is an Exception, so cancelling the calling coroutine during the
        // request also ends here as a logged null instead of propagating.
        null
    }
}


/**
 * Fragment variant with the same array and code as the activity version, so results can be handled
 * identically.
 */
suspend fun permissionLocation(fragment: Fragment): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        PermissionManager.requestPermissions(
            fragment,
            LOCATION_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * Adds POST_NOTIFICATIONS to the main set; nothing here checks the SDK level, so the caller
 * decides when to use this rather than permissionMain.
 */
suspend fun permissionMain33(activity: AppCompatActivity): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
        )
        PermissionManager.requestPermissions(
            activity,
            PERMISSION_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

}

/**
 * Location plus phone state under PERMISSION_REQUEST, without the notification permission.
 */
suspend fun permissionMain(activity: AppCompatActivity): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
        )
        PermissionManager.requestPermissions(
            activity,
            PERMISSION_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

suspend fun permissionNotification(activity: AppCompatActivity): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
        )
        // The request code passed here is READ_PHONE_REQUEST, the same value permissionReadPhone
        // uses.
        PermissionManager.requestPermissions(
            activity,
            READ_PHONE_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * Phone state alone from an activity; the fragment overload below sends the same array and code.
 */
suspend fun permissionReadPhone(activity: AppCompatActivity): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
        )
        PermissionManager.requestPermissions(
            activity,
            READ_PHONE_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

suspend fun permissionReadPhone(fragment: Fragment): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
        )
        PermissionManager.requestPermissions(
            fragment,
            READ_PHONE_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}


/**
 * For SDK 29 and lower: write storage, read storage and camera. Exceptions propagate to
 * permissionCameraStorage.
 */
suspend fun permissionCameraStorageMax29(fragment: Fragment): PermissionResult? {
    val permissionRequest = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    return PermissionManager.requestPermissions(
        fragment,
        PERMISSION_REQUEST,
        permissionRequest
    )
}

/**
 * For SDK 30 to 32: read storage and camera, without the write permission.
 */
suspend fun permissionCameraStorageMax32(fragment: Fragment): PermissionResult? {
    val permissionRequest = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    return PermissionManager.requestPermissions(
        fragment,
        PERMISSION_REQUEST,
        permissionRequest
    )
}

/**
 * For SDK 33 and higher: camera only, with no storage permission.
 */
suspend fun permissionCameraStorageMin33(fragment: Fragment): PermissionResult? {
    val permissionRequest = arrayOf(
        Manifest.permission.CAMERA
    )
    return PermissionManager.requestPermissions(
        fragment,
        PERMISSION_REQUEST,
        permissionRequest
    )
}

suspend fun permissionCameraStorage(fragment: Fragment): PermissionResult? {
    return try {
        // The SDK 29 and lower test runs first. For example, SDK 31 fails both tests and falls
        // through to the Max32 helper, while SDK 34 takes the Min33 branch.
        if (Build.VERSION.SDK_INT <= 29) {
            permissionCameraStorageMax29(fragment)
        } else if (Build.VERSION.SDK_INT >= 33) {
            permissionCameraStorageMin33(fragment)
        } else {
            permissionCameraStorageMax32(fragment)
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * Storage-only counterpart for SDK 29 and lower, sent under STORAGE_REQUEST.
 */
suspend fun permissionStorageMax29(activity: AppCompatActivity): PermissionResult? {
    val permissionRequest = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    return PermissionManager.requestPermissions(
        activity,
        STORAGE_REQUEST,
        permissionRequest
    )
}

/**
 * Read storage alone under STORAGE_REQUEST.
 */
suspend fun permissionStorageMax32(activity: AppCompatActivity): PermissionResult? {
    val permissionRequest = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    return PermissionManager.requestPermissions(
        activity,
        STORAGE_REQUEST,
        permissionRequest
    )
}

suspend fun permissionStorage(activity: AppCompatActivity): PermissionResult? {
    return try {
        // Only two branches exist, so every SDK from 30 up, including 33 and above, requests
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= 29) {
            permissionStorageMax29(activity)
        } else {
            permissionStorageMax32(activity)
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}


/**
 * Camera plus fine and coarse location in one request under PERMISSION_REQUEST.
 */
suspend fun permissionAR(activity: AppCompatActivity): PermissionResult? {
    return try {
        val permissionRequest = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        PermissionManager.requestPermissions(
            activity,
            PERMISSION_REQUEST,
            permissionRequest
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
