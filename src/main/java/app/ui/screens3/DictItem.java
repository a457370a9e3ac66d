/*
 * Immutable value holding ten constructor arguments in public final fields, with equals, hashCode
 * and toString all built from those same fields so that two items with equal contents compare and
 * hash alike.
 */
package app.ui.screens3;

import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class DictItem {
    public final int itemId;
    public final String at;
    public final String status;
    public final String text;
    public final String raw;
    public final int words;
    public final int durationMs;
    public final String app;
    public final String error;
    public final String delivery;

    /**
     * Arguments are stored in the order itemId, at, status, text, raw, words, durationMs, app,
     * error, delivery; nothing is checked, so a null string passed in is kept as is.
     */
    public DictItem(int i, String str, String str2, String str3, String str4, int i2, int i3, String str5, String str6, String str7) {
        this.itemId = i;
        this.at = str;
        this.status = str2;
        this.text = str3;
        this.raw = str4;
        this.words = i2;
        this.durationMs = i3;
        this.app = str5;
        this.error = str6;
        this.delivery = str7;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DictItem)) {
            return false;
        }
        DictItem dictItem = (DictItem) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so string
        // fields may be null here; a mismatch in any one of the ten fields makes the items
        // unequal.
        if (this.itemId != dictItem.itemId || !Intrinsics.areEqual(this.at, dictItem.at) || !Intrinsics.areEqual(this.status, dictItem.status) || !Intrinsics.areEqual(this.text, dictItem.text) || !Intrinsics.areEqual(this.raw, dictItem.raw) || this.words != dictItem.words || this.durationMs != dictItem.durationMs || !Intrinsics.areEqual(this.app, dictItem.app) || !Intrinsics.areEqual(this.error, dictItem.error) || !Intrinsics.areEqual(this.delivery, dictItem.delivery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into a running value with multiplier 31, from itemId through error,
        // then adds the delivery hash; it reads the same ten fields as equals, so equal items give
        // equal hashes.
        return this.delivery.hashCode() + Easing.combineHash(Easing.combineHash(Oscillator.combineHash(this.durationMs, Oscillator.combineHash(this.words, Easing.combineHash(Easing.combineHash(Easing.combineHash(Easing.combineHash(Integer.hashCode(this.itemId) * 31, 31, this.at), 31, this.status), 31, this.text), 31, this.raw), 31), 31), 31, this.app), 31, this.error);
    }

    @Override
    public final String toString() {
        // The label reads id= although the field is itemId, giving output like DictItem(id=3,
        // at=..., ..., delivery=...).
        StringBuilder builder = new StringBuilder("DictItem(id=");
        builder.append(this.itemId);
        builder.append(", at=");
        builder.append(this.at);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", raw=");
        builder.append(this.raw);
        builder.append(", words=");
        builder.append(this.words);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", app=");
        builder.append(this.app);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", delivery=");
        return Strings.closeWith(builder, this.delivery, ")");
    }
}
