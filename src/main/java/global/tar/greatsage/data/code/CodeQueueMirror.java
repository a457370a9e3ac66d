/*
 * Converts queued code requests between local objects and server JSON. body builds the request for
 * one item, parse turns a server array into lists per session, and merge reconciles those lists
 * with the queues held locally. The singleton keeps no state, so its calls can come in any order,
 * and parse's output has the shape that merge expects for its server argument.
 */
package global.tar.greatsage.data.code;

import E.n_2;


import V7.d_2;
import V7.s_2;

import androidx.compose.runtime.internal.StabilityInferred;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;


@StabilityInferred(parameters = 1)
public final class CodeQueueMirror {
    public static final int $stable = 0;
    public static final CodeQueueMirror INSTANCE = new CodeQueueMirror();

    private CodeQueueMirror() {
    }

    /**
     * Images go one by one into a JSON array under images. Variant and mode are included only when
     * non-null, and front only when true, so a request without them carries no such keys.
     */
    public final JsonObject body(SageCode.Queued queued, boolean front) {
        s_2 builder = new s_2();
        n_2.g0("dir", queued.getDir(), builder);
        n_2.g0("sid", queued.getSid(), builder);
        n_2.g0("text", queued.getText(), builder);
        List<String> images = queued.getImages();
        d_2 jsonArrayBuilder = new d_2();
        for (String str : images) {
            n_2.G(str, jsonArrayBuilder);
        }
        builder.b("images", new JsonArray(jsonArrayBuilder.a));
        n_2.g0("model", queued.getModel(), builder);
        n_2.g0("agent", queued.getAgent(), builder);
        n_2.e0(builder, "memory", queued.getMemory());
        if (queued.getVariant() != null) {
            n_2.g0("variant", queued.getVariant(), builder);
        }
        if (queued.getMode() != null) {
            n_2.g0("mode", queued.getMode(), builder);
        }
        if (front) {
            n_2.e0(builder, "front", Boolean.TRUE);
        }
        return builder.a();
    }

    // Refreshed sessions (all, or only sid when given) take the server queue followed by local-only items.
    public final Map<String, List<SageCode.Queued>> merge(Map<String, ? extends List<SageCode.Queued>> current, Map<String, ? extends List<SageCode.Queued>> server, String sid) {
        // With no sid, every session known on either side is refreshed; otherwise only that one
        // is. Every other current session is copied through untouched.
        Set set;
        if (sid == null) {
            set = SetsKt.plus(current.keySet(), (Iterable) server.keySet());
        } else {
            set = SetsKt.setOf(sid);
        }
        Set set2 = set;
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ? extends List<SageCode.Queued>> entry : current.entrySet()) {
            if (!set2.contains(entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Map mutableMap = MapsKt.toMutableMap(linkedHashMap);
        for (String str2 : (Set<String>) set2) {
            List list = (List) current.get(str2);
            if (list == null) {
                list = kotlin.collections.EmptyList.INSTANCE;
            }
            List arrayList = new ArrayList();
            // Only items flagged local survive from the current list. Non-local ones are replaced
            // by whatever the server sent.
            for (Object item : list) {
                if (((SageCode.Queued) item).getLocal()) {
                    arrayList.add(item);
                }
            }
            List list2 = (List) server.get(str2);
            if (list2 == null) {
                list2 = kotlin.collections.EmptyList.INSTANCE;
            }
            // For example, server [a, b] with current [x(local), b] gives [a, b, x]. An empty
            // result drops the session key instead of storing an empty list.
            List plus = CollectionsKt.plus(list2, arrayList);
            if (!plus.isEmpty()) {
                mutableMap.put(str2, plus);
            }
        }
        return mutableMap;
    }

    public final Map<String, List<SageCode.Queued>> parse(JsonArray items) {
        List arrayList = new ArrayList();
        for (JsonElement element : items) {
            JsonObject json = element instanceof JsonObject ? (JsonObject) element : null;
            SageCode.Queued queued = null;
            if (json != null) {
                // Entries that are not objects, or that lack a non-blank id or sid, are skipped
                // without error. str reads missing or non-primitive keys as blank.
                String str = CodeStoreKt.str(json, "id");
                String str2 = CodeStoreKt.str(json, "sid");
                if (!StringsKt.isBlank(str) && !StringsKt.isBlank(str2)) {
                    String dir = CodeStoreKt.str(json, "dir");
                    String text = CodeStoreKt.str(json, "text");
                    String model = CodeStoreKt.str(json, "model");
                    String variant = CodeStoreKt.str(json, "variant");
                    String agent = CodeStoreKt.str(json, "agent");
                    if (StringsKt.isBlank(agent)) {
                        agent = "build";
                    }
                    // Memory is true unless the key holds an explicit false, so a missing or
                    // unreadable value counts as true.
                    boolean memory = !Intrinsics.areEqual(CodeStoreKt.bool(json, "memory"), Boolean.FALSE);
                    String mode = CodeStoreKt.str(json, "mode");
                    Long imageCount = CodeStoreKt.long_(json, "imageCount");
                    String lastError = CodeStoreKt.str(json, "lastError");
                    // Images start as an empty list and only imageCount is kept, truncated to int.
                    // A blank variant, mode or lastError becomes null.
                    queued = new SageCode.Queued(str, dir, str2, text, kotlin.collections.EmptyList.INSTANCE, model, StringsKt.isBlank(variant) ? null : variant, agent, memory, StringsKt.isBlank(mode) ? null : mode, imageCount != null ? (int) imageCount.longValue() : 0, StringsKt.isBlank(lastError) ? null : lastError, false);
                }
            }
            if (queued != null) {
                arrayList.add(queued);
            }
        }
        // Grouping keeps sessions in first-seen order, and items within each session in server
        // order.
        Map grouped = new LinkedHashMap();
        for (Object t : arrayList) {
            String sid = ((SageCode.Queued) t).getSid();
            Object obj = grouped.get(sid);
            if (obj == null) {
                obj = new ArrayList();
                grouped.put(sid, obj);
            }
            ((List) obj).add(t);
        }
        return grouped;
    }
}
