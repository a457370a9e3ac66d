package global.tar.greatsage.integration

import android.app.Notification
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

/**
 * Stores RemoteInput reply actions from notifications so a reply can be sent
 * directly through the notification, using the app's own reply mechanism.
 */
class ReplyActionStore private constructor() {
    
    /**
     * Process-wide singleton, so actions stored while handling one notification can be used by a
     * later reply from elsewhere.
     */
    companion object {
        private const val TAG = "ReplyActionStore"
        private const val MAX_CACHED_ACTIONS = 50
        
        @Volatile
        private var instance: ReplyActionStore? = null
        
        fun getInstance(): ReplyActionStore {
            return instance ?: synchronized(this) {
                instance ?: ReplyActionStore().also { instance = it }
            }
        }
    }
    
    // Map of "app:sender" to reply action, in access order
    private val actions = LinkedHashMap<String, Notification.Action>(
        MAX_CACHED_ACTIONS, 0.75f, true
    )
    
    /**
     * Store a reply action from a notification.
     */
    fun store(app: String, sender: String, action: Notification.Action) {
        val key = makeKey(app, sender)
        synchronized(actions) {
            // Evict least recently used if at capacity
            if (actions.size >= MAX_CACHED_ACTIONS && !actions.containsKey(key)) {
                val oldest = actions.keys.first()
                actions.remove(oldest)
            }
            actions[key] = action
        }
        Log.d(TAG, "Stored reply action for $key")
    }
    
    /**
     * Send a direct reply through the stored notification action.
     * Uses the app's own reply mechanism.
     */
    fun sendDirectReply(context: Context, app: String, sender: String, text: String): Boolean {
        val key = makeKey(app, sender)
        // get() on an access-ordered map reorders entries, so even reads need the lock.
        val action = synchronized(actions) { actions[key] }
        
        if (action == null) {
            Log.d(TAG, "No cached reply action for $key")
            return false
        }
        
        return try {
            // Find the free-form text input
            val remoteInput = action.remoteInputs?.firstOrNull { it.allowFreeFormInput }
            if (remoteInput == null) {
                Log.w(TAG, "Reply action for $key has no free-form remote input")
                // This early return leaves the action cached.
                return false
            }
            
            // Build the reply intent
            val intent = Intent()
            val bundle = Bundle().apply {
                putCharSequence(remoteInput.resultKey, text)
            }
            
            // All of the action's inputs are passed, but the bundle only holds a value under the
            // chosen input's result key.
            RemoteInput.addResultsToIntent(action.remoteInputs, intent, bundle)
            
            // Fire the PendingIntent
            action.actionIntent.send(context, 0, intent)
            
            Log.d(TAG, "Direct reply sent to $key: ${text.take(50)}...")
            
            // Remove after use
            synchronized(actions) { actions.remove(key) }
            
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send direct reply to $key", e)
            // Remove failed action
            synchronized(actions) { actions.remove(key) }
            false
        }
    }
    
    /**
     * Check if we have a reply action for this sender.
     */
    fun hasReplyAction(app: String, sender: String): Boolean {
        val key = makeKey(app, sender)
        // containsKey does not count as an access, so it leaves the eviction order unchanged.
        return synchronized(actions) { actions.containsKey(key) }
    }
    
    /**
     * Clear all cached actions.
     */
    fun clear() {
        synchronized(actions) { actions.clear() }
    }
    
    private fun makeKey(app: String, sender: String): String {
        return "$app:$sender"
    }
}
