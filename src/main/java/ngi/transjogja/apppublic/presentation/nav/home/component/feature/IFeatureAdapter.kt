/*
 * Receives the feature item whose card was tapped, after its bounce animation.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.feature

import ngi.transjogja.apppublic.data.remote.dto.FeatureHome

/**ini buat listener nya**/
interface IFeatureAdapter {
    fun onClickFeature(data: FeatureHome)

}
