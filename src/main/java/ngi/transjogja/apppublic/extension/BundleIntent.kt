/*
 * Reified helpers read Parcelable values from Intents and Bundles, either singly or as an
 * ArrayList. On API 33 and above they call the class-typed getters. Below that they call the
 * deprecated untyped getters, with the deprecation warning suppressed. Each returns null when the
 * key is absent.
 */
package ngi.transjogja.apppublic.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Helpers for compatibility with Android Tiramisu (API 33)
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
    if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
        /**
         * T::class.java is available here only because the function is inline with a reified T.
         */
        getParcelableExtra(key, T::class.java)
    else
        @Suppress("DEPRECATION") getParcelableExtra(key)

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
        getParcelable(key, T::class.java)
    else
        @Suppress("DEPRECATION") getParcelable(key)

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
        getParcelableArrayList(key, T::class.java)
    else
        @Suppress("DEPRECATION") getParcelableArrayList(key)

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? =
    if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
        getParcelableArrayListExtra(key, T::class.java)
    else
        @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
