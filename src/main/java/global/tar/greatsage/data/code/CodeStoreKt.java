/*
 * Helpers for the code session store: JSON field readers that tolerate missing keys, mappings from
 * session ids, engines and provider ids to short codes, and merges that reconcile locally held
 * messages and parts with freshly fetched ones. The shared byTime comparator orders messages for
 * mergeSnapshot and is exposed through getByTime. None of the functions hold mutable state.
 */
package global.tar.greatsage.data.code;

import kotlin.comparisons.ComparisonsKt;



import kotlin.jvm.functions.Function1;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElementKt;

public final class CodeStoreKt {
    // Orders messages by creation time, then by id.
    private static final Comparator<CodeMessage> byTime = ComparisonsKt.<CodeMessage>compareBy(CodeStoreKt::createdOf, CodeStoreKt::idOf);

    /**
     * These key extractors feed byTime. They return the message's created and id values as
     * Comparable so that compareBy can chain them.
     */
    public static Comparable createdOf(CodeMessage codeMessage) {
        return byTime$lambda$0(codeMessage);
    }

    /**
     * The second argument is lowercased with the root locale before matching, so letter case never
     * changes the result. For engine oc, research, plan, chart and recon map to plan and anything
     * else maps to build. Other engines get the lowercased name back unchanged.
     */
    static final String agentFor(String str, String str2) {
        String lowerCase = str2.toLowerCase(Locale.ROOT);
        if (!Intrinsics.areEqual(str, "oc")) {
            return lowerCase;
        }
        switch (lowerCase) {
            case "research":
                return "plan";
            case "plan":
                return "plan";
            case "chart":
                return "plan";
            case "recon":
                return "plan";
            default:
                return "build";
        }
    }

    public static Comparable idOf(CodeMessage codeMessage) {
        return byTime$lambda$1(codeMessage);
    }

