// Stand-in for kotlin.collections.EmptyList under the short name j7.x_2: the empty, read-only list; the field Q
// is the instance.
package j7;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public class x_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final x_2 Q = new x_2();

    protected x_2() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
