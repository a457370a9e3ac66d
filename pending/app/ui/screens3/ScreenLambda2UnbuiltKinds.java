package app.ui.screens3;

import androidx.glance.appwidget.protobuf.ChipsKt;
import app.ui.forge.ForgeComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.atlas.AtlasScreenKt;
import app.dashboard.EvolutionAchievement;
import app.ui.components.DictateScreenKt;
import compose.canvas.Color2;
import global.tar.greatsage.data.SystemsRepo;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lists.ListUtils;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Kept outside the build (this file stays in pending/). These are ScreenLambda2's kinds 1, 2, 4, 6 and 9: the
 * restarts of composables missing from the tree (ListUtils.showRepoScreen, DictateScreenKt.hourStepper,
 * ListUtils.showItemList, ForgeComposables.RoundGlass, ChipsKt.Chips; kind 3, AtlasScreenKt.Segments, and the
 * default, kind 11, DictateScreenKt.showAchievementEarnedOverlay, are in ScreenLambda2). A restart lambda is built only by the composable it re-invokes, and nothing in the tree constructs
 * ScreenLambda2 with these kinds (its only constructions are KugiriActivityKt's kind 7 and SkillsKt.SkillTile's
 * kind 5). They are kept here, with the two imports only they use, and go back into its switch once those
 * composables are written.
 */
final class ScreenLambda2UnbuiltKinds {
   public final int kind;
   public final Object primary;
   public final Object secondary;
   public final Object content;
   public final int firstInt;
   public final int secondInt;

   ScreenLambda2UnbuiltKinds(ScreenLambda2 lambda) {
      this.kind = lambda.kind;
      this.primary = lambda.primary;
      this.secondary = lambda.secondary;
      this.content = lambda.content;
      this.firstInt = lambda.firstInt;
      this.secondInt = lambda.secondInt;
   }

   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      switch(this.kind) {
      case 1:
         ListUtils.showRepoScreen((SystemsRepo)this.secondary, (Function0)this.content, (String)this.primary, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      case 2:
         DictateScreenKt.hourStepper((String)this.primary, this.firstInt, (Function0)this.secondary, (Function0)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      case 4:
         ListUtils.showItemList((ArrayList)this.secondary, this.firstInt, (String)this.primary, (Function1)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
         return Unit.INSTANCE;
      case 6:
         ForgeComposables.RoundGlass((Color2)this.primary, (Function0)this.secondary, (ComposableLambda)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      case 9:
         ChipsKt.Chips((List)this.primary, (Modifier)this.secondary, (Shape)this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
         return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }
}
