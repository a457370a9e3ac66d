/*
 * Holds four values for a company board: per-key numbers for today and for the month, a list of
 * links and a list of rows. It provides value-based equality, hashing and a readable string form.
 * The fields are stored as Object, and the getters cast them back to typed collections.
 */
package app.ui.screens3;

import java.util.List;
import java.util.Map;

import app.text.Oscillator;
import app.text2.Strings;

public final class CompanyBoard {
    public final Object today;
    public final Object month;
    public final Object links;
    public final Object items;

    public CompanyBoard(Map today, Map month, List links, List items) {
        this.today = today;
        this.month = month;
        this.links = links;
        this.items = items;
    }

    /**
     * The cast to List<CompanyRow> is not checked at run time; element types depend on what the
     * constructor received.
     */
    public final List<CompanyRow> getItems() {
        return (List) items;
    }

    public final List<CompanyLink> getLinks() {
        return (List) links;
    }

    public final Map<String, Double> getMonth() {
        return (Map) month;
    }

    public final Map<String, Double> getToday() {
        return (Map) today;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyBoard)) {
            return false;
        }
        CompanyBoard companyBoard = (CompanyBoard) other;
        // Two boards are equal only when all four collections are equal by their own equals, so
        // element order matters for the two lists.
        return this.today.equals(companyBoard.today) && this.month.equals(companyBoard.month) && this.links.equals(companyBoard.links) && this.items.equals(companyBoard.items);
    }

    @Override
    public final int hashCode() {
        // The hash folds today, month and links with factor 31 through Oscillator.mixHash and adds
        // the items hash last. It uses the same four fields as equals, so equal boards hash alike.
        return this.items.hashCode() + Oscillator.mixHash(Oscillator.mixHash(this.today.hashCode() * 31, 31, this.month), 31, this.links);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompanyBoard(today=");
        sb.append(this.today);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", links=");
        sb.append(this.links);
        sb.append(", items=");
        return Strings.finishWith(sb, this.items, ")");
    }
}
