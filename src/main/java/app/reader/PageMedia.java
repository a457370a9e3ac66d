/*
 * Immutable media reference for a page block: a required url and caption and an optional poster.
 * Two instances are equal when all three strings are equal, and hashCode mixes the same three,
 * counting a null poster as 0.
 */
package app.reader;

import app.text2.Strings;
import app.motion.Easing;

import kotlin.jvm.internal.Intrinsics;

public final class PageMedia {
    public final String caption;
    public final String poster;
    public final String url;

    /**
     * Arguments arrive in the order url, caption, poster, which differs from the field order; a
     * null url or caption is rejected.
     */
    public PageMedia(String url, String caption, String poster) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(caption, "caption");
        this.url = url;
        this.caption = caption;
        this.poster = poster;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageMedia)) {
            return false;
        }
        PageMedia pageMedia = (PageMedia) obj;
        if (!Intrinsics.areEqual(this.url, pageMedia.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, pageMedia.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, pageMedia.poster)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url and caption go through Easing.combine; the poster is added last, so a null poster
        // does not throw.
        int hashCode = Easing.combine(this.url.hashCode() * 31, 31, this.caption);
        String str = this.poster;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return Strings.finish(new StringBuilder("PageMedia(url=").append(this.url).append(", caption=").append(this.caption).append(", poster="), this.poster, ")");
    }
}
