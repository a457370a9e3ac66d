/*
 * Renders one text-taking composable chosen by kind, as a two-argument callback that receives the
 * Composer and an Integer. Every branch sets the lowest bit of changedBits, passes the result
 * through updateChangedFlags and calls its composable with the stored text. The Integer is only
 * dereferenced, so a null one throws. Kinds 0 to 28 name their targets in the switch, and every
 * other value falls to the default.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import app.ui.screens2.ScreenComposables;
import app.ui.screens.TaskScreenKt;
import app.ui.compose.UiHelpers;
import app.tls.ComposeHelpers;
import app.ui.evolution.EvolutionScreens;
import app.ui.evolution.SkillsKt;
import app.ui.forge.ForgeGlassKt;
import app.ui.ext.ModifierExt;
import app.pledge.PledgeRoomKt;
import app.reader.LibraryScreenKt;
import app.mast.MastHomeKt;
import app.meetings.MeetingsScreenKt;
import app.animation.ReliquaryScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    /**
     * Fixed per instance by the constructor's third argument: values 0 to 28 pick a named case,
     * and any other value picks the default.
     */
    public final int kind;
    /**
     * The changed mask for the wrapped composable. Each call ORs in 1, so a mask of 6 becomes 7
     * before updateChangedFlags.
     */
    public final int changedBits;
    /**
     * The only content argument, passed as given to whichever composable the kind selects.
     */
    public final String text;

    /**
     * The argument order is text, mask, kind: the int in the middle is changedBits, not the kind.
     */
    public TextContentLambda(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        Integer num = (Integer) o2;
        switch (this.kind) {
            case 0:
                // intValue only unboxes the Integer, which throws if it is null; the number itself
                // is never used.
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The ArtImageKt calls take the Composer and mask before the text. Kinds 6 to 9,
                // 14, 15, 23 and 28 take the text first, so each call's argument order has to be
                // kept when a kind is added or edited.
                ArtImageKt.artLabel(composer, updateChangedFlags, this.text);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ArtImageKt.artCaption(composer, updateChangedFlags2, this.text);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ArtImageKt.artBadge(composer, updateChangedFlags3, this.text);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ScreenComposables.metaChip(composer, updateChangedFlags4, this.text);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 uses getClass instead of intValue for the null check; both throw on a
                // null Integer.
                num.getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // ChatComponents, CodingSessionKt, EngineRoomScreenKt, VoicePickerKt and
                // VoiceComposables2 are used without imports, so they resolve from this same
                // package.
                ChatComponents.toolStatusIndicator(composer, updateChangedFlags5, this.text);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ChatComponents.runningToolOrb(composer, updateChangedFlags6, this.text);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CodingSessionKt.LangBadge(this.text, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CodingSessionKt.HintLine(this.text, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EngineRoomScreenKt.muted(this.text, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EngineRoomScreenKt.label(this.text, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeHelpers.Pill(composer, updateChangedFlags11, this.text);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                UiHelpers.SectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TaskScreenKt.SheetTitle(composer, updateChangedFlags12, this.text);
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                ScreenComposables.recordingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                VoicePickerKt.drawCaption(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                VoiceComposables2.UserAvatar(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                SkillsKt.showEmptyLine(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ArtImageKt.artTitle(composer, updateChangedFlags13, this.text);
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EvolutionScreens.stamp(composer, updateChangedFlags14, this.text);
                return Unit.INSTANCE;
            case 19:
                // Here the mask is computed before the null check, so a null Integer still throws,
                // but only after updateChangedFlags has run.
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                num.getClass();
                ForgeGlassKt.glassNote(composer, updateChangedFlags15, this.text);
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ForgeGlassKt.summaryText(composer, updateChangedFlags16, this.text);
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                ModifierExt.extLabel(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ModifierExt.extNote(composer, updateChangedFlags17, this.text);
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                PledgeRoomKt.SectionLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                // writingPagesDesk and pageTitle (kinds 24 and 25) both come from LibraryScreenKt
                // and take the text last.
                LibraryScreenKt.writingPagesDesk(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                LibraryScreenKt.pageTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MastHomeKt.sideChip(composer, updateChangedFlags18, this.text);
                return Unit.INSTANCE;
            // Kinds 26 and 27 make the same call, so either value renders sideChip with this text.
            case 27:
                num.intValue();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MastHomeKt.sideChip(composer, updateChangedFlags19, this.text);
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                MeetingsScreenKt.CallRecording(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // Catches kind 29 and any other unlisted value, including negative ones, and draws the
            // text with ReliquaryScreen.Words.
            default:
                num.intValue();
                ReliquaryScreen.Words(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.text);
                return Unit.INSTANCE;
        }
    }
}
