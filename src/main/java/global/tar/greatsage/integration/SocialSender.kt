/*
 * Sends a text to a person over WhatsApp, Telegram, Signal or SMS and reports the outcome as a
 * SendResult instead of throwing. sendMessage first checks that the target app is installed. It
 * then uses a handle if the caller passed one; otherwise it needs contacts permission and resolves
 * the name through ContactsManager to a phone number or Telegram username. Each messaging-app path
 * starts an intent that opens the app with the text filled in and returns NeedsUserAction, because
 * the user still has to tap send. Only the SMS path, when it has permission, sends without the
 * user and returns Success.
 */
package global.tar.greatsage.integration

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.SmsManager
import android.util.Log
import app.integration.ContactInfo
import app.integration.ContactsManager

class SocialSender(private val context: Context) {
    
    companion object {
        private const val TAG = "SocialSender"
        
        /**
         * These package names are used both to test installation and to pin each intent to that
         * one app.
         */
        const val PKG_WHATSAPP = "com.whatsapp"
        const val PKG_TELEGRAM = "org.telegram.messenger"
        const val PKG_SIGNAL = "org.thoughtcrime.securesms"
        const val PKG_SMS = "com.google.android.apps.messaging"
    }
    
    private val contactsManager = ContactsManager(context)
    private val permissionManager = PermissionManager.getInstance(context)
    
    fun sendMessage(
        recipientName: String,
        message: String,
        platform: String,
        recipientHandle: String? = null
    ): SendResult {
        // Only the first 50 characters of the message reach the log.
        Log.d(TAG, "Sending to $recipientName on $platform: ${message.take(50)}...")
        
        // SMS skips the install check, because it goes out either through SmsManager or through
        // whatever app handles the sms: link.
        if (platform != "sms" && !isAppInstalled(getPackageForPlatform(platform))) {
            return SendResult.AppNotInstalled(platform)
        }
        
        // If we have a direct handle (username or phone), use it
        if (!recipientHandle.isNullOrBlank()) {
            // A non-blank handle bypasses the contacts lookup and its permission check, so
            // recipientName then only appears in the log.
            return sendWithHandle(recipientHandle, message, platform)
        }
        
        // Otherwise try to find contact
        if (!permissionManager.hasContactsPermission()) {
            Log.w(TAG, "Contacts permission not granted")
            return SendResult.NeedsContactsPermission
        }
        
        val contact = contactsManager.findBestMatch(recipientName)
        if (contact == null) {
            Log.w(TAG, "Contact not found: $recipientName")
            // A null from findBestMatch is reported with the name as given, so the caller can show
            // or retry it.
            return SendResult.ContactNotFound(recipientName)
        }
        
        Log.d(TAG, "Found contact: ${contact.displayName}, phones: ${contact.phoneNumbers}")
        
        // The platform string is matched exactly and in lower case, and it must be one of the same
        // four names used by getPackageForPlatform.
        return when (platform) {
            "whatsapp" -> sendWhatsApp(contact, message)
            "telegram" -> sendTelegram(contact, message)
            "signal" -> sendSignal(contact, message)
            "sms" -> sendSms(contact, message)
            else -> SendResult.Error("Unknown platform: $platform")
        }
    }
    
    /**
     * Phone-style handles are reduced to digits and "+", so "+1 (555) 010-2000" becomes
     * "+15550102000". A Telegram handle starting with "@" is treated as a username and loses the
     * "@"; any other handle goes to openTelegramPhone unchanged.
     */
    private fun sendWithHandle(handle: String, message: String, platform: String): SendResult {
        return when (platform) {
            "whatsapp" -> openWhatsAppChat(handle.replace(Regex("[^+\\d]"), ""), message)
            "telegram" -> if (handle.startsWith("@")) {
                openTelegramUsername(handle.removePrefix("@"), message)
            } else {
                openTelegramPhone(handle, message)
            }
            "signal" -> openSignalChat(handle.replace(Regex("[^+\\d]"), ""), message)
            "sms" -> sendSmsDirectly(handle.replace(Regex("[^+\\d]"), ""), message)
            else -> SendResult.Error("Unknown platform: $platform")
        }
    }
    
    /**
     * Takes the contact's first phone number as stored, without the digit filtering applied to
     * handles; a contact with no numbers yields an Error that names the contact.
     */
    private fun sendWhatsApp(contact: ContactInfo, message: String): SendResult {
        val phone = contact.phoneNumbers.firstOrNull()
            ?: return SendResult.Error("No phone number for ${contact.displayName}")
        return openWhatsAppChat(phone, message)
    }
    
    private fun openWhatsAppChat(phone: String, message: String): SendResult {
        return try {
            // Uri.encode keeps spaces, "&" and "?" in the message inside the text parameter, so
            // "hi & bye" is sent as "hi%20%26%20bye" instead of splitting the query.
            val url = "https://wa.me/$phone?text=${Uri.encode(message)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage(PKG_WHATSAPP)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as the application or a service.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Opening the chat is not sending, so the caller gets a hint telling the user to tap
            // send.
            SendResult.NeedsUserAction("WhatsApp opened - tap send")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open WhatsApp", e)
            SendResult.Error("Failed to open WhatsApp: ${e.message}")
        }
    }
    
