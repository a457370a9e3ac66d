/*
 * Holds the captured arguments for a gallery composable so invoke can call it again with a fresh
 * Composer. Its Object-typed slots are shared by two shapes. The first constructor fills them for
 * kind 0 with a list, a text, a third callback and an action. The second fills them for kind 1
 * with an item, a view model, a zoom state and a pan state. For kind 0, invoke casts each slot
 * back and calls a0_2.t with the stored flags, after setting bit 1 and passing them through
 * updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gallery.ScreeningRoomKt;
import gestures.PanState;
import gestures.ZoomState;
import global.tar.greatsage.data.GalleryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dashboard.GalleryViewModel;

import java.util.List;

/**
 * Kept outside the build (this file stays in pending/). This is GalleryContent's kind 0 (the restart of a0_2.t, a
 * gallery list composable missing from the tree, with nothing to show what it draws), with the constructor that
 * builds it (under this class's name). Kept here; nothing in the tree constructs GalleryContent.
 */
public final class GalleryContentUnbuiltKinds implements Function2 {

    public final int kind;

    /**
     * Holds a List in kind 0 and a GalleryItem in kind 1. invoke casts it back, so a different
     * type here fails with ClassCastException.
     */
    public final Object primary;

    public final Object secondary;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Object tertiary;

    public final Object quaternary;

    public final int changed;

    /**
     * Besides fixing kind 0, routes the text into secondary and the third callback and action into
     * tertiary and quaternary, the slots that invoke's kind 0 branch reads back.
     */
    public GalleryContentUnbuiltKinds(List list, boolean firstFlag, boolean secondFlag, String text, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function0 action, int changed) {
        this.kind = 0;
        this.primary = list;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondary = text;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.tertiary = thirdCallback;
        this.quaternary = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.glance.appwidget.protobuf.a0_2.t((List) this.primary, this.firstFlag, this.secondFlag, (String) this.secondary, this.firstCallback, this.secondCallback, (Function1) this.tertiary, (Function0) this.quaternary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1 and stores the view model, zoom state and pan state in secondary, tertiary and
     * quaternary.
     */
    public GalleryContentUnbuiltKinds(GalleryItem item, GalleryViewModel viewModel, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, ZoomState zoomState, PanState panState, int changed) {
        this.kind = 1;
        this.primary = item;
        this.secondary = viewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.tertiary = zoomState;
        this.quaternary = panState;
        this.changed = changed;
    }
}