    /**
     * Returns null when the key is missing, when it holds an array or object, or when its content
     * can't be read as a boolean.
     */
    public static final Boolean bool(JsonObject json, String str) {
        JsonPrimitive primitive;
        Object obj = json.get(str);
        if (obj instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) obj;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            return JsonElementKt.getBooleanOrNull(primitive);
        }
        return null;
    }

    private static final Comparable byTime$lambda$0(CodeMessage codeMessage) {
        return codeMessage.getCreated();
    }

    private static final Comparable byTime$lambda$1(CodeMessage codeMessage) {
        return codeMessage.getId();
    }

    /**
     * Follows the same null rules as bool, for a double.
     */
    public static final Double dbl(JsonObject json, String str) {
        JsonPrimitive primitive;
        Object obj = json.get(str);
        if (obj instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) obj;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            return JsonElementKt.getDoubleOrNull(primitive);
        }
        return null;
    }

    /**
     * Prefix matching is case-sensitive. Any id without one of the three prefixes, including an
     * empty one, is treated as oc.
     */
    public static final String engineOf(String sessionId) {
        if (StringsKt.startsWith(sessionId, "lcs_", false)) {
            return "lc";
        }
        if (StringsKt.startsWith(sessionId, "cls_", false)) {
            return "cc";
        }
        if (StringsKt.startsWith(sessionId, "cur_", false)) {
            return "cu";
        }
        return "oc";
    }

    public static final Comparator<CodeMessage> getByTime() {
        return byTime;
    }

    // Reads the value as a long, falling back to a truncated double.
    public static final Long long_(JsonObject json, String str) {
        JsonPrimitive primitive;
        Double d;
        JsonPrimitive primitive2;
        Long bigLong;
        Object obj = json.get(str);
        Long l2 = null;
        if (obj instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) obj;
        } else {
            primitive = null;
        }
        // For example, 42 is returned directly. 42.9 fails the long read, passes the double read
        // and is truncated toward zero to 42. A non-numeric string returns null, and a double
        // beyond the long range saturates at the long limit.
        if (!(primitive == null || (bigLong = JsonElementKt.getLongOrNull(primitive)) == null)) {
            return bigLong;
        }
        Object obj2 = json.get(str);
        if (obj2 instanceof JsonPrimitive) {
            primitive2 = (JsonPrimitive) obj2;
        } else {
            primitive2 = null;
        }
        if (!(primitive2 == null || (d = JsonElementKt.getDoubleOrNull(primitive2)) == null)) {
            l2 = Long.valueOf((long) d.doubleValue());
        }
        return l2;
    }

    // A local text part replaces the fetched one when its text is longer; local-only parts are kept.
    public static final List<CodePart> mergeParts(List<CodePart> local, List<CodePart> fetched) {
        // With nothing local, the fetched list is returned as it is, without sorting.
        if (local.isEmpty()) {
            return fetched;
        }
        // Local parts are indexed by id, and a duplicate id keeps the last one.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(local, 10));
        LinkedHashMap byId = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (CodePart localPart : local) {
            byId.put(localPart.getId(), localPart);
        }
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fetched, 10));
        for (CodePart codePart : fetched) {
            CodePart codePart2 = (CodePart) byId.get(codePart.getId());
            if (codePart2 != null) {
                // For example, a local text "hello" beats a fetched text "hel". Any non-text part,
                // or a local text no longer than the fetched one, leaves the fetched part in
                // place.
                if (!(Intrinsics.areEqual(codePart2.getType(), "text") && Intrinsics.areEqual(codePart.getType(), "text") && codePart2.getText().length() > codePart.getText().length())) {
                    codePart2 = null;
                }
                if (codePart2 != null) {
                    codePart = codePart2;
                }
            }
            arrayList.add(codePart);
        }
        Set hashSet = new HashSet();
        for (CodePart codePart3 : fetched) {
            hashSet.add(codePart3.getId());
        }
        List arrayList2 = new ArrayList();
        for (Object obj : local) {
            if (!hashSet.contains(((CodePart) obj).getId())) {
                arrayList2.add(obj);
            }
        }
        // Local parts absent from the fetched list go first, then everything is sorted by id. The
        // final order therefore follows ids rather than arrival order.
        return CollectionsKt.sortedWith(CollectionsKt.plus(arrayList2, arrayList), new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((CodePart) obj).getId(), ((CodePart) obj2).getId());
            }
        });
    }

    // Keeps local messages that are missing from the snapshot and newer than its latest message.
    public static final List<CodeMessage> mergeSnapshot(List<CodeMessage> local, List<CodeMessage> fetched) {
        // Finds the latest fetched message under byTime. It stays null when fetched is empty, and
        // then every local message with a new id is kept.
        Iterator<CodeMessage> iterator = fetched.iterator();
        CodeMessage codeMessage = null;
        if (iterator.hasNext()) {
            codeMessage = iterator.next();
            while (iterator.hasNext()) {
                CodeMessage next = iterator.next();
                if (byTime.compare(codeMessage, next) < 0) {
                    codeMessage = next;
                }
            }
        }
        Set hashSet = new HashSet();
        for (CodeMessage codeMessage2 : fetched) {
            hashSet.add(codeMessage2.getId());
        }
        List arrayList = new ArrayList();
        for (Object obj : local) {
            CodeMessage codeMessage3 = (CodeMessage) obj;
            // For example, if the snapshot's newest message was created at 100, a local message at
            // 120 that is missing from the snapshot survives, while one at 90 is dropped.
            if (!hashSet.contains(codeMessage3.getId()) && (codeMessage == null || byTime.compare(codeMessage3, codeMessage) > 0)) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.sortedWith(CollectionsKt.plus(arrayList, fetched), byTime);
    }

    /**
     * A few listed provider ids map to their own runtime names, and three of them share direct.
     * Any other id falls to the default runtime.
     */
    public static final String runtimeOfProvider(String providerID) {
        switch (providerID) {
            case "anthropic":
                return "claude";
            case "cursor":
                return "cursor";
            case "deepseek-direct":
                return "direct";
            case "local":
                return "direct";
            case "lmstudio":
                return "direct";
            default:
                return "opencode";
        }
    }

    public static final String str(JsonObject json, String str) {
        JsonPrimitive primitive;
        String asString;
        Object obj = json.get(str);
        if (obj instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) obj;
        } else {
            primitive = null;
        }
        // Missing keys, non-primitive values and JSON null all read as an empty string, never as
        // null.
        return (primitive == null || (asString = JsonElementKt.getContentOrNull(primitive)) == null) ? "" : asString;
    }
}
