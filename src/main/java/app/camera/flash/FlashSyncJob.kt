package app.camera.flash

import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.zaltelio.finder.identifier.ui.camera.CameraActivity
import com.zaltelio.finder.identifier.utils.MyPref
import databinding.CameraBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlashSyncJob(
    private val binding: CameraBinding,
    private val activity: CameraActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * The front camera always gets OFF. Otherwise MyPref.flashMode must name a Flash constant,
     * or valueOf throws.
     */
    suspend operator fun invoke() {
        delay(500L)
        binding.cameraView.setFlash(
            if (binding.cameraView.facing == Facing.FRONT) Flash.OFF
            else Flash.valueOf(MyPref.INSTANCE.flashMode)
        )
        activity.updateFlashIcon()
    }

    // Launched as a coroutine block (FlowUtils.startCoroutineWithDefaults).
    override suspend fun invoke(scope: CoroutineScope): Unit = invoke()
}
