/*
 * Waits for a card's tap animation to finish, then passes the tapped Route to the adapter's
 * listener; start and repeat events are ignored.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component

import android.view.animation.Animation
import ngi.transjogja.apppublic.domain.model.Route

class RouteInfoAdapterAnimationListener(
    private val adapter: RouteInfoAdapter,
    private val item: Route,
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) { adapter.listener.onRouteInfoAdapter(item) }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}

}
