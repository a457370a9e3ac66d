/*
 * Re-invokes a page composable with a captured title, click handler and body, in the
 * Composer-plus-changed-int shape Compose uses to restart a scope. Mode 0 routes to the settings
 * page and every other mode routes to the list page; both receive the same arguments in the same
 * order.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.lists.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    public final ComposableLambda body;
    /**
     * Changed bits of the original call; invoke ORs in 1 so the re-invoked page is forced to run
     * rather than skip.
     */
    public final int changedFlags;
    public final int mode;
    public final Function0 onClick;
    public final String title;

    /**
     * The mode is passed in directly, so a value other than 0 silently selects the list page.
     */
    public RecomposeUpdater(String title, Function0 onClick, ComposableLambda body, int changedFlags, int mode) {
        this.mode = mode;
        this.title = title;
        this.onClick = onClick;
        this.body = body;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (mode) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreenKt.settingsPage(this.title, this.onClick, this.body, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int listChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ListUtils.listPage(this.title, this.onClick, this.body, composer, listChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
