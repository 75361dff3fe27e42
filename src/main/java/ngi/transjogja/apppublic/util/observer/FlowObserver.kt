package ngi.transjogja.apppublic.util.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] into [onState] while [lifecycleOwner] is started; collection stops on stop and
 * starts again on the next start.
 */
class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val onState: suspend (T) -> Unit
) {
    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> job = source.lifecycleScope.launch { flow.collect { onState(it) } }
                Lifecycle.Event.ON_STOP -> job?.cancel()
                else -> Unit
            }
        })
    }
}
