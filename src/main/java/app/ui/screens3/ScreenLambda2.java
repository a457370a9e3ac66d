/*
 * Implements a Function2 that calls one of several composables again with stored arguments, chosen
 * by kind. This is the form Compose uses to restart a composable from its recompose scope. The
 * constructors fill the same six fields in different orders, and three of them fix the kind: 1, 4
 * or 11. invoke casts the fields to each target's parameter types and ORs 1 into the stored
 * changed flags before passing them through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.atlas.AtlasScreenKt;
import app.dashboard.EvolutionAchievement;
import androidx.compose.ui.Modifier;
import app.mast.MastParts;
import app.music.MusicRoomKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components.DictateScreenKt;
import app.ui.evolution.Skill;
import app.ui.evolution.SkillsKt;
import app.worry.Kugiri;
import app.worry.KugiriActivityKt;
import compose.canvas.Color2;
import global.tar.greatsage.data.SystemsRepo;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lists.ListUtils;
import androidx.compose.ui.graphics.Shape;

import java.util.ArrayList;
import java.util.List;

public final class ScreenLambda2 implements Function2 {
   /**
    * Selects the branch in invoke. Any value without its own case, 11 among them, goes to the
    * default branch.
    */
   public final int kind;
   public final Object primary;
   /**
    * Its role depends on kind. For kinds 0, 8 and 10 it is the changed flags, and secondInt
    * follows unchanged. For kinds 3, 5, 7 and the default it is a plain argument, and secondInt
    * carries the changed flags.
    */
   public final int firstInt;
   public final Object secondary;
   public final Object content;
   public final int secondInt;

   public ScreenLambda2(int firstInt, int secondInt, int kind, Function content, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.firstInt = firstInt;
      this.secondary = secondary;
      this.content = content;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 1, with the title in primary, the repo in secondary and the click action in
    * content.
    */
   public ScreenLambda2(SystemsRepo repo, Function0 onClick, String title, int firstInt, int secondInt) {
      this.kind = 1;
      this.secondary = repo;
      this.content = onClick;
      this.primary = title;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   public ScreenLambda2(Object primary, Object secondary, Object content, int firstInt, int secondInt, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.content = content;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 11, which reaches the default branch and shows the achievement-earned overlay with
    * exactly these four values.
    */
   public ScreenLambda2(String title, String subtitle, int firstInt, EvolutionAchievement achievement, int secondInt) {
      this.kind = 11;
      this.primary = title;
      this.secondary = subtitle;
      this.firstInt = firstInt;
      this.content = achievement;
      this.secondInt = secondInt;
   }

   /**
    * Fixes kind 4, with the items in secondary, the title in primary and the select callback in
    * content.
    */
   public ScreenLambda2(ArrayList items, int firstInt, String title, Function1 onSelect, int secondInt) {
      this.kind = 4;
      this.secondary = items;
      this.firstInt = firstInt;
      this.primary = title;
      this.content = onSelect;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      switch(this.kind) {
      case 0:
         // ORing in 1 sets the lowest, force bit, so the restarted call recomposes instead of
         // skipping.
         SettingsScreenKt.SettingsSection((String)this.primary, (String)this.secondary, (ComposableLambda)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      case 3:
         AtlasScreenKt.Segments((ArrayList)this.primary, this.firstInt, (Modifier)this.secondary, (Function1)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      case 5:
         SkillsKt.SkillTile((Skill)this.primary, this.firstInt, (Modifier)this.secondary, (Function1)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      case 7:
         // For kind 7, content holds a boxed Long, and the cast unboxes it to match
         // kugiriCountdown's parameter.
         KugiriActivityKt.kugiriCountdown((Kugiri)this.primary, (Function0)this.secondary, (Long)this.content, this.firstInt, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      case 8:
         MastParts.Tap((Modifier)this.primary, (Function0)this.secondary, (ComposableLambda)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      case 10:
         MusicRoomKt.Chip((String)this.primary, (ImageVector)this.secondary, (Function2)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      default:
         DictateScreenKt.showAchievementEarnedOverlay((String)this.primary, (String)this.secondary, this.firstInt, (EvolutionAchievement)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      }
   }
}
