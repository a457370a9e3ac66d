/*
 * Function2 that renders a PageMedia inside composition. Kind 0 calls PageMediaView.PageVideo and
 * every other kind calls PageMediaView.PagePicture, each with bit 0 of the captured changed flags
 * set and passed through updateChangedFlags.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageMediaComposable implements Function2 {
    public final int kind;
    public final PageMedia media;
    public final int changed;

    /**
     * The second argument is the changed flags and the third is the kind, not the other way round.
     */
    public PageMediaComposable(PageMedia pageMedia, int i, int i2) {
        this.kind = i2;
        this.media = pageMedia;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PageMedia pageMedia = this.media;
        switch (i) {
            case 0:
                PageMediaView.PageVideo(pageMedia, composer, updateChangedFlags);
                return unit;

            default:
                PageMediaView.PagePicture(pageMedia, composer, updateChangedFlags);
                return unit;
        }
    }
}
