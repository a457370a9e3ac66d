/*
 * Describes a topic by id, label and icon, with equality over all three fields. glyph must be
 * non-null; id and label are not checked here.
 */
package app.ui.screens3;

import androidx.compose.ui.graphics.vector.ImageVector;
import easing.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class Topic {
    public final String id;
    public final String label;
    public final ImageVector glyph;

    public Topic(String id, String label, ImageVector glyph) {
        // A null glyph fails at construction, so every Topic holds an icon.
        Intrinsics.checkNotNullParameter(glyph, "glyph");
        this.id = id;
        this.label = label;
        this.glyph = glyph;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) other;
        if (!Intrinsics.areEqual(this.id, topic.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, topic.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.glyph, topic.glyph);
    }

    @Override
    public final int hashCode() {
        // The hash combines id, label and glyph with factor 31 through Easing.hashWith. It uses
        // the same fields as equals, so equal topics hash alike.
        return this.glyph.hashCode() + Easing.hashWith(this.id.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        return "Topic(id=" + this.id + ", label=" + this.label + ", glyph=" + this.glyph + ')';
    }
}
