// Stand-in for an R8-merged holder under the short name P0.c_2: F(seed) = kotlin.random.Random(seed)
// (kotlin.random.RandomKt), the repeatable generator of that seed, as an A7.e_2; n(block) = kotlinx.serialization
// Json { block } (JsonKt.Json(Json.Default, block)), the configured Json instance.
package P0;

import kotlin.jvm.functions.Function1;
import kotlin.random.RandomKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class c_2 {
    private c_2() {
    }

    public static A7.e_2 F(int seed) {
        return new A7.e_2(RandomKt.Random(seed));
    }

    public static Json n(Function1<? super JsonBuilder, kotlin.Unit> block) {
        return JsonKt.Json(Json.Default, block);
    }
}
