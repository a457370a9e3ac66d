/*
 * Implements ImageHandle in one of two modes, chosen by the constructor. It either wraps another
 * handle and forwards to it, or holds a plain label and a metadata string with fixed fallbacks.
 * The label field holds either the String label or the delegate, and meta holds either a String or
 * a StatsMeta, so each getter checks the runtime type to pick its path.
 */
package app.ui.screens3;

import stats.ImageHandle;
import stats.StatsMeta;
import stats.StatsSource;
import stats.StatsState;
import stats.StatsType;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackStats implements ImageHandle {
    public final long fallbackTimestamp;
    public final Object label;
    public final Object meta;

    public FallbackStats(String str, String meta, long j) {
        Intrinsics.checkNotNullParameter(str, "label");
        this.label = str;
        this.meta = meta;
        this.fallbackTimestamp = j;
    }

    public FallbackStats(ImageHandle delegate, StatsMeta meta, long j) {
        this.label = delegate;
        this.meta = meta;
        this.fallbackTimestamp = j;
    }

    @Override
    public StatsMeta getMeta() {
        return this.meta instanceof String ? new StatsMeta((String) this.meta) : (StatsMeta) this.meta;
    }

    /**
     * Valid only for the label constructor; when a delegate is stored, the cast throws
     * ClassCastException.
     */
    public String getLabel() {
        return (String) this.label;
    }

    @Override
    public StatsType getType() {
        ImageHandle delegate = this.label instanceof ImageHandle ? (ImageHandle) this.label : null;
        return delegate != null ? delegate.getType() : StatsType.UNKNOWN;
    }

    @Override
    public long getTimestamp() {
        // The delegate's timestamp wins. Otherwise the stored value is used, unless it is -1,
        // which stands for none and makes this throw.
        ImageHandle delegate = this.label instanceof ImageHandle ? (ImageHandle) this.label : null;
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        long j = this.fallbackTimestamp;
        if (j != -1) {
            return j;
        }
        throw new IllegalStateException("No timestamp is available.");
    }

    @Override
    public int getPriority() {
        ImageHandle delegate = this.label instanceof ImageHandle ? (ImageHandle) this.label : null;
        // Without a delegate the priority is 1, and type, source and state report UNKNOWN.
        return delegate != null ? delegate.getPriority() : 1;
    }

    @Override
    public StatsSource getSource() {
        ImageHandle delegate = this.label instanceof ImageHandle ? (ImageHandle) this.label : null;
        return delegate != null ? delegate.getSource() : StatsSource.UNKNOWN;
    }

    @Override
    public StatsState getState() {
        ImageHandle delegate = this.label instanceof ImageHandle ? (ImageHandle) this.label : null;
        return delegate != null ? delegate.getState() : StatsState.UNKNOWN;
    }
}
