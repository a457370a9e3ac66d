// Stands in for: app.chart.ArtImageKt.lazyList, the compiled form (composer, changed and defaults masks) of the
// app's LazyColumn (ArtImageKt.lazyColumn) as the Kotlin files written in compiled form call it (ScreenLambda3's
// change list). Kotlin cannot pass a composer to a composable; Java can, so the member hands on to the compiled form.
package compat.compose.kt;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LazyLists {
    private LazyLists() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void lazyList(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        app.chart.ArtImageKt.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
            horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
