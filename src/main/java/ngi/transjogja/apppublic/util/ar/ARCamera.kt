package ngi.transjogja.apppublic.util.ar

import android.app.Activity
import android.hardware.Camera
import android.opengl.Matrix
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import timber.log.Timber

/**
 * Shows the legacy camera's preview on surfaceView and keeps the projection matrix that maps the
 * camera's view onto the screen. It sits in the same container as surfaceView and the overlay.
 */
@Suppress("DEPRECATION")
class ARCamera(
    private val activity: Activity,
    private val surfaceView: SurfaceView
) : ViewGroup(activity), SurfaceHolder.Callback {

    private var camera: Camera? = null

    /**
     * Column-major 4x4 perspective for android.opengl.Matrix; built from the camera's view angle
     * and this view's aspect ratio.
     */
    val projectionMatrix = FloatArray(16)

    init {
        surfaceView.holder.addCallback(this)
        generateProjectionMatrix()
    }

    /**
     * null detaches the camera (before it is released), and this view stops listening to the
     * surface.
     */
    fun setCamera(camera: Camera?) {
        this.camera = camera
        if (camera == null) {
            surfaceView.holder.removeCallback(this)
            return
        }
        surfaceView.holder.addCallback(this)
        generateProjectionMatrix()
        if (surfaceView.holder.surface?.isValid == true) startPreview(surfaceView.holder)
    }

    private fun startPreview(holder: SurfaceHolder) {
        val camera = camera ?: return
        try {
            camera.stopPreview()
            camera.setPreviewDisplay(holder)
            camera.setDisplayOrientation(displayOrientation())
            camera.startPreview()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Degrees to turn the back camera's image so it stands upright on the current display.
     */
    private fun displayOrientation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(0, info)
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return (info.orientation - degrees + 360) % 360
    }

    private fun generateProjectionMatrix() {
        val ratio = if (width > 0 && height > 0) width.toFloat() / height else 9f / 16f
        // The screen's vertical axis is the camera's horizontal one in portrait.
        val angle = try {
            camera?.parameters?.horizontalViewAngle ?: DEFAULT_VIEW_ANGLE
        } catch (e: Exception) {
            Timber.e(e)
            DEFAULT_VIEW_ANGLE
        }
        Matrix.perspectiveM(projectionMatrix, 0, angle, ratio, Config.Z_NEAR, Config.Z_FAR)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        generateProjectionMatrix()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        startPreview(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        private const val DEFAULT_VIEW_ANGLE = 60f
    }
}
