/*
 * Holds the list of loading captions and a composable that shows a thinking orb. The composable
 * fills in the default size, color and orb state, skips when the changed bits allow it, and
 * registers a restarter so Compose can call it again with the same values.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import app.island.ComposeRestarter;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class SageLoadingIndicators {
    /**
     * 24 captions in fixed order; any index into the list must stay within 0 to 23.
     */
    public static final List loadingMessages = CollectionsKt.listOf(new String[]{"Consulting the memory archives...", "Asking the server nicely...", "Sage is thinking. About everything.", "Processing at the speed of wisdom.", "Your data is being located. Don't panic.", "Loading at precisely the right pace.", "The answers are coming. Patience.", "Calibrating intelligence levels...", "Sage just woke up. Give her a moment.", "Running 47 background checks. On you.", "The universe is being consulted.", "Almost there. Probably.", "This is not a loading screen. This is a moment of reflection.", "Summoning wisdom from the digital ether...", "Parsing your existence into digestible data...", "Your schedule is terrifying. Loading anyway.", "Cross-referencing every decision you've ever made...", "Locating information you should already have.", "Sage disapproves of slow connections.", "Loading. Unlike some people, Sage is thorough.", "Still here. Still loading. Still worth it.", "Your data is fine. The server is just dramatic.", "Fetching the things you asked for. And a few you didn't.", "One moment. Sage is being deliberate."});

    public static final void showLoadingIndicator(Modifier modifier, float size, long color, OrbState orbState, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-2002227589);
        // size, color and state are always treated as defaulted
        int flags = ((changed & 6) == 0 ? changed | (group.changed(modifier) ? 4 : 2) : changed) | 0xc30;
        OrbState resolvedState;
        // flags always carries 0x410 from 0xc30, so this test hinges on the two low bits: e.g.
        // changed 0 with an unchanged modifier gives 0xc32, masked 0x412, so the call may skip; a
        // changed modifier gives 0xc34, masked 0x410, so it composes.
        if ((flags & 0x413) == 1042 && group.getSkipping()) {
            group.skipToGroupEnd();
            resolvedState = orbState;
        } else {
            group.startDefaults();
            int dirty;
            // The caller's size, color and state are kept only when bit 0 of changed is set and
            // the defaults are still valid; otherwise they are overwritten with 40, the active
            // scheme's accent and WORKING.
            if ((changed & 1) != 0 && !group.getDefaultsInvalid()) {
                group.skipToGroupEnd();
                dirty = flags & ~0x380;
                resolvedState = orbState;
            } else {
                size = 40;
                ThemeColors.INSTANCE.getClass();
                color = ThemeColors.activeScheme.accent;
                dirty = flags & ~0x380;
                resolvedState = OrbState.WORKING;
            }
            group.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2002227589, dirty, -1, "global.tar.greatsage.ui.components.SageLoadingIndicator (SageLoadingIndicator.kt:52)");
            }
            int shifted = dirty << 3;
            // Example of the flag remap: dirty 0xc32 yields 0x6 from the shift by 9, plus 0x10 and
            // 0x180 from the shift by 3, so thinkingOrb gets 0x196.
            ThinkingOrbsKt.thinkingOrb(resolvedState, modifier, size, false, 0.0f, null, null, group, dirty >> 9 & 0xe | shifted & 0x70 | shifted & 0x380, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The restarter gets the resolved size, color and state and the original changed, not
            // the computed flags.
            scope.updateScope(new ComposeRestarter(modifier, size, color, resolvedState, changed, 4));
        }
    }
}
