/*
 * Top-level helpers that subscribe or unsubscribe this device from a Firebase Cloud Messaging
 * topic; each call returns at once and logs the outcome when the task completes.
 */
package ngi.transjogja.apppublic.util.firebase

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

fun subscribeUserToTopic(topic: String) {
    // The listener only logs, so callers get no success or failure result back.
    FirebaseMessaging.getInstance().subscribeToTopic(topic)
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Success, subscribe to topic: $topic")
            } else {
                Timber.w(task.exception, "Failed, subscribe to topic: $topic")
            }
        }
}

fun unsubscribeUserFromTopic(topic: String) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Success, unsubscribe to topic: $topic")
            } else {
                Timber.w(task.exception, "Failed, unsubscribe to topic: $topic")
            }
        }
}
