/*
 * Value holder for one company record: string key, name, holdco, status, opens and line, plus two
 * optional Doubles, target and mrr. All eight fields take part in equality, hashing and toString.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;
import motion.Easing;

public final class Company {
    public final String key;
    public final String line;
    public final Double mrr;
    public final String name;
    public final String opens;
    public final String status;
    public final Double target;
    public final String holdco;

    /**
     * The two Doubles sit sixth and eighth among six strings, so swapping target and mrr, or any
     * two strings, compiles silently and mislabels the record.
     */
    public Company(String str, String str2, String str3, String str4, String str5, Double d, String str6, Double d2) {
        this.key = str;
        this.name = str2;
        this.holdco = str3;
        this.status = str4;
        this.opens = str5;
        this.target = d;
        this.line = str6;
        this.mrr = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Company)) {
            return false;
        }
        Company company = (Company) obj;
        // Every field is compared with Intrinsics.areEqual, so any of them may be null without
        // breaking equals.
        return Intrinsics.areEqual(this.key, company.key) && Intrinsics.areEqual(this.name, company.name) && Intrinsics.areEqual(this.holdco, company.holdco) && Intrinsics.areEqual(this.status, company.status) && Intrinsics.areEqual(this.opens, company.opens) && Intrinsics.areEqual(this.target, company.target) && Intrinsics.areEqual(this.line, company.line) && Intrinsics.areEqual(this.mrr, company.mrr);
    }

    @Override
    public final int hashCode() {
        // key is dereferenced directly, so hashCode needs a non-null key; the next four strings
        // are folded through Easing.hashString in the order name, holdco, status, opens.
        int hashString = Easing.hashString(Easing.hashString(Easing.hashString(Easing.hashString(this.key.hashCode() * 31, 31, this.name), 31, this.holdco), 31, this.status), 31, this.opens);
        Double d = this.target;
        // target adds 0 when null before the next multiply by 31 and the fold with line; mrr, also
        // 0 when null, is added last without a further multiply.
        int hashString2 = Easing.hashString((hashString + (d == null ? 0 : d.hashCode())) * 31, 31, this.line);
        Double d2 = this.mrr;
        return hashString2 + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Company(key=" + this.key + ", name=" + this.name + ", holdco=" + this.holdco + ", status=" + this.status + ", opens=" + this.opens + ", target=" + this.target + ", line=" + this.line + ", mrr=" + this.mrr + ")";
    }
}
