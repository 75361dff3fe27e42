/*
 * Holds the text and options for a confirmation dialog; by default both buttons are shown with
 * empty text and the dialog can be cancelled.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

data class ConfirmDialogData(
    val title: String,
    val message: String,
    val buttonPositiveText: String = "",
    val isButtonPositive: Boolean = true,
    val buttonNegativeText: String = "",
    val isButtonNegative: Boolean = true,
    val viewId: Int? = null,
    val tag: String? = null,
    val isCancelable: Boolean = true
)
