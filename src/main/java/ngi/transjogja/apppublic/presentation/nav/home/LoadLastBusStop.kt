/*
 * Suspends on userStore.lastBusStop(); its return value is not kept here.
 */
package ngi.transjogja.apppublic.presentation.nav.home

internal suspend fun HomeFragment.loadLastBusStop() {
    userStore.lastBusStop()
}
