package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.dashboard.LibraryUiState;
import app.pledge.IcarusControlPageKt;
import app.pledge.Tier;
import app.pledge.TierEditState;
import app.reader.SeekToTrackTask;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import global.tar.greatsage.data.LibrarySession;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Kept outside the build (this file stays in pending/). This is StateUpdateAction's kind 1 (the Icarus control page's
 * tier editor opener, over the missing app.pledge.TierEditState and IcarusControlPageKt.pageDefaults), with the
 * constructor that builds it (under this class's name). Kept here; only the pending IcarusControlContent constructs
 * it.
 */
/**
 * No-argument callback whose behaviour depends on kind. What source, target and holder hold
 * depends on that kind, so each cast below must match the constructor used.
 */
public final class StateUpdateActionUnbuiltKinds implements Function0 {
    public final int kind;
    public final int position;
    public final Object source;
    public final Object target;
    public final Object holder;

    public StateUpdateActionUnbuiltKinds(int position, int kind, Object source, Object target, Object holder) {
        this.kind = kind;
        this.position = position;
        this.source = source;
        this.target = target;
        this.holder = holder;
    }

    /**
     * Builds the kind-0 action: source is the Context for haptics, target the callback, holder a
     * state whose value is a Map.
     */
    public StateUpdateActionUnbuiltKinds(Context context, Function2 function2, int position, MutableState mutableState) {
        this.kind = 0;
        this.source = context;
        this.target = function2;
        this.position = position;
        this.holder = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object holder = this.holder;
        Object target = this.target;
        Object source = this.source;
        int position = this.position;
        // Kinds 0 and 1 return Unit. Every other kind returns a Boolean that says whether a page
        // advance was launched.
        switch (this.kind) {
            case 1:
                // Stores position in the int state first, then opens the editor for this tier.
                Object pageDefaults = IcarusControlPageKt.pageDefaults;
                ((MutableIntState) target).setIntValue(position);
                final Tier tier = (Tier) source;
                final String name = tier.name;
                // For example, a tier key of "gold" gives the path "/control/tier/gold".
                final String path = "/control/tier/".concat(tier.key);
                // The form starts from the tier's formatted percentage and wallet. The second set
                // of pairs links each form field name to a tier field name (pct, wallet).
                TierEditState tierEditState = new TierEditState(name, "Its share of every distribution, and the wallet it goes to (BEP20).", path, kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair("percentage", IcarusControlPageKt.formatNumber(tier.pct)), new Pair("wallet_address", tier.wallet)}), kotlin.collections.MapsKt.mapOf(new Pair("percentage", "pct"), new Pair("wallet_address", "wallet")), kotlin.collections.SetsKt.emptySet());
                ((MutableState) holder).setValue(tierEditState);
                return unit;
        }
        return unit;
    }
}
