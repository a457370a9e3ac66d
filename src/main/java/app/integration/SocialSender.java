/*
 * Delivers a text to a named person on WhatsApp, Telegram, Signal or SMS, mostly by opening that
 * app with the message filled in for the user to send. sendMessage checks the app is installed. It
 * then uses the caller's handle directly or looks the name up with ContactsManager, and passes the
 * number or Telegram username to a per-platform opener. Every path returns a SendResult:
 * DirectSendSuccess only when sendSms sent through SmsManager, UserActionNeeded when an app was
 * opened, or an error value.
 */
package app.integration;


import app.integration.SendResult;


import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SocialSender {
    public static final Animations Companion = new Animations();
    public final Context context;
    public final ContactsManager contacts;
    public final IntegrationManager store;

    public SocialSender(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.contacts = new ContactsManager(context);
        // The shared IntegrationManager; this class reads only its context, for the permission
        // checks.
        this.store = IntegrationManager.Companion.get(context);
    }

    /**
     * Used by the send command's runner, whose outcome IntegrationSendHandler reads and the other
     * version's SocialSender.sendMessage: sends [message] to [recipientName] on [platform] ("whatsapp",
     * "telegram", "signal", "sms") through the openers below. A platform app that is not installed gives
     * AppNotInstalled (SMS is not checked); a handle (phone number or @username) is used as given;
     * otherwise the best-matching contact, which needs the contacts permission, gives the number or
     * Telegram username.
     */
    public final SendResult sendMessage(String recipientName, String message, String platform, String recipientHandle) {
        Log.d("SocialSender", "Sending to " + recipientName + " on " + platform);
        // SMS skips the install check, so it can fall back to whatever app handles sms: links.
        // Every other platform needs its package from packageFor to be installed.
        if (!platform.equals("sms") && !isAppInstalled(packageFor(platform))) {
            return new AppNotInstalled(platform);
        }
        if (recipientHandle != null && !recipientHandle.trim().isEmpty()) {
            // Keeps digits and '+': "+1 (555) 123-4567" becomes "+15551234567", and a handle like
            // "@someone" becomes empty.
            String digits = recipientHandle.replaceAll("[^+\\d]", "");
            switch (platform) {
                case "whatsapp": return sendViaWhatsApp(digits, message);
                // Only a handle starting with '@' names a Telegram chat, which is opened without
                // the '@'. Any other handle is ignored and the text goes to Telegram's share
                // screen.
                case "telegram": return recipientHandle.startsWith("@") ? openTelegramChat(recipientHandle.substring(1), message) : shareViaTelegram(message);
                case "signal": return sendViaSignal(digits, message);
                case "sms": return sendSms(digits, message);
                default: return new SendError("Unknown platform: " + platform);
            }
        }
        // checkSelfPermission returns 0 when granted. Contacts are read only after this check, and
        // not at all when a handle was given.
        if (ContextCompat.checkSelfPermission(this.store.context, "android.permission.READ_CONTACTS") != 0) {
            Log.w("SocialSender", "Contacts permission not granted");
            return ContactsPermissionNeeded.INSTANCE;
        }
        ContactInfo contact = this.contacts.findBestMatch(recipientName);
        if (contact == null) {
            Log.w("SocialSender", "Contact not found: " + recipientName);
            return new ContactNotFound(recipientName);
        }
        List<String> phones = contact.phoneNumbers;
        // Only the first stored number is used; the order comes from loadPhoneNumbers.
        String phone = phones.isEmpty() ? null : phones.get(0);
        if (platform.equals("telegram") && contact.telegramUsername != null) {
            return openTelegramChat(contact.telegramUsername, message);
        }
        // A Telegram contact without a username also ends here when it has no number, even though
        // shareViaTelegram needs none.
        if (phone == null) {
            return new SendError("No phone number for " + contact.displayName);
        }
        switch (platform) {
            case "whatsapp": return sendViaWhatsApp(phone, message);
            case "telegram": return shareViaTelegram(message);
            case "signal": return sendViaSignal(phone, message);
            case "sms": return sendSms(phone, message);
            default: return new SendError("Unknown platform: " + platform);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; other exceptions pass through.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            this.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String packageFor(String platform) {
        switch (platform) {
            case "whatsapp": return "com.whatsapp";
            case "telegram": return "org.telegram.messenger";
            case "signal": return "org.thoughtcrime.securesms";
            case "sms": return "com.google.android.apps.messaging";
            default: return "";
        }
    }

    public final SendResult sendViaWhatsApp(String phone, String message) {
        try {
            // The phone goes into the wa.me path as given. The message is percent-encoded so
            // spaces, '&' and '?' survive as query text.
            Uri uri = Uri.parse("https://wa.me/" + phone + "?text=" + Uri.encode(message));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.whatsapp");
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            return new UserActionNeeded("WhatsApp opened - tap send");
        } catch (Exception e) {
            Log.e("SocialSender", "Failed to open WhatsApp", e);
            return new SendError("Failed to open WhatsApp: " + e.getMessage());
        }
    }

    public final SendResult openTelegramChat(String username, String message) {
        try {
            // The username is inserted unencoded, so it must already be a plain Telegram name;
            // only the message is encoded.
            String url = "tg://resolve?domain=" + username + "&text=" + Uri.encode(message);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setPackage("org.telegram.messenger");
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            return new UserActionNeeded("Telegram opened - tap send");
        } catch (Exception e) {
            Log.e("SocialSender", "Failed to open Telegram", e);
            return new SendError("Failed to open Telegram: " + e.getMessage());
        }
    }

    public final SendResult shareViaTelegram(String message) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", message);
            intent.setPackage("org.telegram.messenger");
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            return new UserActionNeeded("Telegram opened - select contact and send");
        } catch (Exception e) {
            Log.e("SocialSender", "Failed to open Telegram", e);
            return new SendError("Failed to open Telegram: " + e.getMessage());
        }
    }

    public final SendResult sendViaSignal(String phone, String message) {
        try {
            // Uses the sms: URI with the SENDTO action but sets the Signal package, so only Signal
            // may take the intent.
            Uri uri = Uri.parse("sms:" + phone + "?body=" + Uri.encode(message));
            Intent intent = new Intent("android.intent.action.SENDTO", uri);
            intent.setPackage("org.thoughtcrime.securesms");
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            return new UserActionNeeded("Signal opened - tap send");
        } catch (Exception e) {
            Log.e("SocialSender", "Failed to open Signal", e);
            return new SendError("Failed to open Signal: " + e.getMessage());
        }
    }

    public final SendResult sendSms(String phone, String message) {
        // Without the SMS permission, fall back to the SMS app
        if (!(ContextCompat.checkSelfPermission(this.store.context, "android.permission.SEND_SMS") == 0)) {
            Log.d("SocialSender", "SMS permission not granted, opening app instead");
            return sendViaSms(phone, message);
        }
        try {
            SmsManager smsManager = (SmsManager) this.context.getSystemService(SmsManager.class);
            if (smsManager != null) {
                // divideMessage splits text longer than one SMS into parts. A single part goes out
                // as one message; more parts go as a multipart message so the receiver can rejoin
                // them.
                ArrayList<String> parts = smsManager.divideMessage(message);
                if (parts.size() == 1) {
                    smsManager.sendTextMessage(phone, null, message, null, null);
                } else {
                    smsManager.sendMultipartTextMessage(phone, null, parts, null, null);
                }
                Log.d("SocialSender", "SMS sent directly to " + phone);
                return DirectSendSuccess.INSTANCE;
            }
            // With no SmsManager service available, this falls back to opening an SMS app.
            return sendViaSms(phone, message);
        } catch (SecurityException e) {
            // The permission can still be refused at send time, which also falls back to the SMS
            // app. Any other failure is reported as SendError.
            Log.w("SocialSender", "SMS permission error, opening app instead");
            return sendViaSms(phone, message);
        } catch (Exception e) {
            Log.e("SocialSender", "Failed to send SMS", e);
            return new SendError("Failed to send SMS: " + e.getMessage());
        }
    }

    public final SendResult sendViaSms(String phone, String message) {
        try {
            Uri uri = Uri.parse("sms:" + phone + "?body=" + Uri.encode(message));
            // No package is set, so the system picks any app that handles sms: links, unlike the
            // Signal opener.
            Intent intent = new Intent("android.intent.action.SENDTO", uri);
            intent.addFlags(268435456);
            this.context.startActivity(intent);
            return new UserActionNeeded("SMS app opened - tap send");
        } catch (Exception e) {
            return new SendError("Failed to open SMS app: " + e.getMessage());
        }
    }
}
