/*
 * Recompose callback that captures every argument of Scrubber. Compose invokes it with a Composer
 * to run Scrubber again with the same three colors, strip, image and the two callbacks; the second
 * argument is ignored.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import global.tar.greatsage.data.GalleryStrip;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StripComposable implements Function2 {
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final GalleryStrip strip;
    public final ImageBitmap brush;
    public final Function1 onChange;
    public final Function1 onFinish;
    public final int changedFlags;

    public StripComposable(long j, long j2, long j3, GalleryStrip galleryStrip, ImageBitmap brush2, Function1 function1, Function1 function12, int i) {
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.tertiaryColor = j3;
        this.strip = galleryStrip;
        this.brush = brush2;
        this.onChange = function1;
        this.onFinish = function12;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit of the stored flags is set before updateChangedFlags adjusts them, and the
        // result becomes Scrubber's final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ScreeningRoomKt.Scrubber(this.primaryColor, this.secondaryColor, this.tertiaryColor, this.strip, this.brush, this.onChange, this.onFinish, (Composer) obj, (int) updateChangedFlags);
        return Unit.INSTANCE;
    }
}
