/*
 * Composes an opened news island by filling the three slots of FlowBodyKt.islandOpen with
 * remembered lambdas built from the news fields it was constructed with. All fields are final, so
 * different news needs a new instance.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SageNewsLambda implements Function2 {
    public final ComposableLambda content;
    public final String meta;
    public final String source;
    public final List tags;
    public final String subtitle;
    public final String title;
    public final long timestamp;
    public final String fallback;

    public SageNewsLambda(ComposableLambda content, String title, String subtitle, long timestamp, String fallback, String meta, String source, List tags) {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.fallback = fallback;
        this.meta = meta;
        this.source = source;
        this.tags = tags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Composes unless the low two changed bits equal 2 and the composer allows skipping; in
        // that case skipToGroupEnd keeps the previous output.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2071390853, changed, -1, "global.tar.greatsage.ui.island.SageIsland.news.<anonymous> (SageIsland.kt:224)");
            }
            // The order of slots matters: ScreenLambda gets content and title, NewsCompose gets
            // subtitle, timestamp and fallback, and ScreenLambda2 gets meta, source, tags and
            // fallback. rememberComposableLambda keeps each lambda across recompositions under its
            // key.
            FlowBodyKt.islandOpen((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1743892871, true, new ScreenLambda(1, this.content, this.title), composer, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(375158104, true, new NewsCompose(this.subtitle, this.timestamp, 1, this.fallback), composer, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1800758217, true, new ScreenLambda2(this.meta, this.source, this.tags, this.fallback), composer, 54), composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
