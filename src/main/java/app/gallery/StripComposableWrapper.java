/*
 * Recompose callback that re-invokes ScreeningRoom with the list, threshold, view model,
 * shared-transition and visibility scopes and three callbacks captured at construction. Every
 * variant, 0 or otherwise, takes the same branch, so variant has no effect on the result.
 */
package app.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.GalleryViewModel;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class StripComposableWrapper implements Function2 {
    public final int variant;
    public final List state;
    public final int threshold;
    public final GalleryViewModel viewModel;
    public final SharedTransitionScope chapterIndices;
    public final AnimatedVisibilityScope options;
    public final Function1 config;
    public final Function0 scope;
    public final Function1 callback;
    public final int action;

    /**
     * function12 is stored as callback and function0 as scope; ScreeningRoom then receives config,
     * callback and scope in that order, matching the order of the constructor's function1,
     * function12 and function0. i2 holds the changed flags and i3 the variant.
     */
    public StripComposableWrapper(List list, int i, GalleryViewModel galleryViewModel, SharedTransitionScope roomConfig, AnimatedVisibilityScope roomOptions, Function1 function1, Function1 function12, Function0 function0, int i2, int i3) {
        this.variant = i3;
        this.state = list;
        this.threshold = i;
        this.viewModel = galleryViewModel;
        this.chapterIndices = roomConfig;
        this.options = roomOptions;
        this.config = function1;
        this.callback = function12;
        this.scope = function0;
        this.action = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags saved in action get their low bit set and are adjusted before being passed as
        // ScreeningRoom's last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.action | 1);
        Function1 function1 = this.callback;
        Function0 function0 = this.scope;
        switch (this.variant) {
            case 0:
            default:
                ScreeningRoomKt.ScreeningRoom(this.state, this.threshold, this.viewModel, this.chapterIndices, this.options, this.config, function1, function0, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
