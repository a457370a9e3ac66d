/*
 * Produces one of several values on demand, chosen by an integer kind. Kinds 0 to 4 build 24-by-24
 * vector icons from path strings, and kinds 5, 6, 8 and 9 return fixed constants. Kind 7 clears a
 * shared pending state, and every other kind builds a 128-by-128 noise bitmap. Each call builds
 * its result anew, with nothing cached between calls.
 */
package app.ui.components3;

import android.graphics.Bitmap;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.text.ImageVectorBuilder;
import app.ui.components3.IconPathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import lists.ListUtils;
import app.scene.PixelScene;

public final class IconProvider implements Function0 {
    /**
     * Selects the branch in `invoke`. Values outside 0 to 9 all fall through to the bitmap.
     */
    public final int kind;

    public IconProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A width and height of 24 match the 24-unit viewport, so path coordinates map one
                // to one onto the icon's size.
                float f = (float) 24;
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Iconoir", f, f, 24.0F, 24.0F, 0L, 0, false, 224);
                IconPathBuilder.dot(imageVectorBuilder, "M17 12.5a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1m-5 0a.5.5 0 1 0 0-1a.5.5 0 0 0 0 1");
                IconPathBuilder.addPath(imageVectorBuilder, "M12 22c5.523 0 10-4.477 10-10S17.523 2 12 2S2 6.477 2 12c0 1.821.487 3.53 1.338 5L2.5 21.5l4.5-.838A9.96 9.96 0 0 0 12 22");
                return imageVectorBuilder.build();
            case 1:
                float f2 = (float) 24;
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Iconoir", f2, f2, 24.0F, 24.0F, 0L, 0, false, 224);
                // The helper receives both path strings, and its result is returned directly, with
                // no separate build call in this branch.
                return IconPathBuilder.addPathsAndBuild(imageVectorBuilder2, "M12 15a3 3 0 1 0 0-6a3 3 0 0 0 0 6m1-6s1-2 1-4s-2-4-2-4s-2 2-2 4s1 4 1 4", imageVectorBuilder2,
                        "M9 11s-2-1-4-1s-4 2-4 2s2 2 4 2s4-1 4-1m4 2s1 2 1 4s-2 4-2 4s-2-2-2-4s1-4 1-4m4-4s2-1 4-1s4 2 4 2s-2 2-4 2s-4-1-4-1m-4.414-3.828S9.879 7.05 8.464 5.636C7.05 4.222 4.222 4.222 4.222 4.222s0 2.828 1.414 4.243c1.414 1.414 3.536 2.121 3.536 2.121m0 2.828s-2.122.707-3.536 2.122c-1.414 1.414-1.414 4.242-1.414 4.242s2.828 0 4.242-1.414s2.122-3.536 2.122-3.536m4.243-1.414s2.12.707 3.535 2.122c1.414 1.414 1.414 4.242 1.414 4.242s-2.828 0-4.242-1.414s-2.122-3.536-2.122-3.536m0-5.656s.707-2.122 2.122-3.536c1.414-1.414 4.242-1.414 4.242-1.414s0 2.828-1.414 4.243c-1.414 1.414-3.536 2.121-3.536 2.121");
            case 2:
                float f3 = (float) 24;
                ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Iconoir", f3, f3, 24.0F, 24.0F, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder3, "M12 14.5a6 6 0 1 0 0-12a6 6 0 0 0 0 12");
                return IconPathBuilder.addPathsAndBuild(imageVectorBuilder3, "M16 21.5a6 6 0 1 0 0-12a6 6 0 0 0 0 12", imageVectorBuilder3,
                        "M8 21.5a6 6 0 1 0 0-12a6 6 0 0 0 0 12");
            case 3:
                float f4 = (float) 24;
                ImageVectorBuilder imageVectorBuilder4 = new ImageVectorBuilder("Iconoir", f4, f4, 24.0F, 24.0F, 0L, 0, false, 224);
                return IconPathBuilder.addPathsAndBuild(imageVectorBuilder4, "M2 11h14M2 17h11M2 5h18", imageVectorBuilder4,
                        "M20 18.5a1.5 1.5 0 1 1-3 0a1.5 1.5 0 0 1 3 0Zm0 0v-7.9a.6.6 0 0 1 .6-.6H22");
            case 4:
                float f5 = (float) 24;
                ImageVectorBuilder imageVectorBuilder5 = new ImageVectorBuilder("Iconoir", f5, f5, 24.0F, 24.0F, 0L, 0, false, 224);
                IconPathBuilder.addPath(imageVectorBuilder5, "M8 7H4a2 2 0 0 0-2 2v10a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2V9a2 2 0 0 0-2-2h-4M8 7V3.6a.6.6 0 0 1 .6-.6h6.8a.6.6 0 0 1 .6.6V7M8 7h8");
                return imageVectorBuilder5.build();
            case 5:
                ProvidableCompositionLocal enabledLocal = ToggleState.localEnabled;
                return Boolean.TRUE;
            case 6:
                ProvidableCompositionLocal valueLocal = MarkdownTextKt.localValue;
                return null;
            case 7:
                // The only branch that changes shared state: it sets the pending value to null and
                // returns Unit.
                SharedStateHolder.pendingState.setValue(null);
                return Unit.INSTANCE;
            case 8:
                ProvidableCompositionLocal flagLocal = OptionState.localFlag;
                return Boolean.FALSE;
            case 9:
                return Float.valueOf(0.0f);
            default:
                // 128x128 noise texture: white or black pixels with noise-driven alpha
                int[] buf = new int[(128 * 128)];
                for (int i = 0; i < 16384; i++) {
                    // The low 24 bits are either 0xFFFFFF (white) or 0 (black), decided by one
                    // hash channel. A second hash channel, scaled by 9, is turned into an alpha
                    // value and shifted into the top byte.
                    buf[i] = (PixelScene.hash(i, 7) > 0.5d ? 16777215 : 0) | (ListUtils.toAlpha(PixelScene.hash(i, 13) * ((double) 9)) << 24);
                }
                // ARGB_8888 reads alpha from the top byte of each int, which matches the layout
                // built above. The array must hold at least width × height entries.
                Bitmap createBitmap = Bitmap.createBitmap(buf, 128, 128, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                return createBitmap;
        }
    }
}
