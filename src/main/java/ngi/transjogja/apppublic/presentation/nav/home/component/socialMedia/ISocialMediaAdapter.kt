/*
 * Callback that receives the social media entry whose icon was tapped.
 */
package ngi.transjogja.apppublic.presentation.nav.home.component.socialMedia

import ngi.transjogja.apppublic.data.db.entity.SocialMediaEntity

interface ISocialMediaAdapter {
    fun onClickSocialMedia(data: SocialMediaEntity)
}
