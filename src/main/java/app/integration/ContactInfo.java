/*
 * Value record for the contact chosen by ContactsManager.findBestMatch: its contacts-provider id,
 * display name, cleaned phone numbers, optional Telegram username and how well the name matched.
 * SocialSender.sendMessage reads the first phone number and the username to decide how to reach
 * the person.
 */
package app.integration;

import A4.c_2;

import q0.i_2;

import java.util.List;

public final class ContactInfo {
    public final String id;
    public final String displayName;
    /**
     * Comes from loadPhoneNumbers, which keeps only digits and '+', drops blanks and removes
     * duplicates in first-seen order. The list may be empty, and then SocialSender fails unless a
     * Telegram username is used.
     */
    public final List<String> phoneNumbers;
    public final String telegramUsername;
    /**
     * When built by findBestMatch this is above 0.5, since only a score strictly greater than the
     * 0.5 starting best replaces it. It is therefore one of 0.6, 0.7, 0.8, 0.85, 0.9 or 1.0.
     */
    public final float matchScore;

    public ContactInfo(String id, String displayName, List<String> phoneNumbers, String telegramUsername, float matchScore) {
        this.id = id;
        this.displayName = displayName;
        this.phoneNumbers = phoneNumbers;
        this.telegramUsername = telegramUsername;
        this.matchScore = matchScore;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactInfo)) {
            return false;
        }
        ContactInfo contactInfo = (ContactInfo) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, contactInfo.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, contactInfo.displayName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumbers, contactInfo.phoneNumbers)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.telegramUsername, contactInfo.telegramUsername)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.matchScore, contactInfo.matchScore) == 0;
    }

    public final int hashCode() {
        int hash = i_2.e(this.id.hashCode() * 31, 31, this.displayName);
        int listHash = c_2.e(this.phoneNumbers, hash, 31);
        String username = this.telegramUsername;
        // A null username adds 0 here instead of calling hashCode on it.
        return Float.hashCode(this.matchScore) + ((listHash + (username == null ? 0 : username.hashCode())) * 31);
    }

    public final String toString() {
        String id = this.id;
        String displayName = this.displayName;
        List phoneNumbers = this.phoneNumbers;
        String telegramUsername = this.telegramUsername;
        float matchScore = this.matchScore;
        StringBuilder sb = new StringBuilder("ContactInfo(id=");
        sb.append(id);
        sb.append(", displayName=");
        sb.append(displayName);
        sb.append(", phoneNumbers=");
        sb.append(phoneNumbers);
        sb.append(", telegramUsername=");
        sb.append(telegramUsername);
        sb.append(", matchScore=");
        sb.append(matchScore);
        sb.append(")");
        return sb.toString();
    }
}
