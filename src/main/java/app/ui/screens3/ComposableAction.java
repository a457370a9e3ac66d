/*
 * Holds a label, an enabled flag, a content action and the caller's changed flags, so that a
 * composable call can be replayed with the same arguments. The three constructors differ only in
 * parameter order and in kind: the first fixes kind 3, the third fixes kind 4, and the second
 * takes kind from its last argument.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import kotlin.Unit;
import app.reader.LibraryScreenKt;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.components.DictateScreenKt;
import app.ui.screens.TaskScreenKt;

// Restart lambda: "kind" selects which labeled composable is invoked again on recomposition.
public final class ComposableAction implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 content;
    public final int changedFlags;

    public ComposableAction(String str, Function0 function0, boolean z10, int i10) {
        this.kind = 3;
        this.label = str;
        this.content = function0;
        this.enabled = z10;
        this.changedFlags = i10;
    }

    /**
     * Only this constructor can produce kind 1, the one case invoke acts on, e.g. new
     * ComposableAction(label, true, action, flags, 1).
     */
    public ComposableAction(String str, boolean z10, Function0 function0, int i10, int i11) {
        this.kind = i11;
        this.label = str;
        this.enabled = z10;
        this.content = function0;
        this.changedFlags = i10;
    }

    public ComposableAction(Function0 function0, boolean z10, String str, int i10) {
        this.kind = 4;
        this.content = function0;
        this.enabled = z10;
        this.label = str;
        this.changedFlags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        Composer composer = (Composer) obj;
        switch (i10) {
            // (Kinds 0, 2 to 7 and the default, the restarts of composables wait in
            // ComposableActionUnbuiltKinds.java in pending/.)
            case 1:
                ((Number) obj2).intValue();
                // OR-ing 1 into the saved flags sets the force bit, so the replayed call
                // recomposes instead of skipping; updateChangedFlags then converts those flags for
                // reuse at restart.
                androidx.glance.appwidget.protobuf.a0_2.Q(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.label, this.content, this.enabled);
                return Unit.INSTANCE;
        }
        // Kinds the switch does not hold draw nothing.
        return Unit.INSTANCE;
    }
}
