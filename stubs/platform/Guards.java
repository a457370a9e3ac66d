// Stands in for Media3's androidx.media3.common.util.Assertions under the invented name platform.Guards:
// requireTrue is Assertions.checkArgument (IllegalArgumentException when false).
package platform;

import androidx.media3.common.util.Assertions;

public final class Guards {
    private Guards() {
    }

    public static void requireTrue(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
