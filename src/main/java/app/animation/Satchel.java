/*
 * Holds an immutable record of nine final fields, four of them text, with field-by-field equality,
 * a matching hash and a readable string form.
 */
package app.animation;

import app.easing.Easing;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class Satchel {
    public final String description;
    public final String earn;
    public final String glyph;
    public final float hue;
    public final String key;
    public final int maxStack;
    public final String name;
    public final int quantity;
    public final String rarity;

    /**
     * Null is rejected for every String argument; quantity, maxStack and hue are stored as given.
     */
    public Satchel(String key, String name, String rarity, int quantity, int maxStack, String description, String earn, String glyph, float hue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(rarity, "rarity");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(earn, "earn");
        Intrinsics.checkNotNullParameter(glyph, "glyph");
        this.key = key;
        this.name = name;
        this.rarity = rarity;
        this.quantity = quantity;
        this.maxStack = maxStack;
        this.description = description;
        this.earn = earn;
        this.glyph = glyph;
        this.hue = hue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Satchel)) {
            return false;
        }
        Satchel satchel = (Satchel) obj;
        // All nine fields must match. Hue is compared with Float.compare, so two NaN hues count as
        // equal, while 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.key, satchel.key) || !Intrinsics.areEqual(this.name, satchel.name) || !Intrinsics.areEqual(this.rarity, satchel.rarity) || this.quantity != satchel.quantity || this.maxStack != satchel.maxStack || !Intrinsics.areEqual(this.description, satchel.description) || !Intrinsics.areEqual(this.earn, satchel.earn) || !Intrinsics.areEqual(this.glyph, satchel.glyph) || Float.compare(this.hue, satchel.hue) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Every field that equals compares feeds into the hash, starting from key's hash times 31.
        // Hue's Float.hashCode, which agrees with Float.compare, is added last, so equal objects
        // always hash alike.
        return Float.hashCode(this.hue) + Easing.e(Easing.e(Easing.e(Oscillator.e(this.maxStack, Oscillator.e(this.quantity, Easing.e(Easing.e(this.key.hashCode() * 31, 31, this.name), 31, this.rarity), 31), 31), 31, this.description), 31, this.earn), 31, this.glyph);
    }

    public String toString() {
        String key = this.key;
        String name = this.name;
        String rarity = this.rarity;
        int quantity = this.quantity;
        int maxStack = this.maxStack;
        String description = this.description;
        String earn = this.earn;
        String glyph = this.glyph;
        float hue = this.hue;
        // Produces text such as Satchel(key=k, name=n, rarity=r, quantity=2, maxStack=5,
        // description=d, earn=e, glyph=g, hue=0.5), with the fields in constructor order.
        StringBuilder sb = new StringBuilder("Satchel(key=");
        sb.append(key);
        sb.append(", name=");
        sb.append(name);
        sb.append(", rarity=");
        sb.append(rarity);
        sb.append(", quantity=");
        sb.append(quantity);
        sb.append(", maxStack=");
        sb.append(maxStack);
        sb.append(", description=");
        sb.append(description);
        sb.append(", earn=");
        sb.append(earn);
        sb.append(", glyph=");
        sb.append(glyph);
        sb.append(", hue=");
        sb.append(hue);
        sb.append(")");
        return sb.toString();
    }
}
