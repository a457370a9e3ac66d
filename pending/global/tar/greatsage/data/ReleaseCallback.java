/*
 * Adapts a one-argument callback into a call on one of three progress handlers, picked by the kind
 * fixed at construction.
 */
package global.tar.greatsage.data;

import kotlin.jvm.functions.Function1;

// Forwards a progress value to the release handler selected by kind.
public final class ReleaseCallback implements Function1 {
    public final int kind;
    public final AppUpdater.Release release;

    public ReleaseCallback(AppUpdater.Release release, int kind) {
        this.kind = kind;
        this.release = release;
    }

    @Override
    public final Object invoke(Object o) {
        int i = kind;
        // The argument is unboxed as a Float, so any other type fails with ClassCastException and
        // null fails with NullPointerException.
        float floatValue = (Float) o;
        AppUpdater.Release release = this.release;
        switch (i) {
            case 0:
                return AppUpdater$applyPatch$2.reportProgress(release, floatValue);
            case 1:
                return AppUpdater$startDownload$1.reportProgress(release, floatValue);
            default:
                return AppUpdater$startDownload$1.reportPatchProgress(release, floatValue);
        }
    }
}
