/*
 * Replays ScreeningRoomKt.VideoPage with arguments captured at construction: a gallery item, its
 * view model, two flags, two callbacks and two Compose animation scopes. The only constructor
 * fixes kind at 1, and invoke's switch has no case labels, so every call runs the default branch.
 * That branch casts the Object slots back and sets bit 1 on the stored changed flags. It runs them
 * through updateChangedFlags and hands everything to VideoPage with the Composer it receives.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gallery.ScreeningRoomKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import global.tar.greatsage.data.GalleryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dashboard.GalleryViewModel;

import java.util.List;

public final class GalleryContent implements Function2 {

    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    /**
     * Holds the SharedTransitionScope passed in as zoomState; invoke casts it back for VideoPage.
     */
    public final Object tertiary;

    /**
     * Holds the AnimatedVisibilityScope passed in as panState.
     */
    public final Object quaternary;

    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // (Kind 0, the restart of the missing a0_2.t, waits with its constructor in GalleryContentUnbuiltKinds.java in
            // pending/.)
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming flag integer is ignored. What VideoPage receives is the stored
                // changed value with bit 1 set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreeningRoomKt.VideoPage((GalleryItem) this.primary, (GalleryViewModel) this.secondary, this.firstFlag, this.secondFlag, this.firstCallback, this.secondCallback, (SharedTransitionScope) this.tertiary, (AnimatedVisibilityScope) this.quaternary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 layout: primary is the item, secondary the view model, tertiary the zoom state,
     * quaternary the pan state.
     */
    // VideoPage's last two inputs (ScreeningRoomKt.kt) are the shared transition and the animated visibility scopes.
    public GalleryContent(GalleryItem item, GalleryViewModel viewModel, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, SharedTransitionScope zoomState, AnimatedVisibilityScope panState, int changed) {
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
