/*
 * Holds one running-text item; Gson fills text from the JSON "name" key.
 */
package ngi.transjogja.apppublic.data.db.entity

import com.google.gson.annotations.SerializedName

data class RunningTextEntity (
    val id:Int = 0,
    @SerializedName("name")
    val text:String?
)
