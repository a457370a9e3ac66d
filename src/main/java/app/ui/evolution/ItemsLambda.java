/*
 * Renders one lazy-grid cell per call. Kind 0 draws an achievement card whose click runs a
 * remembered DispatchAction, and any other kind draws a skill tile. Compose supplies the item
 * scope, the cell index, the composer and the changed flags. The index selects an element of the
 * captured list, and the flags decide whether the cell may be skipped. The captured factory is
 * wrapped into the click action for cards but handed straight to SkillTile for skills.
 */
package app.ui.evolution;

import app.tls.UiHelpersKt;
import app.ui.components3.TimeUtils;
import app.ui.screens3.DispatchAction;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dashboard.EvolutionAchievement;

import java.util.List;
import androidx.compose.ui.Modifier;

// Item content for the card and skill lazy lists; kind selects which.
public final class ItemsLambda implements Function4 {
    /**
     * 0 selects the card cell; every other value selects the skill cell.
     */
    public final int kind;
    /**
     * Read with the grid's index and no bounds check here, so the grid must not request more cells
     * than the list holds, or get throws IndexOutOfBoundsException.
     */
    public final List items;
    public final Function1 contentFactory;

    public ItemsLambda(int kind, List items, Function1 contentFactory) {
        this.kind = kind;
        this.items = items;
        this.contentFactory = contentFactory;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
            {
                LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // If neither 0x10 nor 0x20 is set, the index's change state is unknown, so the
                // composer is asked: 0x20 marks it changed and 0x10 marks it unchanged.
                if ((dirty & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skips only when dirty & 0x91 equals 0x90 and the composer is skipping; for
                // example, dirty 0x90 skips, while 0xA0 (index changed) or 0x91 (bit 0 set) runs
                // the body.
                if ((dirty & 0x91) == 144 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1131505839, dirty, -1,
                                "global.tar.greatsage.ui.screens.evolution.AllCards.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Skills.kt:158)");
                    }
                    List list = items;
                    EvolutionAchievement achievement = (EvolutionAchievement) list.get(index);
                    androidx.compose.ui.Modifier.Companion companion = Modifier.Companion;
                    // The replace group brackets the remembered value so its slot keeps a fixed
                    // position inside this cell.
                    composer.startReplaceGroup(238258717);
                    Function1 factory = contentFactory;
                    // The non-short-circuit | makes both composer.changed calls run every time,
                    // since each records a value in the slot table. The action is rebuilt when the
                    // index changed (0x20), the factory changed, or a different list instance was
                    // captured.
                    boolean changedAny = (dirty & 0x70) == 32 | (composer.changed(factory) | composer.changedInstance(list));
                    Object cached = composer.rememberedValue();
                    // Empty means nothing has been stored yet, so the first composition always
                    // builds the action.
                    if (changedAny || cached == Composer.Companion.getEmpty()) {
                        cached = new DispatchAction(factory, list, index, 3);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onClick = (Function0) cached;
                    composer.endReplaceGroup();
                    UiHelpersKt.CollectibleCard(achievement, TimeUtils.clickableModifier(companion, false, 0.0F, onClick, 7), false, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
            {
                LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                if ((dirty & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 0x91) == 144 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-984520208, dirty, -1,
                                "global.tar.greatsage.ui.screens.evolution.AllSkills.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Skills.kt:143)");
                    }
                    // No remember is needed here: contentFactory is passed as is, so SkillTile
                    // gets the same callback instance on every call.
                    SkillsKt.SkillTile((Skill) items.get(index), 0, Modifier.Companion, contentFactory, composer, 432);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
