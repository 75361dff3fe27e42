/*
 * Gson fills the "banner" and "text" arrays directly into database entity lists, and each list
 * stays null when its key is absent.
 */
package ngi.transjogja.apppublic.data.remote.dto

import com.google.gson.annotations.SerializedName

import ngi.transjogja.apppublic.data.db.entity.BannerImageEntity
import ngi.transjogja.apppublic.data.db.entity.RunningTextEntity

data class BannerHome(
    @SerializedName(value = "banner")
    val bannerImage: List<BannerImageEntity>? = null,
    @SerializedName(value = "text")
    val runningText: List<RunningTextEntity>? = null
)
