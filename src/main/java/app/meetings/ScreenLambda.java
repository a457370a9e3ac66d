package app.meetings;

import androidx.compose.runtime.Composer;
import app.animation.SystemComposables;
import app.animation.SystemDeckComponents;
import global.tar.greatsage.data.SystemQuest;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The fuel deck's content (SystemDeckComponents.FuelDeck hands it to DeckCard, which calls it in its column): the
 * deck header (the meals eaten of those planned under "TODAY'S FUEL", the hint beside it), then one plate per quest in
 * the deck's order, a tap on a plate opening its quest through onOpen.
 */
public final class ScreenLambda implements Function3 {
    public final int doneCount;
    public final List quests;
    public final Function1 onOpen;

    public ScreenLambda(int doneCount, List quests, Function1 onOpen) {
        this.doneCount = doneCount;
        this.quests = quests;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int total = quests.size();
        // The meals eaten of the meals planned ("2/3 meals").
        String title = doneCount + "/" + (total == 1 ? "1 meal" : total + " meals");
        // Beside it, the hint ("fingers beside / the food", SystemDeck.kt:256).
        SystemDeckComponents.DeckHeader(title, SystemComposables.boardLambda, composer, 0);
        Function3 plates = (rowScope, c, f) -> {
            for (Object quest : quests) {
                SystemDeckComponents.Plate((SystemQuest) quest, () -> onOpen.invoke(quest), (Composer) c, 0);
            }
            return Unit.INSTANCE;
        };
        FuelPlates.plateRow(plates, composer, 0);
        return Unit.INSTANCE;
    }
}
