package app.ui.screens3;

import app.overlay.NotificationServiceCompanion;
import global.tar.greatsage.service.SageNotificationListenerService;

import java.util.Map;

/**
 * Kept outside the build (this file stays in pending/). This is CanvasDrawLambda's default branch: the
 * notification listener's retention test (an entry older than SageNotificationListenerService.retentionMs, the
 * long field being the current time), reading the missing SageNotificationListenerService and its companion,
 * which stand nowhere in the tree (no such service in the manifest or the code). Nothing in the tree constructs
 * CanvasDrawLambda with a kind that reaches this branch (its only construction, DictatePillContent's, is kind 8).
 * Kept here; it goes back into its switch once the service is there.
 */
final class CanvasDrawLambdaUnbuiltKinds {
    public final long color;
    public final Object payload;

    CanvasDrawLambdaUnbuiltKinds(long color, Object payload) {
        this.color = color;
        this.payload = payload;
    }

    public final Object invoke(Object obj) {
        long color = this.color;
        Object obj3 = this.payload;
        switch (0) {
            default: {
                Map.Entry entry = (Map.Entry) obj;
                NotificationServiceCompanion companion = SageNotificationListenerService.Companion;
                // True when the entry is older than the service's retention window.
                return color - ((Number) entry.getValue()).longValue() > ((SageNotificationListenerService) obj3).retentionMs;
            }
        }
    }
}
