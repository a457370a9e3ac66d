/*
 * Value holder for one level step: level number, title, lore, reached flag, xp and a paths list,
 * with equality, hashing and toString over all six fields.
 */
package app.ui.evolution;

import motion.Easing;
import app.text.Oscillator;

import java.util.ArrayList;

public final class TitleRung {
    public final int level;
    public final String title;
    public final String lore;
    public final boolean reached;
    public final int xp;
    public final ArrayList paths;

    /**
     * The paths list is stored by reference, so changes made to it later alter equality and
     * hashing.
     */
    public TitleRung(int i, String str, String str2, boolean z, int i2, ArrayList arrayList) {
        this.level = i;
        this.title = str;
        this.lore = str2;
        this.reached = z;
        this.xp = i2;
        this.paths = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleRung)) {
            return false;
        }
        TitleRung titleRung = (TitleRung) obj;
        // The int and boolean fields are compared directly, while title, lore and paths are called
        // on this object and so must be non-null.
        return this.level == titleRung.level && this.title.equals(titleRung.title) && this.lore.equals(titleRung.lore) && this.reached == titleRung.reached && this.xp == titleRung.xp && this.paths.equals(titleRung.paths);
    }

    @Override
    public final int hashCode() {
        // The hash is folded in the order level, title, lore, then reached through
        // Oscillator.hashBoolean.
        int hashBoolean = Oscillator.hashBoolean(Easing.hashString(Easing.hashString(Integer.hashCode(this.level) * 31, 31, this.title), 31, this.lore), 31, this.reached);
        // xp is then mixed in through Oscillator.hashInt, and paths' hash is added last.
        return this.paths.hashCode() + Oscillator.hashInt(this.xp, hashBoolean, 31);
    }

    @Override
    public final String toString() {
        return "TitleRung(level=" + this.level + ", title=" + this.title + ", lore=" + this.lore + ", reached=" + this.reached + ", xp=" + this.xp + ", paths=" + this.paths + ")";
    }
}
