/*
 * Stores the arguments of one of six composable calls and replays that call when invoked with a
 * Composer, as a restart lambda does. The kind field picks the target: 0 ToolCallRow, 1 Terminal,
 * 2 tradeRow, 3 QuestActionPill, 4 VersePane, and any other value IcarusCardView. payload, extra,
 * enabled and the two int fields are passed through unchanged, except that one int is ORed with 1
 * and run through updateChangedFlags. Each branch casts payload and extra, so they must hold the
 * types that kind expects, or a ClassCastException is thrown.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableAdapter implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke; the first constructor fixes it at 4, and the others take it from
     * their last argument.
     */
    public final int kind;
    public final java.lang.Object payload;
    public final boolean enabled;
    /**
     * The changed mask for every kind except 4, where it is passed to VersePane as an ordinary
     * int.
     */
    public final int flags;
    public final java.lang.Object extra;
    /**
     * Passed as the final argument for every kind except 4, where it becomes the changed mask.
     */
    public final int groupFlags;

    /**
     * Fixes kind at 4 for VersePane; i becomes flags, which VersePane takes as a plain argument,
     * and i2 becomes groupFlags, which kind 4 uses as the changed mask.
     */
    public ComposableAdapter(global.tar.greatsage.data.SystemQuest systemQuest, boolean z, int i, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i2) {
        this.kind = 4;
        this.payload = systemQuest;
        this.enabled = z;
        this.flags = i;
        this.extra = composableLambda;
        this.groupFlags = i2;
    }

    /**
     * Sets the fields the same way as the Modifier constructor below but accepts any extra, which
     * kind 2 needs for its Function0 callback.
     */
    public ComposableAdapter(java.lang.Object obj, boolean z, java.lang.Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.payload = obj;
        this.enabled = z;
        this.extra = obj2;
        this.flags = i;
        this.groupFlags = i2;
    }

    /**
     * Types extra as a Modifier, matching kinds 0, 1, 3 and 5 and the default branch, all of which
     * cast extra to Modifier.
     */
    public ComposableAdapter(java.lang.Object obj, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.payload = obj;
        this.extra = modifier;
        this.enabled = z;
        this.flags = i;
        this.groupFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set before updateChangedFlags, as Compose restart lambdas do; the
                // result replaces the stored mask as the changed argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z = this.enabled;
                int i = this.groupFlags;
                ChatComponents.ToolCallRow((app.dashboard.ToolStep) this.payload, (androidx.compose.ui.Modifier) this.extra, z, composer, updateChangedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z2 = this.enabled;
                int i2 = this.groupFlags;
                CodingSessionKt.Terminal((java.util.List) this.payload, (androidx.compose.ui.Modifier) this.extra, z2, composer2, updateChangedFlags2, i2);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.extra;
                boolean z3 = this.enabled;
                int i3 = this.groupFlags;
                // extra is cast to Function0 and passed after enabled, so this argument order
                // differs from kinds 0 and 1.
                app.mast.MastHomeKt.tradeRow((global.tar.greatsage.data.MastStore.JTrade) this.payload, z3, function0, composer3, updateChangedFlags3, i3);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.animation.QuestAction questAction = (app.animation.QuestAction) this.payload;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                boolean z4 = this.enabled;
                int i4 = this.groupFlags;
                // QuestActionPill takes enabled before the Modifier, the reverse of ToolCallRow
                // and Terminal.
                app.math.UiUtilsKt.QuestActionPill(questAction, z4, modifier, composer4, updateChangedFlags4, i4);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 swaps the roles of the two ints: groupFlags is the changed mask and flags
                // goes to VersePane as data. A kind-4 adapter built with another constructor must
                // therefore pass those values in swapped positions.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.groupFlags | 1);
                int i5 = this.flags;
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.extra;
                boolean z5 = this.enabled;
                app.widget.Widgets.VersePane((global.tar.greatsage.data.SystemQuest) this.payload, z5, i5, composableLambda, composer5, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z6 = this.enabled;
                int i6 = this.groupFlags;
                app.tls.UiHelpersKt.CollectibleCard((app.dashboard.EvolutionAchievement) this.payload, (androidx.compose.ui.Modifier) this.extra, z6, composer6, updateChangedFlags6, i6);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind outside 0 to 5, negative values included, lands here and expects a
            // JsonObject payload.
            default: {
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z7 = this.enabled;
                int defaultFlags = this.groupFlags;
                app.ui.components3.IcarusCardsKt.IcarusCardView((kotlinx.serialization.json.JsonObject) this.payload, (androidx.compose.ui.Modifier) this.extra, z7, composer7, updateChangedFlags7, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
