package app.animation;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.RelicEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A reliquary tile's tap (used by FileIconLocal, which builds one per tile of the reliquary page's four grids,
 * variants 0 to 3, with the page's open-thing state): it opens the tapped thing, putting its entry in that state,
 * whichever grid it stands in.
 */
public final class RelicSlotAction implements Function0 {
    public final RelicEntry entry;
    public final MutableState state;
    public final int variant;

    public RelicSlotAction(RelicEntry entry, MutableState state, int variant) {
        this.entry = entry;
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.entry);
        return Unit.INSTANCE;
    }
}
