/*
 * Opens the "url" string of a JSON object by firing an ACTION_VIEW intent when invoked as a
 * no-argument callback.
 */
package app.ui.components3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the "url" field of a JSON block in a viewer activity. */
public final class UrlOpener implements Function0 {
    /**
     * Records which constructor built the object: 0 for the context-first one and 1 for the one
     * taking a ColumnScope. Both values lead to the same steps in invoke.
     */
    public final int variant;
    public final kotlinx.serialization.json.JsonObject data;
    public final Context context;

    public UrlOpener(Context context, kotlinx.serialization.json.JsonObject data) {
        variant = 0;
        this.data = data;
        this.context = context;
    }

    public UrlOpener(kotlinx.serialization.json.JsonObject data, androidx.compose.foundation.layout.ColumnScope scope, Context context) {
        variant = 1;
        this.data = data;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Context context = this.context;
                    // A null result from stringField skips the launch, and the callback just
                    // returns Unit.
                    String url = IcarusCardsKt.stringField(data, "url");
                    if (url != null) {
                        try {
                            // Any failure starting the activity, such as no app able to handle the
                            // link, is swallowed, so the callback still returns Unit normally.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Throwable e) {
                            // No activity can handle the link.
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = this.context;
                    String url = IcarusCardsKt.stringField(data, "url");
                    if (url != null) {
                        try {
                            // Same launch as the first branch: a failure here is swallowed too,
                            // and the callback still returns Unit.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Throwable e) {
                            // No activity can handle the link.
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
