/*
 * The Compose entry point for the world view. SnowWorldView compares its nine arguments with the
 * previous composition to build a dirty mask. When nothing changed and skipping is allowed, it
 * skips the body. Otherwise it lays out a BoxWithConstraints whose content lambda receives every
 * argument except modifier. On exit it registers a lambda that recomposes with the same arguments.
 */
package app.scene3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens3.ComposeSlotLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui2.ConditionalComposeLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SnowWorldViewKt {
    public static ImageVector sceneCache;

    public static final void SnowWorldView(OverworldScene scene, MutableDoubleState cam, MutableState follow, androidx.compose.ui.Modifier modifier, Double debugTime, boolean debugMode, Function1 onFrame, Function2 content, GlassState renderer, Composer composer, int changed) {
        int dirty;
        // scene, cam and follow must be non-null; the remaining parameters are not checked here.
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(cam, "cam");
        Intrinsics.checkNotNullParameter(follow, "follow");
        Composer restartComposer = composer.startRestartGroup(-293364269);
        // Each parameter has a bit slot in changed. When the caller left that slot at zero, the
        // parameter is compared here, and the higher bit means changed while the lower means same.
        // For example, cam's slot 48 gets 32 or 16. scene, onFrame and content are compared by
        // identity.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(scene) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(cam) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(follow) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(debugTime) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartComposer.changed(debugMode) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changedInstance(onFrame) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= restartComposer.changed(renderer) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of every slot's "same" bit. The body is skipped only when no
        // argument changed and bit 0 is clear.
        if ((dirty & 38347923) == 38347922 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-293364269, dirty, -1, "global.tar.greatsage.ui.components.snowball.SnowWorldView (SnowWorldView.kt:68)");
            }
            // (dirty >> 9) & 14 moves modifier's slot (1024, 2048) down into the first-parameter
            // slot for the Box. The constant 3072 fills the fourth argument's slot, which holds
            // the lambda.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-856307159, true, new ComposeSlotLambda(onFrame, renderer, debugMode, scene, follow, cam, debugTime, content), restartComposer, 54), restartComposer, ((dirty >> 9) & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this group needs a restart; in that case no
        // restart lambda is registered.
        ScopeUpdateScope it = restartComposer.endRestartGroup();
        if (it != null) {
            // The restart lambda receives the original changed, not dirty.
            it.updateScope(new ConditionalComposeLambda(scene, cam, follow, modifier, debugTime, debugMode, onFrame, content, renderer, changed));
        }
    }
}
