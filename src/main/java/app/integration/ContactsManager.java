package app.integration;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Reads phone numbers and Telegram usernames from the system contacts provider. Errors are logged
 * and give an empty list or null.
 */
public final class ContactsManager {
    public static final FrameTask Companion = new FrameTask();
    public final Context context;

    public ContactsManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * If the query fails partway, the numbers read before the error still go through the same
     * final step and are returned.
     */
    public final List loadPhoneNumbers(String contactId) {
        ArrayList numbers = new ArrayList();
        try {
            // Phone table column data1 holds the number; contactId is passed as a bind argument,
            // not spliced into the selection.
            Cursor cursor = this.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, "contact_id = ?", new String[]{contactId}, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String number = null;
                        String string = cursor.getString(0);
                        if (string != null) {
                            // Keep only digits and '+'
                            Pattern pattern = Pattern.compile("[^+\\d]");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            number = pattern.matcher(string).replaceAll("");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(number, "replaceAll(...)");
                        }
                        if (number != null && !kotlin.text.StringsKt.isBlank(number)) {
                            numbers.add(number);
                        }
                    }
                } catch (Throwable t) {
                    // A failure inside the row loop is rethrown after closeWithSuppressed runs, then logged by
                    // the outer catch.
                    app.ui.screens2.ScreenComposables.closeWithSuppressed(cursor, t);
                    throw t;
                }
                app.ui.screens2.ScreenComposables.closeWithSuppressed(cursor, null);
            }
        } catch (Exception e) {
            Log.e("ContactsManager", "Error getting phone numbers", e);
        }
        return kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toMutableSet(numbers));
    }

    public final String loadTelegramUsername(String contactId) {
        try {
            // Matches the contact's IM rows whose protocol column data5 is -1, the custom-protocol
            // value; only the first row's data1 is used.
            Cursor cursor = this.context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"data1"}, "contact_id = ? AND mimetype = ? AND data5 = ?", new String[]{contactId, "vnd.android.cursor.item/im", "-1"}, null);
            if (cursor == null) {
                return null;
            }
            String username = null;
            try {
                if (cursor.moveToFirst()) {
                    username = cursor.getString(0);
                }
            } catch (Throwable t) {
                app.ui.screens2.ScreenComposables.closeWithSuppressed(cursor, t);
                throw t;
            }
            app.ui.screens2.ScreenComposables.closeWithSuppressed(cursor, null);
            return username;
        } catch (Exception e) {
            Log.e("ContactsManager", "Error getting Telegram username", e);
            return null;
        }
    }

    /**
     * The contact whose display name best matches [name] (used by SocialSender.sendMessage, and the
     * pieces beside it): every contact whose name holds the lower-cased query is scored with matchScore,
     * and the highest score wins (the first row on a tie). Every tier above matchScore's floor of 0.5
     * needs the name to contain the query, so the provider is asked for those rows only, with the query
     * as a bind argument; a row that scores only the floor is not a match. The winner carries its phone
     * numbers and Telegram username. Null when nothing matches, the name is blank or the provider fails
     * (logged).
     */
    public final ContactInfo findBestMatch(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        String query = name.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return null;
        }
        String bestId = null;
        String bestName = null;
        float bestScore = 0.5f;
        try {
            Cursor cursor = this.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY},
                    ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " LIKE ?", new String[]{"%" + query + "%"}, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        String displayName = cursor.getString(1);
                        if (id == null || displayName == null) {
                            continue;
                        }
                        float score = matchScore(displayName, query);
                        if (score > bestScore) {
                            bestScore = score;
                            bestId = id;
                            bestName = displayName;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("ContactsManager", "Error searching contacts", e);
            return null;
        }
        if (bestId == null) {
            return null;
        }
        return new ContactInfo(bestId, bestName, loadPhoneNumbers(bestId), loadTelegramUsername(bestId), bestScore);
    }

    // Scores how well a contact name matches the query, from 0.5 up to 1.0 for an exact match
    public static float matchScore(String name, String query) {
        // Only name is lower-cased here; query is compared as given, so it must already be lower
        // case to match.
        String lowerName = name.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        // Tiers run from strongest to weakest and the first hit returns, so reordering them
        // changes the scores.
        if (lowerName.equals(query)) {
            return 1.0f;
        }
        if (kotlin.text.StringsKt.startsWith(lowerName, query, false)) {
            return 0.9f;
        }
        // First space-separated word of the name, or the empty string if there is none.
        String firstWord = (String) kotlin.collections.CollectionsKt.firstOrNull(F7.p_2.a2(lowerName, new String[]{" "}, 0, 6));
        if (firstWord == null) {
            firstWord = "";
        }
        if (firstWord.equals(query)) {
            return 0.85f;
        }
        if (kotlin.text.StringsKt.startsWith(firstWord, query, false)) {
            return 0.8f;
        }
        if (kotlin.text.StringsKt.contains(lowerName, query, false)) {
            return 0.7f;
        }
        List words = F7.p_2.a2(lowerName, new String[]{" "}, 0, 6);
        if (!words.isEmpty()) {
            Iterator iterator = words.iterator();
            while (iterator.hasNext()) {
                if (kotlin.text.StringsKt.startsWith((String) iterator.next(), query, false)) {
                    return 0.6f;
                }
            }
        }
        // Even no match at all scores 0.5, so callers need their own cutoff.
        return 0.5f;
    }
}
