/*
 * Value record for one company expense row: ids, the amount in its own currency and in USD, text
 * fields and a pending flag. equals compares all ten fields, hashCode folds the same ten, and
 * toString prints them in constructor order. Because all three use the same fields, rows that are
 * equal also hash alike.
 */
package app.ui.screens3;

import app.motion.Easing;
import app.anim.Lerp;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyRow {
    public final String rowId;
    public final String company;
    public final String currency;
    public final String date;
    public final String category;
    public final String description;
    public final boolean pending;
    public final double amount;
    public final double usd;
    public final String vendor;

    /**
     * The constructor takes amount right after company and usd right after currency, which differs
     * from the order the fields are declared in.
     */
    public CompanyRow(String id, String company, double amount, String currency, double usd, String category, String description, String vendor, String date, boolean pending) {
        this.rowId = id;
        this.company = company;
        this.amount = amount;
        this.currency = currency;
        this.usd = usd;
        this.category = category;
        this.description = description;
        this.vendor = vendor;
        this.date = date;
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyRow)) {
            return false;
        }
        CompanyRow other = (CompanyRow) obj;
        String id = other.rowId;
        // Intrinsics.areEqual tolerates nulls, so two null text fields compare as equal instead of
        // throwing.
        if (!Intrinsics.areEqual(this.rowId, id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, other.company)) {
            return false;
        }
        // Double.compare counts two NaN amounts as equal and treats 0.0 and -0.0 as different,
        // unlike ==.
        if (Double.compare(this.amount, other.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, other.currency)) {
            return false;
        }
        if (Double.compare(this.usd, other.usd) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        String vendorName = this.vendor;
        if (!Intrinsics.areEqual(vendorName, other.vendor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        return this.pending == other.pending;
    }

    @Override
    public final int hashCode() {
        // rowId is dereferenced directly, so hashing requires a non-null id, while vendor is
        // null-checked below.
        int companyHash = Easing.hashString(this.rowId.hashCode() * 31, 31, this.company);
        // Read inside out: after companyHash, the fold adds amount, currency, usd, category and
        // description. It then adds vendor's hash (0 when vendor is null), multiplies by 31 and
        // folds in date. Boolean.hashCode(pending) is added last, without a further multiply.
        return Boolean.hashCode(this.pending) + Easing.hashString((Easing.hashString(Easing.hashString(Lerp.hashDouble(this.usd, Easing.hashString(Lerp.hashDouble(this.amount, companyHash, 31), 31, this.currency), 31), 31, this.category), 31, this.description) + (this.vendor == null ? 0 : this.vendor.hashCode())) * 31, 31, this.date);
    }

    @Override
    public final String toString() {
        String id = this.rowId;
        String companyName = this.company;
        double dAmount = this.amount;
        String currencyCode = this.currency;
        double dUsd = this.usd;
        String categoryName = this.category;
        String descriptionText = this.description;
        String vendorName = this.vendor;
        String dateText = this.date;
        boolean isPending = this.pending;
        StringBuilder sb = new StringBuilder("CompanyRow(id=");
        sb.append(id);
        sb.append(", company=");
        sb.append(companyName);
        sb.append(", amount=");
        sb.append(dAmount);
        sb.append(", currency=");
        sb.append(currencyCode);
        sb.append(", usd=");
        sb.append(dUsd);
        sb.append(", category=");
        sb.append(categoryName);
        sb.append(", description=");
        sb.append(descriptionText);
        sb.append(", vendor=");
        sb.append(vendorName);
        sb.append(", date=");
        sb.append(dateText);
        sb.append(", pending=");
        // The builder, the pending flag and the closing text go to Strings.finishWith, whose
        // result is the returned string.
        return Strings.finishWith(sb, isPending, ")");
    }
}
