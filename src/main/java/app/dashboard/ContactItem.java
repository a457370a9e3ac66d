/*
 * Immutable value holding one contact's profile, channel handles and message statistics, with
 * value-based equality, hashing and a readable string built from all fourteen fields. Only
 * relationship is checked for null at construction, so every other reference field may be null and
 * is compared, hashed and printed as such. equals and hashCode read the same fields in the same
 * order, so two items that compare equal also hash alike.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text.Oscillator;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class ContactItem {
    public final String id;
    public final String name;
    public final String description;
    public final String telegram;
    public final String telegramId;
    /**
     * Boxed Integer so that a missing chat id can be null, unlike messageCount, which is a
     * primitive and always has a value.
     */
    public final Integer telegramChatId;
    public final String pfpUrl;
    public final String email;
    public final String phone;
    public final String whatsapp;
    public final String instagram;
    public final String relationship;
    public final int messageCount;
    /**
     * Kept as the raw text received; nothing here parses or validates it as a time.
     */
    public final String lastMessageAt;

    public ContactItem(String id, String name, String description, String telegram, String telegramId, Integer telegramChatId, String pfpUrl, String email, String phone, String whatsapp, String instagram, String relationship, int messageCount, String lastMessageAt) {
        // relationship is the only argument rejected when null, and the check throws before any
        // field is assigned, so no half-built item exists.
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        this.id = id;
        this.name = name;
        this.description = description;
        this.telegram = telegram;
        this.telegramId = telegramId;
        this.telegramChatId = telegramChatId;
        this.pfpUrl = pfpUrl;
        this.email = email;
        this.phone = phone;
        this.whatsapp = whatsapp;
        this.instagram = instagram;
        this.relationship = relationship;
        this.messageCount = messageCount;
        this.lastMessageAt = lastMessageAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(other instanceof ContactItem)) {
            return false;
        }
        ContactItem contactItem = (ContactItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so two contacts that both lack a handle
        // still match on it. Fields are compared in declaration order and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.id, contactItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contactItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, contactItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegram, contactItem.telegram)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegramId, contactItem.telegramId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telegramChatId, contactItem.telegramChatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pfpUrl, contactItem.pfpUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, contactItem.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, contactItem.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.whatsapp, contactItem.whatsapp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instagram, contactItem.instagram)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relationship, contactItem.relationship)) {
            return false;
        }
        if (this.messageCount != contactItem.messageCount) {
            return false;
        }
        return Intrinsics.areEqual(this.lastMessageAt, contactItem.lastMessageAt);
    }

    @Override
    public final int hashCode() {
        // The hash starts from id (0 when null) times 31 and folds in each later field in
        // declaration order with factor 31. Null fields in the inline steps contribute 0, so a
        // null handle and an absent one hash the same.
        int hashCode1 = Oscillator.addString((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.name);
        int hashCode2 = (hashCode1 + (this.description == null ? 0 : this.description.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.telegram == null ? 0 : this.telegram.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.telegramId == null ? 0 : this.telegramId.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.telegramChatId == null ? 0 : this.telegramChatId.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (this.pfpUrl == null ? 0 : this.pfpUrl.hashCode())) * 31;
        int hashCode7 = (hashCode6 + (this.email == null ? 0 : this.email.hashCode())) * 31;
        int hashCode8 = (hashCode7 + (this.phone == null ? 0 : this.phone.hashCode())) * 31;
        int hashCode9 = (hashCode8 + (this.whatsapp == null ? 0 : this.whatsapp.hashCode())) * 31;
        int hashCode10 = Oscillator.addString((hashCode9 + (this.instagram == null ? 0 : this.instagram.hashCode())) * 31, 31, this.relationship);
        int hashCode11 = Oscillator.addInt(this.messageCount, hashCode10, 31);
        // lastMessageAt is added last with no trailing multiply, ending the fold.
        return hashCode11 + (this.lastMessageAt != null ? this.lastMessageAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text like ContactItem(id=7, name=..., lastMessageAt=...). Null fields print as
        // the word null through StringBuilder.append, and the last value and closing parenthesis
        // go to Oscillator.finish rather than being appended inline.
        return Oscillator.finish(new StringBuilder("ContactItem(id=").append(this.id).append(", name=").append(this.name)
                .append(", description=").append(this.description).append(", telegram=").append(this.telegram)
                .append(", telegramId=").append(this.telegramId).append(", telegramChatId=").append(this.telegramChatId)
                .append(", pfpUrl=").append(this.pfpUrl).append(", email=").append(this.email)
                .append(", phone=").append(this.phone).append(", whatsapp=").append(this.whatsapp)
                .append(", instagram=").append(this.instagram).append(", relationship=").append(this.relationship)
                .append(", messageCount=").append(this.messageCount).append(", lastMessageAt="), this.lastMessageAt, ")");
    }
}
