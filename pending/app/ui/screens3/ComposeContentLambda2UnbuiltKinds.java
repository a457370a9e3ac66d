package app.ui.screens3;

import compat.compose.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.collections.Intrinsics;
import app.flow.ModifierCompanion;
import app.observe.QuestStyles;
import app.ui5.TextComposable;
import kotlin.Unit;
import text.search.StringUtils;
import app.units.TextUnits;

/**
 * Kept outside the build (this file stays in pending/). This is ComposeContentLambda2's variant 3 (PhoneRoom's
 * PeopleTab empty-list hint), which calls QuestStyles.style, lost from the first commit. Nothing in the tree
 * constructs ComposeContentLambda2 with variant 3 (the constructions are LazyColumnContent's variant 1 and
 * ScreenLambda4's variant 0). Moved from ComposeContentLambda2.java verbatim, with its imports; it goes back into
 * the switch once QuestStyles.style is written.
 */
final class ComposeContentLambda2UnbuiltKinds {
    public final int variant;
    public final String val$artSeed;

    ComposeContentLambda2UnbuiltKinds(ComposeContentLambda2 lambda) {
        this.variant = lambda.variant;
        this.val$artSeed = lambda.val$artSeed;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 3:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1839602986, intValue, -1,
                                    "global.tar.greatsage.ui.screens.call.PeopleTab.<anonymous>.<anonymous>.<anonymous> (PhoneRoom.kt:214)");
                        }
                        // A blank val$artSeed gets the contacts-permission hint. Any other text
                        // gets the no-match hint.
                        String message = StringUtils.isBlank(this.val$artSeed)
                                ? "No contacts on this phone yet, or Sage can't read them. Allow Contacts and they show here."
                                : "No one by that name. Tap Keypad to dial the number.";
                        QuestStyles styles = QuestStyles.INSTANCE;
                        long fontSize = TextUnits.sp(14);
                        styles.getClass();
                        androidx.compose.ui.text.TextStyle style = QuestStyles.style(styles, fontSize, QuestStyles.dimText, null, 0L, TextUnits.sp(20), 12);
                        TextComposable.text(message, PaddingKt.l(ModifierCompanion.INSTANCE, 8), 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
