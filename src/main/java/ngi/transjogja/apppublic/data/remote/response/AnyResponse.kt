/*
 * Status and message reply whose optional numeric code comes from the JSON key v_code.
 */
package ngi.transjogja.apppublic.data.remote.response

import com.google.gson.annotations.SerializedName

data class AnyResponse(
	val status: Int,
	val message: String,
	@SerializedName("v_code") val code: Int? = null
)
