/*
 * Value type for a room's look: an accent colour packed into a long, a pack string and a name. All
 * three are compared and hashed field by field.
 */
package app.coach;

import graphics.Color;


import app.text2.Strings;

import util.Hashing;
import kotlin.jvm.internal.Intrinsics;

public final class RoomLook {
    public final long accent;
    public final String pack;
    public final String name;

    /**
     * Arguments arrive as pack, accent, name, which differs from the order in which the fields are
     * set.
     */
    public RoomLook(String pack, long j, String name) {
        this.accent = j;
        this.pack = pack;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomLook)) {
            return false;
        }
        RoomLook roomLook = (RoomLook) obj;
        long j = roomLook.accent;
        // The accent is compared through Color.equalsImpl on the packed long. Pack and name use
        // null-safe equality.
        return Color.equalsImpl(this.accent, j) && Intrinsics.areEqual(this.pack, roomLook.pack) && Intrinsics.areEqual(this.name, roomLook.name);
    }

    @Override
    public final int hashCode() {
        int i = Color.$stable;
        // Combines the accent hash and the pack through Hashing.combine, then adds the name's
        // hash, so name must be non-null here.
        return this.name.hashCode() + Hashing.combine(Long.hashCode(this.accent) * 31, 31, this.pack);
    }

    @Override
    public final String toString() {
        StringBuilder r = Strings.start("RoomLook(accent=", Color.toStringImpl(this.accent), ", pack=");
        r.append(this.pack);
        r.append(", name=");
        return Strings.finish(r, this.name, ")");
    }
}
