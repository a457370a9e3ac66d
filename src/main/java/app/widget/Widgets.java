/*
 * Building blocks for Glance widgets drawn with Compose: shared inks, drawable ids, text styles,
 * and one composable per widget layout. Pane and VersePane draw the common full-size box with a
 * drawable background and host a content lambda. People, Rooms and Walk hand their content to
 * Pane. WordCard, WordSquare and WordTower hand theirs to VersePane, which also makes the box
 * start an activity when tapped. Word builds the same box itself. Every composable follows the
 * restart-group pattern: fold argument comparisons into a flags word, skip when nothing changed,
 * and register a restart block at the end.
 */
package app.widget;

import app.animation.ScreenLambda;
import app.coach.ScreenDispatcher;
import app.compose.util.RebuildScreenKt;
import app.island.ComposableWrapperLambda;
import kotlin.Pair;
import app.lists.ListUtils;
import app.modifiers.PaddingModifier;
import app.text.FontStyles;
import app.text.FontWeightValue;
import androidx.glance.text.TextStyle;
import app.tls.UiHelpersKt;
import app.ui.PartnerPanelContent;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.TintColorFilterParams;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.ComposableAdapter;
import app.ui.screens3.ComposeBlocks;
import app.ui.screens3.RecomposeWrapper3;
import app.units.FontRegistry;
import androidx.glance.unit.ColorProvider;
import compose.canvas.Color2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.RowKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import compat.glance.BoxKt;

