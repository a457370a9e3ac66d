/*
 * Re-invokes AtlasRoom with twelve stored arguments and the composer it receives, serving as a
 * restart lambda that Compose can call to recompose that panel later. Both $changed words are
 * captured at construction and recomputed through updateChangedFlags on each call; the integer
 * argument of invoke is read but not used.
 */
package app.atlas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AtlasPanelRenderer implements Function2 {
  public final List items;
  public final int selectedIndex;
  public final AtlasSeries state;
  public final ChartType style;
  public final PaletteProvider colors;
  public final boolean enabled;
  public final String title;
  public final Function1 onSelect;
  public final Function1 onDrag;
  public final Function1 onChange;
  public final Integer badge;
  public final boolean compact;
  /**
   * First $changed word of the original AtlasRoom call, covering its leading parameters.
   */
  public final int changedFlags;
  /**
   * Second $changed word, covering the parameters that did not fit in the first.
   */
  public final int changedFlagsNext;

  public AtlasPanelRenderer(List items,
			    int selectedIndex,
			    AtlasSeries state,
			    ChartType style,
			    PaletteProvider colors,
			    boolean enabled,
			    String title,
			    Function1 onSelect,
			    Function1 onDrag,
			    Function1 onChange,
			    Integer badge,
			    boolean compact,
			    int changedFlags,
			    int changedFlagsNext) {
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.state = state;
    this.style = style;
    this.colors = colors;
    this.enabled = enabled;
    this.title = title;
    this.onSelect = onSelect;
    this.onDrag = onDrag;
    this.onChange = onChange;
    this.badge = badge;
    this.compact = compact;
    this.changedFlags = changedFlags;
    this.changedFlagsNext = changedFlagsNext;
  }

  @Override
  public Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) flagsArg).intValue();
    // Only the first word gets bit 0 set before recomputation; the second is recomputed as it was
    // stored.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    int updatedFlagsNext = RecomposeScopeImplKt.updateChangedFlags(changedFlagsNext);
    AtlasScreenKt.AtlasRoom(items, selectedIndex, state, style, colors, enabled, title, onSelect, onDrag, onChange, badge, compact, composer, updatedFlags, updatedFlagsNext);
    return Unit.INSTANCE;
  }
}
