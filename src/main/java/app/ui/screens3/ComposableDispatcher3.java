package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.music.MusicRoomKt;
import app.ui.forge.ForgeComposables;

/**
 * Restart lambda that re-invokes one of five composables with the stored flags and boolean when
 * Compose recomposes the scope. The second argument is ignored.
 */
public final class ComposableDispatcher3 implements kotlin.jvm.functions.Function2 {
    public final int flag;
    public final boolean kind;
    public final int changedFlags;

    public ComposableDispatcher3(int i, int i2, boolean z) {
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
            // (Values 2, 3 and the default, the restarts of the missing ToggleSection, EmptyForge and Toggle, wait in
            // ComposableDispatcher3UnbuiltKinds.java in pending/.)
            case 0:
                // Setting bit 0 forces the re-invoked composable to run instead of skipping.
                // The people screen is ContactsScreen here (app.ui.screens3.ContactsScreenKt), whose compiled
                // EmptyPeople takes the filter flag first, then the composer and the flags.
                ContactsScreenKt.EmptyPeople(this.kind, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.glance.appwidget.protobuf.a0_2.D(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, this.kind);
                return kotlin.Unit.INSTANCE;
        }
        // Values the switch does not hold draw nothing.
        return kotlin.Unit.INSTANCE;
    }
}
