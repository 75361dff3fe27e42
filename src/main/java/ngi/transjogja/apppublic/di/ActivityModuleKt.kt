/*
 * Qualifier string that tags the loading dialog binding, so injection points can select it with
 * @Named.
 */
@file:JvmName("ActivityModuleKt")

package ngi.transjogja.apppublic.di

const val DIALOG_LOADING = "dialogLoading"
