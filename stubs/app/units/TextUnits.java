// Stands in for androidx.compose.ui.unit.TextUnitKt (pack) under the invented name app.units.TextUnits
// (app.typography.TextUnits, sizes.TextUnits and units.TextUnits are pointed here). A TextUnit is
// handed back as the packed long the Java passes around.
package app.units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {
    }

    public static long pack(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    public static long packed(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }
}
