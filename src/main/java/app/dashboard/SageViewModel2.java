/*
 * Android ViewModel that owns a client built in its constructor, a Json instance and a state
 * holder seeded with a FocusUiState, and maps app names onto usage counts. The constructor builds
 * the client and creates mutableState, which state wraps through CallFlow. refresh starts a
 * LoadAppUsageAction for this instance. findUsage is a static helper that matches a name against a
 * fixed alias table before falling back to the raw name.
 */
package app.dashboard;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coach.SessionLambda;
import kotlinx.serialization.json.Json;
import app.ui.components.DictateScreenKt;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SageViewModel2 extends ViewModel {
    public final Application application;
    public final CallFlow state;
    /**
     * state is created from this same object in the constructor.
     */
    public final L7.U_2 mutableState;

    public final Y7.s_2 client;
    public final Json api = DictateScreenKt.buildJson(
        new SessionLambda(22)
    );
    public String baseUrl = "https://api.backend.example";
    public String authToken = "";

    public SageViewModel2(Application app) {
        super();
        this.application = app;
        Y7.r_2 clientBuilder = new Y7.r_2();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.b(20L, unit);
        // Both durations are in seconds: 20 goes to the builder's b method, and 30 goes to a_2.e
        // together with the builder, whose result becomes the client.
        client = a_2.e(clientBuilder, 30L, unit, clientBuilder);
        mutableState = FlowFactory.create(new FocusUiState(false, 0, null, null, null, null, null, 511));
        state = new CallFlow(mutableState);
    }

    /**
     * Looks up a usage count: the lowercased name is matched against the aliases of each known
     * package; without a match the name itself is used as the key.
     */
    public static final Integer findUsage(SageViewModel2 viewModel, String key, LinkedHashMap usage) {
        // Locale.ROOT makes the lowercasing independent of the device language. The fallback
        // lookup at the end still uses the original key.
        String k = key.toLowerCase(Locale.ROOT);
        Pair[] prefixes = new Pair[]{
        new Pair("twitter", CollectionsKt.listOf(new String[]{"twitter", "com.twitter"})),
        new Pair("x", CollectionsKt.listOf("twitter")),
        new Pair("gmail", CollectionsKt.listOf(new String[]{"gm", "gmail"})),
        new Pair("tiktok", CollectionsKt.listOf(new String[]{"musically", "tiktok"})),
        new Pair("youtube", CollectionsKt.listOf("youtube")),
        new Pair("whatsapp", CollectionsKt.listOf("whatsapp")),
        new Pair("telegram", CollectionsKt.listOf("telegram")),
        new Pair("instagram", CollectionsKt.listOf("instagram")),
        new Pair("chrome", CollectionsKt.listOf("chrome"))};
        // Built but not used for the lookup below.
        MapsKt.mapOf(prefixes);
        Pair[] pairs = new Pair[]{
        new Pair("com.twitter.android", CollectionsKt.listOf("twitter")),
        new Pair("com.google.android.gm", CollectionsKt.listOf(new String[]{"gm", "gmail"})),
        new Pair("com.zhiliaoapp.musically", CollectionsKt.listOf(new String[]{"musically", "tiktok"})),
        new Pair("com.google.android.youtube", CollectionsKt.listOf("youtube")),
        new Pair("com.whatsapp", CollectionsKt.listOf("whatsapp")),
        new Pair("org.telegram.messenger", CollectionsKt.listOf("telegram")),
        new Pair("com.instagram.android", CollectionsKt.listOf("instagram")),
        new Pair("com.android.chrome", CollectionsKt.listOf("chrome"))};
        // mapOf keeps insertion order, so packages are tried in the order listed, and the first
        // one with a matching alias and a recorded count wins.
        Map pkgMap = MapsKt.mapOf(pairs);

        Iterator outerIt = pkgMap.entrySet().iterator();
packages:
        while(outerIt.hasNext()) {
            Map.Entry next = (Map.Entry) outerIt.next();
            String pkg = (String)next.getKey();
            List aliases = (List)next.getValue();
            // Only empty alias lists are skipped; every list in this table has at least one alias,
            // so each package is checked.
            if (aliases != null && aliases.isEmpty()) continue;
            Iterator alIt = aliases.iterator();
            while(alIt.hasNext()) {
                String alias = (String) alIt.next();
                // This is a substring test, case-sensitive but on the already-lowercased key. A
                // key that merely contains a short alias such as "gm" matches that package even
                // when the rest of the name differs.
                if (StringsKt.contains(k, alias, false)) {
                    Object count = usage.get(pkg);
                    // A match with no count for the package does not end the search: continue
                    // packages moves on, so a later package whose aliases also occur in the key
                    // can still supply a count.
                    if (count != null) return ((Integer) count).intValue();
                    continue packages;
                }
            }
        }
        // Fallback when no matched package had a count: the caller's key is looked up as given,
        // not lowercased, and the result may be null.
        Object exact = usage.get(key);
        return (Integer) exact;
    }

    /**
     * Hands viewModelScope, which is cancelled when this ViewModel is cleared, and a new
     * LoadAppUsageAction bound to this instance to I7.C_2.u.
     */
    public final void refresh() {
        I7.C_2.u(
            ViewModelKt.getViewModelScope(this),
            null, null,
            new LoadAppUsageAction(this, null), 3
        );
    }
}
