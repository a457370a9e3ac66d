package widgets;

import app.island.FlowBodyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;

import java.util.Locale;

/**
 * Used by the island faces, island.ArtStyle: the label of one entry of a card's list, as the face joins
 * them with " · " under its figure. Kind 2 is a spending category of the "expenses" card ("cats": its name,
 * first letter raised, and its dollars, e.g. "Food $120"); kind 3 is a bill of the "bills" card ("items":
 * its name and when it falls due from its days, "Rent today", "Gym tomorrow", "Phone in 5d"). An entry with
 * no name shows the figure alone.
 */
public final class LabelFormatter implements Function1 {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    private static String name(JsonObject entry) {
        String name = FlowBodyKt.getJsonString(entry, "name");
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
    }

    private static String join(String name, String figure) {
        return name.isEmpty() ? figure : name + " " + figure;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObject entry = (JsonObject) obj;
        switch (this.kind) {
            case 2: {
                Double usd = FlowBodyKt.getJsonDouble(entry, "usd");
                return join(name(entry), String.format(Locale.US, "$%,.0f", usd != null ? usd.doubleValue() : 0.0));
            }
            default: {
                Double daysValue = FlowBodyKt.getJsonDouble(entry, "days");
                int days = daysValue != null ? (int) daysValue.doubleValue() : 0;
                String due = days <= 0 ? "today" : days == 1 ? "tomorrow" : "in " + days + "d";
                return join(name(entry), due);
            }
        }
    }
}
