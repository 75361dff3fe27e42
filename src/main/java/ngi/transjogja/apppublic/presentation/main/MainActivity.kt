/*
 * Hosts the app's main screen: a ViewPager2 with swiping disabled, driven by a bottom navigation
 * bar that maps three menu items to pages 0 to 2. On setup it requests runtime permissions, using
 * a separate request on Android 13 and above, and once they are granted asks GpsUtils to turn on
 * GPS. It observes the login flow from UserStore and the view model's banner, update and review
 * flows. Successful results open dialogs when the view model's flags allow. The latest login value
 * is kept so onResume can push it to the view model again, and other screens can switch pages
 * through navigateMyTicket and navigateProfile.
 */
package ngi.transjogja.apppublic.presentation.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.databinding.ActivityMainBinding
import ngi.transjogja.apppublic.extension.checkLocaleDefaultUpdate
import ngi.transjogja.apppublic.extension.inAppsReview
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.setIsEnabledTab
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.dialog.popUpBannerDialog
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.dialog.updateAppDialog
import ngi.transjogja.apppublic.presentation.main.component.MainViewPagerAdapter
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.gps.GpsEvent
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.util.gps.OnGpsListener
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionMain
import ngi.transjogja.apppublic.util.permission.permissionMain33
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    @Inject
    lateinit var gpsUtils: GpsUtils

    private var isLogin: Boolean = false
    /**
     * Kept after the first update prompt so later emissions reuse the same sheet instead of
     * building a new one each time.
     */
    private var updateAppDialog: BottomSheetDialog? = null

    @Inject
    lateinit var userStore: UserStore

    private val viewModel: MainViewModel by viewModels()
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.apply {
            viewPager.apply {
                adapter = MainViewPagerAdapter(
                    fragmentManager = supportFragmentManager,
                    lifecycle = lifecycle
                )
                // Pages change only through the bottom navigation or the navigate methods, never
                // by swiping.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Relies on each page position matching the index of a bottom menu item,
                        // so a programmatic page change also moves the checked tab.
                        navigationBottom.menu.getItem(position).isChecked = true
                    }
                })
            }

            // The configuration lambda is empty, so the mediator sets no tab text or icons here.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
            setIsEnabledTab(tabLayout, 3, false)

            navigationBottom.apply {
                itemIconTintList = null
                setOnItemSelectedListener {
                    when (it.itemId) {
                        // Passing false jumps straight to the page without the smooth scroll
                        // animation.
                        R.id.navHome -> viewPager.setCurrentItem(0, false)
                        R.id.navMyTicket -> viewPager.setCurrentItem(1, false)
                        R.id.navProfile -> viewPager.setCurrentItem(2, false)
                    }
                    // Returning true lets every selected item show as checked, including ids that
                    // match no branch and leave the page unchanged.
                    true
                }
            }

            requestPermission()
            checkLocaleDefaultUpdate()
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(this, userStore.isLogin()) {
            // This is cached for onResume, which reads whatever value has arrived so far and sees
            // false before the first emission; each arriving value is applied to the view state.
            isLogin = it
            viewModel.viewState(it)
        }
        FlowObserver(this, viewModel.popUpBanner) {
            when (it) {
                is Resource.Success -> {
                    // The banner is shown only if isPopUp is true when the success arrives; a null
                    // payload is skipped.
                    if (viewModel.isPopUp.value) {
                        it.data?.let { popUp ->
                            popUpBannerDialog(popUp)
                        }
                    }
                }

                else -> Unit
            }
        }

        FlowObserver(this, viewModel.updateApp) {
            when (it) {
                is Resource.Success -> {
                    if (it.data) {
                        if (updateAppDialog == null) {
                            updateAppDialog = updateAppDialog()
                        }
                        // An exception thrown while showing the sheet is logged instead of
                        // crashing the activity.
                        try {
                            if (updateAppDialog != null && updateAppDialog?.isShowing == false) {
                                updateAppDialog?.show()
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }

                else -> Unit
            }
        }

        FlowObserver(this, viewModel.inAppsReview) {
            when (it) {
                is Resource.Success -> {
                    // A review is started only when the result is true and isAppsReview is also
                    // true.
                    if (it.data && viewModel.isAppsReview.value) {
                        inAppsReview()
                    }
                }

                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pushes the cached login state again each time the screen returns to the foreground,
        // which is false until the first emission.
        viewModel.viewState(isLogin)
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled with the activity; a null permission
     * result ends the coroutine without any action.
     */
    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            handleResultPermissions(permissionMain33(this@MainActivity) ?: return@launch)
        } else {
            handleResultPermissions(permissionMain(this@MainActivity) ?: return@launch)
        }
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                onGps()
            }

            is PermissionResult.ShowRational -> {
                // Asks again after a rationale result, which can repeat until the result becomes
                // granted or denied.
                requestPermission()
            }

            is PermissionResult.PermissionDenied -> {
                // Both denied branches show the same settings dialog with the same message.
                settingDialog(
                    message = resources.getString(R.string.permission_denied)
                )
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                settingDialog(
                    message = resources.getString(R.string.permission_denied)
                )
            }
        }
    }

    /**
     * Only GpsEvent.Unavailable gets a response, opening the system location settings; errors from
     * turnOnGps or from starting that screen are logged.
     */
    private fun onGps() = try {
        gpsUtils.turnOnGps(object : OnGpsListener {
            override fun onGpsListener(event: GpsEvent) {
                when (event) {
                    GpsEvent.Unavailable -> try {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                    else -> Unit
                }
            }
        })
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Marks My Ticket for refresh before switching to page 1, then marks AstraPay for refresh; any
     * failure is logged instead of thrown.
     */
    fun navigateMyTicket(): Any = try {
        viewModel.isRefreshMyTicket(true)
        binding.viewPager.setCurrentItem(1, false)
        viewModel.isRefreshAstraPay(true)
        Unit
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Jumps to page 2 without animation and logs any exception instead of throwing.
     */
    fun navigateProfile(): Any = try {
        binding.viewPager.setCurrentItem(2, false)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