import global.tar.greatsage.data.SystemQuest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;
import androidx.glance.action.ActionParametersKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class Widgets {

    /**
     * Base ink from Color2.primary. It is the default color for Icon and bodyStyle$default and the
     * ink of Word's text style.
     */
    public static final ColorProvider baseBrush = o2.h_2.a(Color2.primary);
    /**
     * The muted and faint inks pass the primary color through Color2.shade with factors 0.66 and
     * 0.42, so they follow any change to the primary.
     */
    public static final ColorProvider mutedBrush = o2.h_2.a(Color2.shade(Color2.primary, 0.66f));
    public static final ColorProvider faintBrush = o2.h_2.a(Color2.shade(Color2.primary, 0.42f));
    /**
     * Accent ink built from a fixed color value rather than from the primary color.
     */
    public static final ColorProvider accentBrush = o2.h_2.a(ColorKt.Color(4281389400L));
    /** Inks of the rooms header: the title in the base brush, the count line muted. */
    public static final ColorProvider titleInk = baseBrush;
    public static final ColorProvider subtitleInk = mutedBrush;
    /** Inks of the people widget: a person's name in the base brush, the verse caption muted. */
    public static final ColorProvider nameColor = baseBrush;
    public static final ColorProvider captionColor = mutedBrush;
    // drawable resource ids
    public static final List iconResIds = CollectionsKt.listOf(new Integer[]{
            2131231514,
            2131231515,
            2131231516,
            2131231517,
            2131231518,
            2131231519
    });
    /** The same drawables as the backgrounds the people widget's avatars cycle through by name. */
    public static final List avatarBackgrounds = iconResIds;

    /**
     * Draws drawable resource i, padded by i2 on all sides and tinted with colorValue, with no
     * description. i3 carries per-argument change flags in three-bit slots after bit 0. Bit 4 of
     * i4 marks colorValue as omitted, in which case baseBrush is used.
     */
    public static final void Icon(final int i, final int i2, ColorProvider colorValue, Composer composer, final int i3, final int i4) {
        Composer composerImpl;
        ColorProvider colorValue2;
        int i5;
        int i6;
        Composer startRestartGroup = composer.startRestartGroup(-2017603397);
        // A slot left at zero means the caller does not know, so the composer compares: 4 means
        // changed and 2 means the same. A caller that already knows sends its own bits, and the
        // comparison is not made.
        if ((i3 & 6) == 0) {
            i5 = (startRestartGroup.changed(i) ? 4 : 2) | i3;
        } else {
            i5 = i3;
        }
        if ((i3 & 48) == 0) {
            i5 |= startRestartGroup.changed(i2) ? 32 : 16;
        }
        int i7 = i4 & 4;
        // An omitted color counts as unchanged (128) without a comparison, because the default it
        // receives is a constant.
        if ((i3 & 384) == 0) {
            i5 |= (i7 == 0 && startRestartGroup.changedInstance(colorValue)) ? 256 : 128;
        }
        // Mask 147 selects bit 0 and the low bit of each argument slot. A result of 146 means no
        // forced run and every argument unchanged or static, which is the only case in which the
        // body is skipped.
        if ((i5 & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            colorValue2 = colorValue;
            composerImpl = startRestartGroup;
        } else {
            startRestartGroup.startDefaults();
            // Defaults are computed when bit 0 of i3 is clear or the composer reports them
            // invalid. Otherwise the defaults group is skipped and the color passed in is kept.
            if ((i3 & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                if (i7 != 0) {
                    colorValue = baseBrush;
                    // Clearing bits 7 to 9 (mask 896) drops the color's change flags, since the
                    // slot now holds the default rather than the caller's value.
                    i6 = i5 & (-897);
                } else {
                    i6 = i5;
                }
            } else {
                startRestartGroup.skipToGroupEnd();
                if (i7 != 0) {
                    i6 = i5 & (-897);
                } else {
                    i6 = i5;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2017603397, i6, -1, "global.tar.greatsage.widget.Icon (Widgets.kt:65)");
            }
            PartnerPanelContent.image(new AndroidResourceImageProvider(i), null, UiHelpersKt.paddingAll(i2), 0, new ColorFilter(new TintColorFilterParams(colorValue)), startRestartGroup, 32816, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
            colorValue2 = colorValue;
        }
        // endRestartGroup gives null when the group needs no restart. The restart block is built
        // from the color as resolved, together with the caller's original i3 and i4.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SnowballUpdater(i, i2, colorValue2, i3, i4));
        }
    }

    /**
     * Wraps content in a full-size box with a drawable background overlay and an extra padAll of
     * 14, and gives the box no click action. Only the content lambda is compared, by instance.
     */
    public static final void Pane(final ComposableLambda composableLambda, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1330066811);
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(composableLambda) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The body is skipped only when the low two bits equal 2, meaning not forced and the
        // lambda unchanged, and the composer allows skipping.
        if ((i2 & 3) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1330066811, i2, -1, "global.tar.greatsage.widget.Pane (Widgets.kt:57)");
            }
            GlanceModifier provide = androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion).then(e2.c_2.a);
            // The box content is remembered under a fixed key, so the same wrapper instance is
            // reused across recompositions while its captured lambda is updated.
            BoxKt.Box(RebuildScreenKt.padAll(ScreenComposables.overlay(provide.then(PaddingModifier.a(24)), new AndroidResourceImageProvider(2131231520)), 14), null, ComposableLambdaKt.rememberComposableLambda(-2002298663, true, new ComposableWrapperLambda(composableLambda, 2), startRestartGroup, 54), startRestartGroup, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the caller's flags i, not the computed i2.
            endRestartGroup.updateScope(new RecomposeWrapper3(composableLambda, i, 8));
        }
    }

    /**
     * Draws the people list inside Pane. The content lambda captures the local Context,
     * companionHolder and list, and is remembered so later recompositions reuse it.
     */
    public static final void People(final List list, final RoomItem companionHolder, Composer composer, final int i) {
        Composer composerImpl;
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(-602882205);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changedInstance(list) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of the caller's flags selects an identity comparison through changedInstance;
            // otherwise companionHolder is compared by equality through changed.
            i3 |= ((i & 64) == 0 ? startRestartGroup.changed(companionHolder) : startRestartGroup.changedInstance(companionHolder)) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-602882205, i3, -1, "global.tar.greatsage.widget.People (Widgets.kt:198)");
            }
            // Flag 6 marks Pane's lambda argument as static, so Pane's own (i & 6) check is
            // non-zero and it does not compare the lambda again.
            Pane(ComposableLambdaKt.rememberComposableLambda(-1179004008, true, new ComposeBlocks(startRestartGroup.consume(CompositionLocalsKt.getLocalContext()), companionHolder, list, 16), startRestartGroup, 54), startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
        } else {
            composerImpl = startRestartGroup;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenDispatcher with trailing 7 is this composable's restart block; Rooms and Walk
            // use the same class with 6 and 5.
            endRestartGroup.updateScope(new ScreenDispatcher(list, companionHolder, i, 7));
        }
    }

    /**
     * Draws a row of PillLambda content built from str, i and z. The row sits over a drawable
     * background with withPadding of 40 and starts the given Intent, with no extra action
     * parameters, when tapped.
     */
    public static final void Pill(final int i, final String str, final GlanceModifier modifier, final Intent intent, boolean z, Composer composer, final int i2) {
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(326757432);
        if ((i2 & 6) == 0) {
            i3 = (startRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= startRestartGroup.changed(str) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(intent) ? 2048 : 1024;
        }
        // 24576 sets z's slot to static without a comparison, so only i, str, modifier and intent
        // can stop the body from being skipped.
        int i4 = i3 | 24576;
        // Mask 9363 picks bit 0 and the low bit of all five slots; 9362 means none forced and each
        // unchanged or static.
        if ((i4 & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(326757432, i4, -1, "global.tar.greatsage.widget.Pill (Widgets.kt:173)");
            }
            RowKt.Row(ListUtils.withAction(ScreenComposables.overlay(UiHelpersKt.withPadding(modifier, 40), new AndroidResourceImageProvider(2131231523)), StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf())), 1, 1, ComposableLambdaKt.rememberComposableLambda(-11557292, true, new PillLambda(str, i, z), startRestartGroup, 54), startRestartGroup, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // ScreenLambda receives the caller's flags i2, not i4.
            endRestartGroup.updateScope(new ScreenLambda(i, str, modifier, intent, z, i2));
        }
    }

    /**
     * Draws the rooms list inside Pane, handing the content lambda the header pair, the Context,
     * the list and the number of rows that fit.
     */
    public static final void Rooms(final List list, final Pair pair, Composer composer, final int i) {
        Composer composerImpl;
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(240090410);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changedInstance(list) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // The pair is compared by equality through changed, never by identity.
            i3 |= startRestartGroup.changed(pair) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(240090410, i3, -1, "global.tar.greatsage.widget.Rooms (Widgets.kt:83)");
            }
            Context context = startRestartGroup.consume(CompositionLocalsKt.getLocalContext());
            // Here count = (size value − 46) / 44, truncated and kept within 1 to 6. For example,
            // 200 gives 154 / 44 = 3.5, so 3 rows, while 40 gives −0.14, which casts to 0 and is
            // raised to 1.
            int count = RangesKt.coerceIn((int) ((s1.g_2.a(s1.g_2.unbox(startRestartGroup.consume(CompositionLocalsKt.getLocalSize()))) - 46) / 44), 1, 6);
            Pane(ComposableLambdaKt.rememberComposableLambda(280878037, true, new RoomsContentLambda(pair, context, list, count), startRestartGroup, 54), startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
        } else {
            composerImpl = startRestartGroup;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenDispatcher(list, pair, i, 6));
        }
    }

    /**
     * Does the same as Pane, but with caller-chosen padding i in place of 14 and a tap action that
     * starts the activity built by WidgetIntents.buildIntent. WordCard, WordSquare and WordTower
     * pass 18, 14 and 16.
     */
    public static final void VersePane(final SystemQuest systemQuest, final boolean z, final int i, final ComposableLambda composableLambda, Composer composer, final int i2) {
        Composer composerImpl;
        int i4;
        Composer startRestartGroup = composer.startRestartGroup(66621180);
        if ((i2 & 6) == 0) {
            // Bit 8 of the caller's flags selects identity comparison for systemQuest; otherwise
            // changed compares it by equality.
            i4 = (((i2 & 8) == 0 ? startRestartGroup.changed(systemQuest) : startRestartGroup.changedInstance(systemQuest)) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i2 & 48) == 0) {
            i4 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i4 |= startRestartGroup.changed(i) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i4 |= startRestartGroup.changedInstance(composableLambda) ? 2048 : 1024;
        }
        // Mask 1171 selects bit 0 and the low bit of the four slots; 1170 means not forced and all
        // four unchanged or static.
        if ((i4 & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(66621180, i4, -1, "global.tar.greatsage.widget.VersePane (Widgets.kt:282)");
            }
            Context context = startRestartGroup.consume(CompositionLocalsKt.getLocalContext());
            GlanceModifier provide = androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion).then(e2.c_2.a);
            // The route is "word" only when systemQuest is non-null and z is true. A null quest
            // opens "home" whatever z is, and so does a non-null quest with z false.
            BoxKt.Box(ListUtils.withAction(RebuildScreenKt.padAll(ScreenComposables.overlay(provide.then(PaddingModifier.a(24)), new AndroidResourceImageProvider(2131231520)), i), StartActivityIntentActionKt.actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, (systemQuest == null || !z) ? "home" : "word", systemQuest, null, 8), ActionParametersKt.actionParametersOf())), null, ComposableLambdaKt.rememberComposableLambda(-1586081698, true, new ComposableWrapperLambda(composableLambda, 3), startRestartGroup, 54), startRestartGroup, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
        } else {
            composerImpl = startRestartGroup;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableAdapter(systemQuest, z, i, composableLambda, i2));
        }
    }

    /**
     * Draws walk progress inside Pane, with a content lambda that captures walkProgress, the local
     * Context and companionHolder. walkProgress is compared by equality through changed.
     */
    public static final void Walk(final Walk walkProgress, final RoomItem companionHolder, Composer composer, final int i) {
        Composer composerImpl;
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(558277204);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(walkProgress) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= ((i & 64) == 0 ? startRestartGroup.changed(companionHolder) : startRestartGroup.changedInstance(companionHolder)) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(558277204, i3, -1, "global.tar.greatsage.widget.Walk (Widgets.kt:140)");
            }
            Pane(ComposableLambdaKt.rememberComposableLambda(186728393, true, new ComposeBlocks(walkProgress, startRestartGroup.consume(CompositionLocalsKt.getLocalContext()), companionHolder, 17), startRestartGroup, 54), startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
        } else {
            composerImpl = startRestartGroup;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenDispatcher(walkProgress, companionHolder, i, 5));
        }
    }

    /**
     * Builds its own box rather than calling VersePane: the same background and tap intent, but
     * symmetric padding of 18 and 12. Its WordContentLambda content receives the size value, the
     * quest, a 15.5sp normal-style text in baseBrush, a line count and z.
     */
    public static final void Word(final SystemQuest systemQuest, final boolean z, Composer composer, final int i) {
        Composer composerImpl;
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(-1763435499);
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? startRestartGroup.changed(systemQuest) : startRestartGroup.changedInstance(systemQuest)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1763435499, i3, -1, "global.tar.greatsage.widget.Word (Widgets.kt:251)");
            }
            Context context = startRestartGroup.consume(CompositionLocalsKt.getLocalContext());
            float dpValue = s1.g_2.a(s1.g_2.unbox(startRestartGroup.consume(CompositionLocalsKt.getLocalSize())));
            // Here count = (size − 62) / 21, truncated and kept within 1 to 10. For example, 200
            // gives 138 / 21 ≈ 6.6, so 6. Anything below 104 gives 1, and 272 or more gives 10.
            int count = RangesKt.coerceIn((int) ((dpValue - 62) / 21), 1, 10);
            TextStyle textStyle = app.text.TextStyle.a(baseBrush, new FontRegistry(TextUnitKt.getSp(15.5)), (FontWeightValue) null, FontStyles.Normal, 60);
            GlanceModifier provide = androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion).then(e2.c_2.a);
            // This uses the same route rule as VersePane: "word" only for a non-null quest with z
            // true, otherwise "home".
            BoxKt.Box(ListUtils.withAction(RebuildScreenKt.padSymmetric(ScreenComposables.overlay(provide.then(PaddingModifier.a(24)), new AndroidResourceImageProvider(2131231520)), 18, 12), StartActivityIntentActionKt.actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, (systemQuest == null || !z) ? "home" : "word", systemQuest, null, 8), ActionParametersKt.actionParametersOf())), null, ComposableLambdaKt.rememberComposableLambda(-800833677, true, new WordContentLambda(dpValue, systemQuest, textStyle, count, z), startRestartGroup, 54), startRestartGroup, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
        } else {
            composerImpl = startRestartGroup;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // WidgetUpdater with trailing 2 restarts Word; WordCard, WordSquare and WordTower use
            // 0, 1 and 3.
            endRestartGroup.updateScope(new WidgetUpdater(systemQuest, z, i, 2));
        }
    }

    /**
     * Draws a verse card through VersePane with padding 18. f, passed to WordCardLambda, is 19
     * when the size value is above 220 and 17 otherwise, so exactly 220 gives 17.
     */
    public static final void WordCard(final SystemQuest systemQuest, final boolean z, Composer composer, final int i) {
        Composer composerImpl;
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(1726635749);
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? startRestartGroup.changed(systemQuest) : startRestartGroup.changedInstance(systemQuest)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1726635749, i3, -1, "global.tar.greatsage.widget.WordCard (Widgets.kt:294)");
            }
            float dpValue = s1.g_2.a(s1.g_2.unbox(startRestartGroup.consume(CompositionLocalsKt.getLocalSize())));
            float f = dpValue > 220.0f ? 19.0f : 17.0f;
            // The call forwards this call's flag bits for systemQuest (14) and z (112) and adds
            // 3456. That sets the bits VersePane tests with 384 and 3072, so VersePane compares
            // neither the padding nor the content lambda.
            VersePane(systemQuest, z, 18, ComposableLambdaKt.rememberComposableLambda(709780820, true, new WordCardLambda(systemQuest, f, dpValue, z), startRestartGroup, 54), startRestartGroup, (i3 & 112) | (i3 & 14) | SystemQuest.$stable | 3456);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerImpl = startRestartGroup;
        } else {
            composerImpl = startRestartGroup;
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetUpdater(systemQuest, z, i, 0));
        }
    }

    /**
     * Draws through VersePane with padding 14 and WordWidgetLambda content built from the quest,
     * the size value and z. The flags are forwarded as in WordCard.
     */
    public static final void WordSquare(final SystemQuest systemQuest, final boolean z, Composer composer, final int i) {
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(-1915323016);
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? startRestartGroup.changed(systemQuest) : startRestartGroup.changedInstance(systemQuest)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1915323016, i3, -1, "global.tar.greatsage.widget.WordSquare (Widgets.kt:318)");
            }
            float dpValue = s1.g_2.a(s1.g_2.unbox(startRestartGroup.consume(CompositionLocalsKt.getLocalSize())));
            VersePane(systemQuest, z, 14, ComposableLambdaKt.rememberComposableLambda(139633703, true, new WordWidgetLambda(systemQuest, dpValue, z), startRestartGroup, 54), startRestartGroup, (i3 & 112) | (i3 & 14) | SystemQuest.$stable | 3456);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetUpdater(systemQuest, z, i, 1));
        }
    }

    /**
     * Uses padding 16, with a WordWidgetLambda built with z first, an argument order that differs
     * from WordSquare's.
     */
    public static final void WordTower(final SystemQuest systemQuest, final boolean z, Composer composer, final int i) {
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(1802289084);
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? startRestartGroup.changed(systemQuest) : startRestartGroup.changedInstance(systemQuest)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i3 & 19) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1802289084, i3, -1, "global.tar.greatsage.widget.WordTower (Widgets.kt:335)");
            }
            float dpValue = s1.g_2.a(s1.g_2.unbox(startRestartGroup.consume(CompositionLocalsKt.getLocalSize())));
            VersePane(systemQuest, z, 16, ComposableLambdaKt.rememberComposableLambda(344557357, true, new WordWidgetLambda(z, systemQuest, dpValue), startRestartGroup, 54), startRestartGroup, (i3 & 112) | (i3 & 14) | SystemQuest.$stable | 3456);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WidgetUpdater(systemQuest, z, i, 3));
        }
    }

    /**
     * Formats epoch milliseconds as 24-hour hours and minutes in the default locale and time zone;
     * for example, a time 90 minutes after local midnight gives "01:30". Creating a new formatter
     * on each call keeps SimpleDateFormat's mutable state from being shared between threads.
     */
    public static final String formatTime(long j) {
        String format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(j));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Builds a 10sp, weight 500 label style in the given ink, with the same values SnowballLambda
     * uses for its label.
     */
    public static final TextStyle labelStyle(ColorProvider colorValue) {
        FontRegistry fontRegistry = new FontRegistry(TextUnitKt.getSp(10));
        return app.text.TextStyle.a(colorValue, fontRegistry, new FontWeightValue(500), null, 120);
    }

    /** A header ink as the small label style it is drawn in. */
    public static final TextStyle resolveInk(ColorProvider ink) {
        return labelStyle(ink);
    }

    /**
     * The size comes from PartnerPanelContent.withAlpha applied to f, z picks weight 700 over 400,
     * and the font style is always normal.
     */
    public static final TextStyle titleStyle(float f, ColorProvider colorValue, boolean z) {
        return app.text.TextStyle.a(colorValue, new FontRegistry(PartnerPanelContent.withAlpha(4294967296L, f)), new FontWeightValue(z ? 700 : 400), FontStyles.Normal, 56);
    }

    /**
     * The size is derived from f as in titleStyle, the weight is i as given, and no font style is
     * set.
     */
    public static final TextStyle bodyStyle(float f, ColorProvider colorValue, int i) {
        long withAlpha = PartnerPanelContent.withAlpha(4294967296L, f);
        return app.text.TextStyle.a(colorValue, new FontRegistry(withAlpha), new FontWeightValue(i), null, 120);
    }

    /**
     * i2 is a defaults mask: bit 2 replaces the color with baseBrush and bit 4 replaces the weight
     * with 400. For example, (14f, null, 0, 6) gives baseBrush at weight 400, while i2 = 0 keeps
     * the passed values.
     */
    public static TextStyle bodyStyle$default(float f, ColorProvider fixedColor, int i, int i2) {
        if ((i2 & 2) != 0) {
            fixedColor = baseBrush;
        }
        if ((i2 & 4) != 0) {
            i = 400;
        }
        return bodyStyle(f, fixedColor, i);
    }
}
