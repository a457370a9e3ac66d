package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.music.MusicRoomKt;
import app.ui.forge.ForgeComposables;
import helpers.ComposeHelpers;

/**
 * Kept outside the build (this file stays in pending/). These are ComposableDispatcher3's values 2, 3 and the default
 * (the restarts of helpers.ComposeHelpers.ToggleSection, ForgeComposables.EmptyForge and MusicRoomKt.Toggle, missing
 * from the tree, with nothing to show what they draw), with the constructor that builds them (under this class's
 * name). Kept here; nothing in the tree constructs ComposableDispatcher3.
 */
/**
 * Restart lambda that re-invokes one of five composables with the stored flags and boolean when
 * Compose recomposes the scope. The second argument is ignored.
 */
public final class ComposableDispatcher3UnbuiltKinds implements kotlin.jvm.functions.Function2 {
    public final int flag;
    public final boolean kind;
    public final int changedFlags;

    public ComposableDispatcher3UnbuiltKinds(int i, int i2, boolean z) {
        this.flag = i2;
        this.kind = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.flag;
        int i2 = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Values 0 to 3 select a specific target. Any other value falls through to
        // MusicRoomKt.Toggle.
        switch (i) {
            case 2:
                ComposeHelpers.ToggleSection(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, this.kind);
                return kotlin.Unit.INSTANCE;
            case 3:
                ForgeComposables.EmptyForge(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, this.kind);
                return kotlin.Unit.INSTANCE;
            default:
                MusicRoomKt.Toggle(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, this.kind);
                return kotlin.Unit.INSTANCE;
        }
    }
}
