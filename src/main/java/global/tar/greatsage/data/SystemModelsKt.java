/*
 * Derives summary figures for a system UI state: six named core scores, an overall rating and a
 * letter rank taken from that rating.
 */
package global.tar.greatsage.data;

import kotlin.Pair;


import java.util.Collection;
import java.util.List;
import java.util.Map;


import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SystemModelsKt {
    // Core values come from the life block when present, otherwise from the older stat keys.
    public static final Map<String, Integer> lifeCores(SystemUiState systemUiState) {
        SystemLife life = systemUiState.getLife();
        LifeCores cores = life != null ? life.getCores() : null;
        // Each fallback stat key feeds one core, such as coding into earning. Legal has no older
        // key and falls back to 0, as does any stat key missing from the map.
        return MapsKt.mapOf(new Pair[]{new Pair("earning", Integer.valueOf(cores != null ? cores.getEarning() : statOrZero(systemUiState, "coding"))), new Pair("capital", Integer.valueOf(cores != null ? cores.getCapital() : statOrZero(systemUiState, "financial"))), new Pair("judgment", Integer.valueOf(cores != null ? cores.getJudgment() : statOrZero(systemUiState, "intellectual"))), new Pair("health", Integer.valueOf(cores != null ? cores.getHealth() : statOrZero(systemUiState, "physical"))), new Pair("emotional", Integer.valueOf(cores != null ? cores.getEmotional() : statOrZero(systemUiState, "discipline"))), new Pair("legal", Integer.valueOf(cores != null ? cores.getLegal() : 0))});
    }

    public static final int lifeOvr(SystemUiState systemUiState) {
        if (systemUiState.getLife() != null) {
            return systemUiState.getLife().getOvr();
        }
        Collection<Integer> values = lifeCores(systemUiState).values();
        // The map from lifeCores always holds six entries, so the empty branch never runs and the
        // result is their integer mean. For example, 10+20+30+40+50+0 gives 150/6 = 25.
        return values.isEmpty() ? systemUiState.getOvr() : CollectionsKt.sumOfInt(values) / values.size();
    }

    // One rank step per 15 points, capped at the highest rank.
    public static final String rankFromOvr(int ovr) {
        List asList = CollectionsKt.listOf(new String[]{"E", "D", "C", "B", "A", "S", "M"});
        // For example, ovr 47 gives 47/15 = 3, which is B, and 200 gives 13, capped at index 6,
        // which is M. A negative ovr is raised to index 0, E.
        return (String) asList.get(RangesKt.coerceIn(ovr / 15, 0, CollectionsKt.getLastIndex(asList)));
    }

    private static int statOrZero(SystemUiState systemUiState, String key) {
        Integer value = (Integer) systemUiState.getStats().get(key);
        return value != null ? value.intValue() : 0;
    }
}
