/*
 * Callback through which FeedbackAdapter hands back the tapped Feedback item.
 */
package ngi.transjogja.apppublic.presentation.features.feedback.component

import ngi.transjogja.apppublic.data.remote.dto.Feedback

interface IFeedbackAdapter {
    fun onFeedbackAdapter(data: Feedback)
}