    /**
     * A username wins over a phone number, because the let returns from the whole function as soon
     * as telegramUsername is non-null.
     */
    private fun sendTelegram(contact: ContactInfo, message: String): SendResult {
        // First try username if available
        contact.telegramUsername?.let { username ->
            return openTelegramUsername(username, message)
        }
        
        // Try phone number
        val phone = contact.phoneNumbers.firstOrNull()
            ?: return SendResult.Error("No phone number for ${contact.displayName}")
        return openTelegramPhone(phone, message)
    }
    
    private fun openTelegramUsername(username: String, message: String): SendResult {
        return try {
            // Only the message is encoded; the username goes into the domain parameter as given.
            val url = "tg://resolve?domain=$username&text=${Uri.encode(message)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage(PKG_TELEGRAM)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            SendResult.NeedsUserAction("Telegram opened - tap send")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open Telegram", e)
            SendResult.Error("Failed to open Telegram: ${e.message}")
        }
    }
    
    private fun openTelegramPhone(phone: String, message: String): SendResult {
        return try {
            // Share the text to Telegram; the user picks the chat
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
                setPackage(PKG_TELEGRAM)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            SendResult.NeedsUserAction("Telegram opened - select contact and send")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open Telegram", e)
            SendResult.Error("Failed to open Telegram: ${e.message}")
        }
    }
    
    private fun sendSignal(contact: ContactInfo, message: String): SendResult {
        val phone = contact.phoneNumbers.firstOrNull()
            ?: return SendResult.Error("No phone number for ${contact.displayName}")
        return openSignalChat(phone, message)
    }
    
    /**
     * Builds an sms: link with the number and the encoded body but restricts it to Signal's
     * package, so Signal handles it instead of the default SMS app.
     */
    private fun openSignalChat(phone: String, message: String): SendResult {
        return try {
            val uri = Uri.parse("sms:$phone?body=${Uri.encode(message)}")
            val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
                setPackage(PKG_SIGNAL)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            SendResult.NeedsUserAction("Signal opened - tap send")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open Signal", e)
            SendResult.Error("Failed to open Signal: ${e.message}")
        }
    }
    
    private fun sendSms(contact: ContactInfo, message: String): SendResult {
        val phone = contact.phoneNumbers.firstOrNull()
            ?: return SendResult.Error("No phone number for ${contact.displayName}")
        return sendSmsDirectly(phone, message)
    }
    
    /**
     * Without SMS permission, without an SmsManager service, or on a SecurityException, this falls
     * back to openSmsApp with the text filled in.
     */
    private fun sendSmsDirectly(phone: String, message: String): SendResult {
        if (!permissionManager.hasSmsPermission()) {
            // Fall back to opening SMS app
            Log.d(TAG, "SMS permission not granted, opening app instead")
            return openSmsApp(phone, message)
        }
        
        return try {
            val smsManager = context.getSystemService(SmsManager::class.java)
                ?: return openSmsApp(phone, message)
            
            // divideMessage splits the text into segments that fit one SMS each; a single part
            // goes through sendTextMessage, and several parts go through one multipart call.
            val parts = smsManager.divideMessage(message)
            if (parts.size == 1) {
                // The sent and delivery intents are null, so Success only means the call did not
                // throw, not that the message was delivered.
                smsManager.sendTextMessage(phone, null, message, null, null)
            } else {
                smsManager.sendMultipartTextMessage(phone, null, parts, null, null)
            }
            
            Log.d(TAG, "SMS sent directly to $phone")
            SendResult.Success
        } catch (e: SecurityException) {
            Log.w(TAG, "SMS permission error, opening app instead")
            openSmsApp(phone, message)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send SMS", e)
            SendResult.Error("Failed to send SMS: ${e.message}")
        }
    }
    
    /**
     * No package is set, so any app that handles sms: links can open it.
     */
    private fun openSmsApp(phone: String, message: String): SendResult {
        return try {
            val uri = Uri.parse("sms:$phone?body=${Uri.encode(message)}")
            val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            SendResult.NeedsUserAction("SMS app opened - tap send")
        } catch (e: Exception) {
            SendResult.Error("Failed to open SMS app: ${e.message}")
        }
    }
    
    /**
     * getPackageInfo with flags 0 only tests whether the package is present; NameNotFoundException
     * means not installed, and other exceptions are not caught.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    
    private fun getPackageForPlatform(platform: String): String {
        return when (platform) {
            "whatsapp" -> PKG_WHATSAPP
            "telegram" -> PKG_TELEGRAM
            "signal" -> PKG_SIGNAL
            "sms" -> PKG_SMS
            else -> ""
        }
    }
    
    /**
     * Get list of installed messaging apps
     */
    fun getInstalledApps(): List<String> {
        // The order is fixed (whatsapp, telegram, signal, sms), and the entries are the platform
        // strings that sendMessage accepts; "sms" is added without a check because sendMessage
        // never tests an install for it.
        val apps = mutableListOf<String>()
        if (isAppInstalled(PKG_WHATSAPP)) apps.add("whatsapp")
        if (isAppInstalled(PKG_TELEGRAM)) apps.add("telegram")
        if (isAppInstalled(PKG_SIGNAL)) apps.add("signal")
        apps.add("sms") // Always available
        return apps
    }
}
