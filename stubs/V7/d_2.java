// Stand-in for kotlinx.serialization.json.JsonArrayBuilder under the short name V7.d_2 (R8 names): the field a
// is the content list, a(element) = add.
package V7;

import java.util.ArrayList;
import kotlinx.serialization.json.JsonElement;

public final class d_2 {
    public final ArrayList<JsonElement> a = new ArrayList<>();

    public boolean a(JsonElement element) {
        a.add(element);
        return true;
    }
}
