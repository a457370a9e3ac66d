/*
 * Resolves a panel key into the value held by the shared panel state, running as a coroutine body.
 * invoke builds a fresh copy through create and runs invokeSuspend at once; the body never
 * suspends and ends by writing the resolved value into $panel. "wager" and "nest" map to singleton
 * panels, "forge" to a forge panel for the category with the most shards, and any other key to the
 * first matching relic entry.
 */
package app.animation;

import androidx.compose.runtime.MutableState;


import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.ReliquaryState;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class PanelLoader extends SuspendLambda implements Function2 {
    public final String $key;
    public final ReliquaryState $state;
    public final MutableState<ActiveModal> $panel;

    public PanelLoader(String $key, ReliquaryState $state, MutableState<ActiveModal> $panel, Continuation completion) {
        super(2, completion);
        this.$key = $key;
        this.$state = $state;
        this.$panel = $panel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the captured key, state and panel so each run starts with fresh coroutine state.
        return new PanelLoader(this.$key, this.$state, this.$panel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PanelLoader loader = (PanelLoader) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ActiveModal panelValue;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        String key = this.$key;
        MutableState<ActiveModal> panel = this.$panel;
        // A null key keeps the current value: it is read here and written back unchanged below.
        if (key == null) {
            List list = ReliquaryScreen.materials;
            panelValue = panel.getValue();
        } else if (key.equals("wager")) {
            panelValue = WagerGate.INSTANCE;
        } else if (key.equals("nest")) {
            panelValue = ZodiacSlot.INSTANCE;
        } else {
            boolean isForge = key.equals("forge");
            ReliquaryState state = this.$state;
            if (!isForge) {
                // Look the key up across every relic collection, first match wins
                List<RelicEntry> items = state.getItems();
                // plus puts the left list first, so the search order is codex, curses, relics,
                // artifacts, items.
                List entries = CollectionsKt.plus(state.getArtifacts(), items);
                List list2 = CollectionsKt.plus(state.getRelics(), entries);
                List list3 = CollectionsKt.plus(state.getCurses(), list2);
                Iterator iterator = CollectionsKt.plus(state.getCodex(), list3).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((RelicEntry) found).getKey(), key));
                
                RelicEntry finalItem = (RelicEntry) found;
                if (finalItem != null) {
                    panelValue = new RelicThing(finalItem);
                } else {
                    // A key that matches no entry stores null in the panel.
                    panelValue = null;
                }
            } else {
                // The forge opens on the category holding the most shards
                Iterator iterator = state.getShards().iterator();
                Object maxItem = null;
                if (iterator.hasNext()) {
                    maxItem = iterator.next();
                    if (iterator.hasNext()) {
                        int currentMax = ((Number) ((Pair) maxItem).getSecond()).intValue();
                        do {
                            Object element2 = iterator.next();
                            int nextVal = ((Number) ((Pair) element2).getSecond()).intValue();
                            if (currentMax < nextVal) {
                                maxItem = element2;
                                currentMax = nextVal;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Pair entry = (Pair) maxItem;
                String maxKey;
                // With no shard entries, or a null category on the winning pair, it falls back to
                // "intellectual".
                if (entry == null || (maxKey = (String) entry.getFirst()) == null) {
                    maxKey = "intellectual";
                }
                panelValue = new ForgeValue(maxKey);
            }
        }
        List list = ReliquaryScreen.materials;
        // Every branch ends at this single write.
        panel.setValue(panelValue);
        return Unit.INSTANCE;
    }
}
