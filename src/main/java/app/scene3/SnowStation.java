/*
 * Holds one station entry as nine public final fields set once by the constructor, and gives it
 * value semantics: equals compares every field, hashCode folds every field in the same order, and
 * toString prints them all as name=value pairs. The getters for key and status return the same
 * values as the public fields.
 */
package app.scene3;

import app.easing.Easing;
import app.anim.Lerp;
import app.text.Oscillator;
import app.text2.Strings;

import java.util.ArrayList;

public final class SnowStation {
    public final String key;
    public final String title;
    public final String figure;
    public final double p;
    public final String status;
    public final String about;
    public final String due;
    /**
     * Raw list kept by reference, because the constructor stores the caller's list itself; adding
     * to that list later changes this entry's equals and hashCode.
     */
    public final ArrayList items;
    public final String plan;

    public SnowStation(String key, String title, String figure, double p, String status, String about, String due, ArrayList items, String plan) {
        this.key = key;
        this.title = title;
        this.figure = figure;
        this.p = p;
        this.status = status;
        this.about = about;
        this.due = due;
        this.items = items;
        this.plan = plan;
    }

    public final String getKey() {
        return key;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * All reference fields must be non-null, since each is dereferenced here and in hashCode; a
     * null field throws NullPointerException rather than returning false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnowStation)) {
            return false;
        }
        SnowStation other = (SnowStation) o;
        if (!key.equals(other.key)) {
            return false;
        }
        if (!title.equals(other.title)) {
            return false;
        }
        if (!figure.equals(other.figure)) {
            return false;
        }
        // Double.compare rather than ==, so two NaN values count as equal and 0.0 differs from
        // -0.0.
        if (Double.compare(p, other.p) != 0) {
            return false;
        }
        if (!status.equals(other.status)) {
            return false;
        }
        if (!about.equals(other.about)) {
            return false;
        }
        if (!due.equals(other.due)) {
            return false;
        }
        if (!items.equals(other.items)) {
            return false;
        }
        if (!plan.equals(other.plan)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31 at each step and adds plan's
     * hash last; any field added to equals must be added here too.
     */
    @Override
    public final int hashCode() {
        int result = Easing.combineStringHash(Easing.combineStringHash(key.hashCode() * 31, 31, title), 31, figure);
        int result2 = Easing.combineStringHash(Easing.combineStringHash(
                Easing.combineStringHash(Lerp.combineDoubleHash(p, result, 31), 31, status), 31, about), 31, due);
        int result3 = Oscillator.combineListHash(items, result2, 31);
        return plan.hashCode() + result3;
    }

    @Override
    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("SnowStation(key=").append(key).append(", title=").append(title).append(", figure=")
                .append(figure).append(", p=").append(p).append(", status=").append(status).append(", about=").append(about)
                .append(", due=").append(due).append(", items=").append(items).append(", plan="), plan, ")");
    }
}
