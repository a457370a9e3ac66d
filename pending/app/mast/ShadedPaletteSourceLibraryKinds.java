// Kept out of the build: ShadedPaletteSource's kinds 10 (a copy of kotlinx.serialization's JsonNamesMap builder,
// buildDeserializationNamesMap, through the missing JsonNameRegistry) and 18 (a copy of play-services-location's
// listener registration, through the missing ListenerClient/TaskClient/ListenerHolder/TaskSource/ExecutorKind),
// kept here; nothing in the build constructs these kinds.
package app.mast;

import android.text.TextUtils;
import app.api.ListenerClient;
import app.api.listeners.ListenerRegistration;
import app.json2.JsonNameRegistry;
import app.location.ListenerHolder;
import app.location.TaskClient;
import app.location.callback.LocationCallback;
import app.tasks.DirectDispatcher;
import app.tasks.TaskSource;
import app.ui.kit.ExecutorKind;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonNames;

public final class ShadedPaletteSourceLibraryKinds implements Function0 {
    public final int index;
    public final Object first;
    public final Object second;

    public ShadedPaletteSourceLibraryKinds(int i, Object obj, Object obj2) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 10:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Map map = linkedHashMap;
                Json json = (Json) this.second;
                JsonConfiguration jsonConfiguration = json.getConfiguration();
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.first;
                // With case-insensitive enum decoding on, every name is lowercased with
                // Locale.ROOT, so lookups do not depend on the device locale.
                boolean z = jsonConfiguration.getDecodeEnumsCaseInsensitive();
                int i = 0;
                if (z && Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                    i = 1;
                }
                JsonNameRegistry.validate(json, serialDescriptor);
                int e = serialDescriptor.getElementsCount();
                for (int i2 = 0; i2 < e; i2++) {
                    List h = serialDescriptor.getElementAnnotations(i2);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = h.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof JsonNames) {
                            arrayList.add(next);
                        }
                    }
                    // More than one JsonNames annotation on an element yields null here, so none
                    // of its alternatives are registered.
                    JsonNames jsonNames = (JsonNames) CollectionsKt.singleOrNull(arrayList);
                    String[] names = jsonNames != null ? jsonNames.names() : null;
                    if (names != null) {
                        for (String key : names) {
                            String lowerCase = i != 0 ? key.toLowerCase(Locale.ROOT) : key;
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            JsonNameRegistry.register(linkedHashMap, serialDescriptor, lowerCase, i2);
                        }
                    }
                    // Plain element names are added only for lowercased enum lookup. Otherwise the
                    // map holds just the JsonNames alternatives.
                    String lowerCase2 = i != 0 ? serialDescriptor.getElementName(i2).toLowerCase(Locale.ROOT) : null;
                    if (lowerCase2 != null) {
                        JsonNameRegistry.register(linkedHashMap, serialDescriptor, lowerCase2, i2);
                    }
                }
                // An empty result is replaced by the shared empty map.
                return map.isEmpty() ? MapsKt.emptyMap() : map;
            case 18:
                ListenerClient client = (TaskClient) this.first;
                ListenerHolder holder = (ListenerHolder) this.second;
                // Any failure during registration is wrapped and dropped, so this action always
                // returns Unit.
                try {
                    String simpleName = LocationCallback.class.getSimpleName();
                    if (TextUtils.isEmpty(simpleName)) {
                        throw new IllegalArgumentException("Listener type must not be empty");
                    }
                    TaskSource r = client.register(new ListenerRegistration(holder, simpleName), 2418);
                    ExecutorKind executor = ExecutorKind.DIRECT;
                    r.getClass();
                    TaskSource taskSource = new TaskSource();
                    DirectDispatcher directDispatcher = new DirectDispatcher(executor, taskSource);
                    r.completion.addOnCompleteListener(directDispatcher);
                    r.start();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException();
        }
    }
}
