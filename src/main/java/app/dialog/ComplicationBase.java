package app.dialog;

import app.code.ui.PixelCanvas;
import app.scene.DrawOps;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import app.util.Pair2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared state for the daily complications: a list of (key, flag) entries plus a key that is
 * turned into an entry on the next render.
 */
public abstract class ComplicationBase implements DrawOps {
  // Drawing callbacks that complications ignore.

  @Override
  public final void moveTo(double x, double y, double width) {}

  @Override
  public final void setWidth(double width) {}

  @Override
  public final void quadTo(double c1x, double c1y, double x) {}

  @Override
  public final void curveTo(double c1x, double c1y, double c2x, double c2y, double x) {}

  @Override
  public final void addArc(double left, double top, double sweep) {}

  @Override
  public final void addCurve(double cubic0, double cubic1, double cubic2) {}

  @Override
  public final void setAlpha(double alpha) {}

  public abstract String getUnit();

  public abstract String getDescription();

  /** Entries of (key, flag) pairs. */
  public volatile List items = CollectionsKt.emptyList();

  public volatile String label;

  /** The day's pilgrimage kind (QuestStateUpdater: "body", "deep", ...), which the scenes' figure wears. */
  public volatile String title;

  public volatile String pendingKey;

  private static final AtomicReferenceFieldUpdater<ComplicationBase, String> PENDING_KEY =
      AtomicReferenceFieldUpdater.newUpdater(ComplicationBase.class, String.class, "pendingKey");

  public volatile Pair2<String, Double> pendingEntry;

  public volatile String statKey = "strength";

  public volatile int minCount = 1;

  @Override
  public final void render(PixelCanvas fb, double cameraX, double cameraY, Double currentColor) {
    // Take and clear the volatile in one step so the null check and the stored pair see the same
    // key and each key turns into one entry only.
    String key = PENDING_KEY.getAndSet(this, null);
    if (key != null) {
      // The entry pairs the key with the cameraX of the render that picked it up, not the one that
      // set it.
      pendingEntry = new Pair2<>(key, cameraX);
    }
    drawContent(fb, cameraX, cameraY);
  }

  public abstract void drawContent(PixelCanvas fb, double cameraX, double cameraY);

  /** Counts the entries whose flag is set. */
  public final int countActive() {
    int n = 0;
    // items must hold Pairs whose second value is a Boolean; a null flag fails on unboxing.
    for (Pair2<?, ?> it : (Collection<Pair2<?, ?>>) items) {
      // The counter wrapping past Integer.MAX_VALUE throws instead of returning a negative count.
      if ((Boolean) it.getSecond() && ++n < 0) {
        CollectionsKt.throwCountOverflow();
      }
    }
    return n;
  }

  /** True when there is at least one entry and every entry is flagged. */
  public final boolean isComplete() {
    // An empty list counts as incomplete, even though zero flagged equals zero entries.
    return ((List<?>) items).size() > 0 && countActive() == ((List<?>) items).size();
  }

  /** Index of the entry with the given key, or -1. */
  public final int indexOfKey(String key) {
    int i = 0;
    for (Pair2<?, ?> it : (List<Pair2<?, ?>>) items) {
      // With duplicate keys the first match wins; a null key matches a null first value.
      if (Intrinsics.areEqual(it.getFirst(), key)) return i;
      i++;
    }
    return -1;
  }
}
