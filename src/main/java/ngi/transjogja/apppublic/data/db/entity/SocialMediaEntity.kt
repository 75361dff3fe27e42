/*
 * Holds one social media entry, with Gson mapping the JSON link and icon keys.
 */
package ngi.transjogja.apppublic.data.db.entity

import com.google.gson.annotations.SerializedName

data class SocialMediaEntity (
    val id:Int = 0,
    @SerializedName("social_media_link")
    val url:String?,
    @SerializedName("social_media_icon")
    val icon:String?
)
