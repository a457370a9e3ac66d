// Stand-in for kotlin.collections.EmptyMap (package-private in the Kotlin library, so Java cannot name it)
// under the short name j7.z: the read-only empty map, field Q its one instance (the value of emptyMap()).
// It equals every empty map, as EmptyMap does.
package j7;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class z extends AbstractMap<Object, Object> implements java.io.Serializable {
    public static final z Q = new z();

    private z() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }
}
