/*
 * Compose restart callback that can re-run any one of twenty-eight composable calls, chosen by
 * kind, from three untyped slots captured at construction. Each branch casts first, second and
 * third to the types its target expects. It passes the stored changed bits, with the lowest bit
 * set, through updateChangedFlags. The int handed to invoke is never read, and every branch
 * returns Unit.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.glance.appwidget.protobuf.a0_2;

import app.animation.ReliquaryScreen;
import app.animation.Satchel;
import app.coach.PermissiveStageKt;
import androidx.compose.ui.Modifier;
import app.mast.HoldInfo;
import app.mast.MastHoldKt;
import app.mast.MastScreenKt;
import app.mast.PositionsBundle;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.music.MusicRoomKt;
import app.music.MusicScreenKt;
import app.music.Playlist;
import app.music.Song;
import app.overlay.GlanceData;
import app.overlay.QuickStartKt;
import app.scene3.GlassState;
import app.scene3.SnowStation;
import app.tls.UiHelpersKt;
import app.ui.PartnerPanelContent;
import app.ui.components3.AssistantState2;
import app.ui.components3.NavBarComponents;
import app.ui.components3.ToolCardsKt;
import app.ui2.SnowballScreenKt;
import app.walk.map.WalkFix;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;
import app.compose.util.RebuildScreenKt;
import app.result2.ImageRef;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shape;

import global.tar.greatsage.data.ChestState;
import global.tar.greatsage.data.FlashOverview;
import global.tar.greatsage.data.MastStore;
import global.tar.greatsage.data.PermissiveCue;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.WagerState;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScreenComposable implements Function2 {
   /**
    * Selects the branch in invoke. Values outside 0 to 26 go to the Macro branch.
    */
   public final int kind;
   /**
    * The three slots have no fixed type; their meaning is set by kind. A value of the wrong class
    * fails with ClassCastException only when invoke casts it, not at construction, and null passes
    * every cast.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Changed bits from the original call. invoke ORs in 1 before updateChangedFlags, so 4 becomes
    * 5.
    */
   public final int changed;

   /**
    * General constructor for every kind. changed and kind come first here, while the two typed
    * constructors take changed last.
    */
   public ScreenComposable(int changed, int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fixes kind 4. It stores the label in first and the trade in second, the reverse of the
    * parameter order, which matches the casts in the kind 4 branch.
    */
   public ScreenComposable(MastStore.Trade trade, String label, Function1 onChange, int changed) {
      this.kind = 4;
      this.second = trade;
      this.first = label;
      this.third = onChange;
      this.changed = changed;
   }

   /**
    * Fixes kind 0. onClick is cast to FunctionReferenceImpl here, so a Function0 of any other
    * class fails at construction rather than in invoke.
    */
   public ScreenComposable(String title, Function0 onClick, ComposableLambda content, int changed) {
      this.kind = 0;
      this.first = title;
      this.second = (FunctionReferenceImpl)onClick;
      this.third = content;
      this.changed = changed;
   }

   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0:
            PartnerPanelContent.headGlyph(
               (String)this.first,
               (Function0)this.second,
               (ComposableLambda)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 1:
            PartnerPanelContent.renderPanelHead(
               (PartnerView)this.first, (MarkerLayer)this.second, (Function2)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 2:
            MastHoldKt.LockCard(
               (HoldInfo)this.first,
               (ZonedDateTime)this.second,
               (Function2)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 3 and 4 both take a Trade, but kind 3 reads it from first while kind 4 reads it
         // from second.
         case 3:
            PositionsBundle.positionCard(
               (MastStore.Trade)this.first, (Function1)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 4:
            MastScreenKt.modifySheet(
               (MastStore.Trade)this.second, (String)this.first, (Function1)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kind 5 expects a List and two Meeting values. Null meetings pass the casts and reach
         // MeetingsScreen as null.
         case 5:
            MeetingsScreenKt.MeetingsScreen(
               (List)this.first, (Meeting)this.second, (Meeting)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 6 to 8 call members of a0_2. Kind 6 needs a List, a Function1 and a Function0;
         // kind 7 a Playlist, a Modifier and a Function0; kind 8 a Song and two Function0 values.
         case 6:
            a0_2.G(
               (List)this.first,
               (Function1)this.second,
               (Function0)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 7:
            a0_2.E(
               (Playlist)this.first, (Modifier)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 8:
            a0_2.H(
               (Song)this.first, (Function0)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 9 and 10 both take a Song in first, but 9 needs a Modifier and a Shape after it,
         // while 10 needs a Function0 and a Function1.
         case 9:
            MusicRoomKt.SongCover(
               (Song)this.first, (Modifier)this.second, (Shape)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 10:
            MusicScreenKt.renameSheet(
               (Song)this.first, (Function0)this.second, (Function1)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 11:
            MusicScreenKt.newPlaylistSheet(
               (List)this.first, (Function0)this.second, (Function2)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kind 12 pairs a SnowStation with a GlassState; the third slot holds the Function0
         // callback.
         case 12:
            SnowballScreenKt.placeCard(
               (SnowStation)this.first, (GlassState)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 13 and 14 both take a Modifier in second. They differ in the first slot's type
         // and in whether third is a Function1 or a Function0.
         case 13:
            UiHelpersKt.SatchelCard(
               (Satchel)this.first, (Modifier)this.second, (Function1)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 14:
            ReliquaryScreen.ThingTile(
               (RelicEntry)this.first, (Modifier)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // The third slot must hold a boxed java.lang.Float. A Double there throws
         // ClassCastException even for the same number, such as 0.5 stored as a Double.
         case 15:
            ReliquaryScreen.CurseArrival(
               (RelicEntry)this.first, (Function0)this.second, (Float)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 16 and 17 share a ChestState first and a Function0 second. Kind 16 expects a
         // second Function0, while 17 expects a Float, as in kind 15.
         case 16:
            ReliquaryScreen.ChestModal(
               (ChestState)this.first, (Function0)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 17:
            ReliquaryScreen.ChestOpening(
               (ChestState)this.first,
               (Function0)this.second,
               (Float)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 18:
            ReliquaryScreen.WagerModal(
               (WagerState)this.first,
               (Function0)this.second,
               (Function1)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kind 19 needs a boxed Integer in second and a Modifier in third.
         case 19:
            PermissiveStageKt.coachMoment(
               (PermissiveCue)this.first, (Integer)this.second, (Modifier)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kind 20 needs a boxed Long in third. An Integer such as 42 stored there fails the cast,
         // since casting a box does not widen it.
         case 20:
            WalkScreenKt.WalkScreen(
               (WalkState)this.first,
               (Function0)this.second,
               (Long)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 21 and 22 also read a WalkState from first. Kind 21 adds a WalkFix and a
         // Modifier; kind 22 adds two Function0 callbacks.
         case 21:
            WalkScreenKt.StatusCapsule(
               (WalkState)this.first, (WalkFix)this.second, (Modifier)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 22:
            WalkScreenKt.FailedSheet(
               (WalkState)this.first, (Function0)this.second, (Function0)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Kinds 23 and 24 target QuickStartKt. Kind 23 takes GlanceData with a Function0 and a
         // Function1; kind 24 takes a FlashOverview, a List and a Function2.
         case 23:
            QuickStartKt.GlancePage(
               (GlanceData)this.first,
               (Function0)this.second,
               (Function1)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 24:
            QuickStartKt.CardsPage(
               (FlashOverview)this.first, (List)this.second, (Function2)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 25:
            RebuildScreenKt.chatImage(
               (String)this.first, (Modifier)this.second, (ImageRef)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         case 26:
            NavBarComponents.voiceOrb(
               (Color2)this.first,
               (AssistantState2)this.second,
               (Function0)this.third,
               (Composer)composer,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
         // Every kind not matched above lands here, so 27, 99 or -1 all need a String and two
         // boxed Double values. A Float in either number slot fails the cast.
         default:
            ToolCardsKt.Macro(
               (String)this.first, (Double)this.second, (Double)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
            );
            return Unit.INSTANCE;
      }
   }
}
