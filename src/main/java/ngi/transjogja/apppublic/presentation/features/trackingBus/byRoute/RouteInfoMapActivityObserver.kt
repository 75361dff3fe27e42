/*
 * Wraps a one-argument function as a LiveData Observer that hands each changed value straight to
 * that function.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RouteInfoMapActivityObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<Any?> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                (this as FunctionAdapter).getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
