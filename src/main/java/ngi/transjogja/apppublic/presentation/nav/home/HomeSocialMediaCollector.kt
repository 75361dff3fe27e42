/*
 * Drives the guide and social media sections of the home screen from a social media Resource flow.
 * Loading puts both sections into their loading views. Success and Error both end loading, tell
 * the guide view whether FAQ and offline map URLs are stored in userPrefs, and show csLayout only
 * when a CS URL is stored. Success also fills socialMediaAdapter, while Error keeps the adapter's
 * current items and shows a snackbar.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import android.view.View
import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector
import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity
import ngi.transjogja.apppublic.databinding.FragmentHomeBinding
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.nav.home.component.viewGuideLoading
import ngi.transjogja.apppublic.presentation.nav.home.component.viewGuideNotLoading
import ngi.transjogja.apppublic.presentation.nav.home.component.viewSocialMediaLoading
import ngi.transjogja.apppublic.presentation.nav.home.component.viewSocialMediaNotLoading
import ngi.transjogja.apppublic.util.Resource

internal class HomeSocialMediaCollector(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : FlowCollector<Resource<ArrayList<SocialMediaEntity>>> {

    override suspend fun emit(value: Resource<ArrayList<SocialMediaEntity>>) {
        when (value) {
            is Resource.Loading -> {
                binding.viewGuideLoading()
                binding.viewSocialMediaLoading()
            }
            is Resource.Success -> {
                binding.viewGuideNotLoading(
                    fragment.userPrefs.getFaqUrl().isNullOrEmpty().not(),
                    fragment.userPrefs.getOfflineMapUrl().isNullOrEmpty().not(),
                )

                fragment.socialMediaAdapter.addAllCheckData(value.data)

                // The flag comes from the newly emitted list, so an empty list passes false.
                binding.viewSocialMediaNotLoading(value.data.isNotEmpty())

                // Both null and an empty string count as no CS URL and hide csLayout.
                binding.csLayout.visibility = if (fragment.userPrefs.getCsUrl().isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            is Resource.Error -> {
                binding.viewGuideNotLoading(
                    fragment.userPrefs.getFaqUrl().isNullOrEmpty().not(),
                    fragment.userPrefs.getOfflineMapUrl().isNullOrEmpty().not(),
                )
                // On Error the adapter's existing items decide the flag, so the result of an
                // earlier Success, not the failed request, sets what is shown.
                binding.viewSocialMediaNotLoading(
                    fragment.socialMediaAdapter.items.isNotEmpty()
                )

                binding.csLayout.visibility = if (fragment.userPrefs.getCsUrl().isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // context is null when the fragment is not attached, and then no snackbar is
                // shown.
                fragment.context?.snackBarNegative(
                    fragment.rootView(),
                    value.message
                )
            }
        }
    }
}
