package app.camera.flash

import cameracontrols.CameraFacing
import cameracontrols.FlashMode
import com.zaltelio.finder.identifier.ui.camera.CameraActivity
import com.zaltelio.finder.identifier.utils.MyPref
import databinding.CameraBinding
import kotlinx.coroutines.delay

class FlashSyncJob(
    private val binding: CameraBinding,
    private val activity: CameraActivity
) {

    /**
     * The front camera always gets OFF. Otherwise MyPref.flashMode must name a FlashMode constant,
     * or valueOf throws.
     */
    suspend operator fun invoke() {
        delay(500L)
        binding.cameraView.setFlash(
            if (binding.cameraView.facing == CameraFacing.FRONT) FlashMode.OFF
            else FlashMode.valueOf(MyPref.flashMode)
        )
        activity.updateFlashIcon()
    }
}
