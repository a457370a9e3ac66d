/*
 * Immutable expense entry: an id, the amount in its own currency and in usd, a category,
 * description and notes, optional receipt and logo URLs, a date string and an icarusSynced flag.
 * equals, hashCode and toString all cover the same eleven fields. Only receiptUrl and logoUrl get
 * explicit null handling in hashCode.
 */
package app.dashboard;

import app.anim.Lerp;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseItem {
    public final double amount;
    public final String category;
    public final String currency;
    public final String date;
    public final String description;
    public final boolean icarusSynced;
    public final String id;
    public final String logoUrl;
    public final String notes;
    public final String receiptUrl;
    public final double usdAmount;

    /**
     * No parameter is null-checked, yet hashCode calls id.hashCode() directly, so an entry built
     * with a null id throws when hashed.
     */
    public ExpenseItem(String id, double amount, String currency, double usdAmount, String category, String description, String notes, String receiptUrl, String logoUrl, String date, boolean icarusSynced) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.usdAmount = usdAmount;
        this.category = category;
        this.description = description;
        this.notes = notes;
        this.receiptUrl = receiptUrl;
        this.logoUrl = logoUrl;
        this.date = date;
        this.icarusSynced = icarusSynced;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpenseItem)) {
            return false;
        }
        ExpenseItem expenseItem = (ExpenseItem) obj;
        // Every field takes part, so two otherwise identical expenses whose icarusSynced differs
        // are not equal.
        return Intrinsics.areEqual(this.id, expenseItem.id) && Double.compare(this.amount, expenseItem.amount) == 0 && Intrinsics.areEqual(this.currency, expenseItem.currency) && Double.compare(this.usdAmount, expenseItem.usdAmount) == 0 && Intrinsics.areEqual(this.category, expenseItem.category) && Intrinsics.areEqual(this.description, expenseItem.description) && Intrinsics.areEqual(this.notes, expenseItem.notes) && Intrinsics.areEqual(this.receiptUrl, expenseItem.receiptUrl) && Intrinsics.areEqual(this.logoUrl, expenseItem.logoUrl) && Intrinsics.areEqual(this.date, expenseItem.date) && this.icarusSynced == expenseItem.icarusSynced;
    }

    public final int hashCode() {
        // Chain order is id, amount, currency, usdAmount, category, description, notes; receiptUrl
        // and logoUrl follow with null hashed as 0, then date, and icarusSynced is added last
        // without a multiply.
        int hash = Easing.mixString(Easing.mixString(Easing.mixString(Lerp.mixDouble(this.usdAmount, Easing.mixString(Lerp.mixDouble(this.amount, this.id.hashCode() * 31, 31), 31, this.currency), 31), 31, this.category), 31, this.description), 31, this.notes);
        String receiptUrl = this.receiptUrl;
        int withReceipt = (hash + (receiptUrl == null ? 0 : receiptUrl.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        return Boolean.hashCode(this.icarusSynced) + Easing.mixString((withReceipt + (logoUrl != null ? logoUrl.hashCode() : 0)) * 31, 31, this.date);
    }

    public final String toString() {
        // Produces the same name=value format as the other records' toString; a null field prints
        // as the text null.
        StringBuilder builder = new StringBuilder("ExpenseItem(id=");
        builder.append(this.id);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", usdAmount=");
        builder.append(this.usdAmount);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", notes=");
        builder.append(this.notes);
        builder.append(", receiptUrl=");
        builder.append(this.receiptUrl);
        builder.append(", logoUrl=");
        builder.append(this.logoUrl);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", icarusSynced=");
        builder.append(this.icarusSynced);
        builder.append(")");
        return builder.toString();
    }
}
