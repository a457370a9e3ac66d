package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.FocusUiState;
import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.SageViewModel2;
import app.decor.WallBounds;
import app.decor.WallPalette;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import kotlin.Unit;
import app.scene2.SkyPainter;
import app.ui.components2.ThinkingOrbsKt;
import app.walls.WallInfo;

/**
 * Kept outside the build (this file stays in pending/). This is ComposeActionLambda2's variant 1 (the restart of
 * MuseumScreenKt.Walls, over the missing app.decor.WallBounds/WallPalette and app.walls.WallInfo), with the
 * constructor that builds it. Kept here; nothing in the tree constructs variant 1.
 */
/**
 * Restart lambda shared by two composables. The variant picks which one is called again, and the
 * generic fields hold that variant's arguments in its own order.
 */
public final class ComposeActionLambda2UnbuiltKinds implements Function2 {

    public final int variant;
    public final Object first;
    public final Function0 action;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function1 callback;
    public final Object extra;
    public final int changed;

    /**
     * Variant 0 re-invokes FocusScreen: the fields follow its parameter order, and extra holds the
     * trailing String.
     */
    public ComposeActionLambda2UnbuiltKinds(SageViewModel2 sageViewModel2, Function0 action, SkyPainter skyPainter, Double value, FocusUiState focusUiState, String text, Function1 callback, String extraText, int changed) {
        this.variant = 0;
        this.first = sageViewModel2;
        this.action = action;
        this.second = skyPainter;
        this.third = value;
        this.fourth = focusUiState;
        this.fifth = text;
        this.callback = callback;
        this.extra = extraText;
        this.changed = changed;
    }

    /**
     * Variant 1 re-invokes Walls: extra holds the second Function1 and action holds the trailing
     * Function0, so the field meanings differ from variant 0.
     */
    public ComposeActionLambda2UnbuiltKinds(GalleryState galleryState, GalleryViewModel galleryViewModel, WallInfo wallInfo, WallBounds wallBounds, WallPalette wallPalette, Function1 callback, Function1 secondCallback, Function0 action, int changed) {
        this.variant = 1;
        this.first = galleryState;
        this.second = galleryViewModel;
        this.third = wallInfo;
        this.fourth = wallBounds;
        this.fifth = wallPalette;
        this.callback = callback;
        this.extra = secondCallback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MuseumScreenKt.Walls((GalleryState) this.first, (GalleryViewModel) this.second, (WallInfo) this.third, (WallBounds) this.fourth, (WallPalette) this.fifth, this.callback, (Function1) this.extra, this.action, composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
