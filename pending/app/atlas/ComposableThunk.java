package app.atlas;

import androidx.compose.ui.Modifier;

import app.pledge.EdgeEffectState;
import app.pledge.PledgeBucket;
import app.pledge.PledgeRoomKt;

import app.ui.PartnerPanelContent;

import app.ui.forge.ForgeSheetsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lang.Triple;
import app.lang.Unit;

import app.function.Function0;
import app.function.Function2;

/**
 * One class backs four restart lambdas. kind selects which call invoke replays, and each
 * constructor's field layout must match the case that reads it back.
 */
public final class ComposableThunk implements Function2 {
  // Tag values: 0=AtlasEmbed, 1=PhoneRoom, 2=askButton, 3=hero
  public final int kind;

  public final Object first;
  public final Object second;
  public final int index;
  public final int changedBits;  // $changed of the call; for hero a plain int argument
  public final Object third;
  public final int flags;        // $default of the call; for hero its $changed

  // AtlasEmbed constructor
  public ComposableThunk(String s, Modifier w, int i, ChartType sh, int c, int d) {
    this.kind = 0;
    this.first = s;
    this.second = w;
    this.index = i;
    this.changedBits = c;
    this.third = sh;
    this.flags = d;
  }

  // PhoneRoom constructor
  public ComposableThunk(Function0 aura, String alpha, Triple bpm, int today, int c, int d) {
    this.kind = 1;
    this.first = alpha;
    this.second = aura;
    this.index = today;
    this.changedBits = c;
    this.third = bpm;
    this.flags = d;
  }

  // askButton constructor
  public ComposableThunk(String s, int i, Modifier w, Function0 onClick, int c, int d) {
    this.kind = 2;
    this.first = s;
    this.second = w;
    this.index = i;
    this.changedBits = c;
    this.third = onClick;
    this.flags = d;
  }

  // hero constructor
  public ComposableThunk(EdgeEffectState glow, PledgeBucket pct, int i, int c, Function0 onClick, int d) {
    this.kind = 3;
    this.first = glow;
    this.second = pct;
    this.index = i;
    this.changedBits = c;
    this.third = onClick;
    this.flags = d;
  }

  @Override
  public Object invoke(Object composerArg, Object flagsArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        String s = (String) first;
        Modifier w = (Modifier) second;
        int idx = index;
        ChartType sh = (ChartType) third;
        int fl = flags;
  AtlasScreenKt.AtlasEmbed(s, w, idx, sh, composer, updated, fl);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Function0 aura = (Function0) second;
        String al = (String) first;
        Triple bpm = (Triple) third;
        int today = index;
        int fl = flags;
  PartnerPanelContent.PhoneRoom(aura, al, bpm, today, composer, updated, fl);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        String s = (String) first;
        Modifier w = (Modifier) second;
        int i = index;
        Function0 onClick = (Function0) third;
        int fl = flags;
  ForgeSheetsKt.askButton(s, i, w, onClick, composer, updated, fl);
        return Unit.INSTANCE;
      }
      // Handles kind 3, and also any other value not matched above.
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        EdgeEffectState glow = (EdgeEffectState) first;
        PledgeBucket pct = (PledgeBucket) second;
        int i = index;
        int changed = changedBits;
        Function0 arg = (Function0) third;
  PledgeRoomKt.hero(glow, pct, i, changed, arg, composer, updated);
        return Unit.INSTANCE;
      }
    }
  }
}
