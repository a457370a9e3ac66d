package screens;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listing.ListingData;

/**
 * Kept outside the build (this file stays in pending/). This is StateEffects' kind 1: it reads the
 * entries of listing.ListingData, a class missing from the tree that stands nowhere in the tree, then
 * calls the first state's callback with the negated second state. Nothing in the tree constructs
 * StateEffects. Kept here (its constructor stays there for the other kinds); it goes back into its
 * switch once ListingData is there.
 */
final class StateEffectsUnbuiltKinds {
    public final State first;
    public final State second;

    StateEffectsUnbuiltKinds(State first, State second) {
        this.first = first;
        this.second = second;
    }

    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (1) {
            case 1:
                {
                    List entries = ListingData.entries;
                    ((Function1) first.getValue()).invoke(!(Boolean) second.getValue());
                    return unit;
                }
        }
        return unit;
    }
}
