/*
 * Runs one of five small Compose content bodies, chosen by the variant field, and each body reads
 * the same captured string. Variant 0 works out a remembered art seed that maps to a given
 * ListItems entry and draws that art. Variants 1, 3 and 4 each draw one styled text. Variant 2
 * builds a row node by hand, holding a dot, a spacer and a text. Any other value draws a text
 * inside a clipped, rounded, tinted box. Every body takes a scope or item, a Composer and a packed
 * changed-flags int, and returns Unit.
 */
package app.ui.screens3;

import android.util.LruCache;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.code.ui.ListItems;
import app.code.ui.LofiArtRenderer;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.observe.QuestStyles;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;
import app.ui5.TextComposable;
import kotlin.Unit;
import app.tls.Borders;
import androidx.compose.ui.draw.ClipKt;
import kotlin.enums.EnumEntries;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.graphics.Shape;
import shapes.DpConverter;
import app.typography.TextStyle2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The variant is set once at construction, so an instance always runs the same body with the same
 * string.
 */
public final class ComposeContentLambda2 implements Function3 {
    public final int variant;
    /**
     * Variant 0 uses this string as a seed base, and the other bodies display it. Variant 2 and
     * the default body replace a null with an empty string before showing it.
     */
    public final String val$artSeed;

    public ComposeContentLambda2(String str, int i) {
        this.variant = i;
        this.val$artSeed = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only variant 0 uses this counter, as the index of its seed search loop.
        int index = 0;
        switch (this.variant) {
            case 0:
                {
                    ListItems item = (ListItems) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    // When the caller left the item's change bits unset (values 2 and 4 both
                    // clear), the composer is asked directly. It records 4 for a changed item and
                    // 2 for an unchanged one.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(item) ? 4 : 2;
                    }
                    // The body skips only when the masked flags equal 18 and the composer allows
                    // skipping. That means the item is marked unchanged (2), bit 16 is set and the
                    // lowest bit is clear. For example, flags 2|16 = 18 skip, while 4|16 = 20
                    // recompose.
                    if ((0x13 & intValue) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(451527941, intValue, -1,
                                    "global.tar.greatsage.ui.screens.Board.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:476)");
                        }
                        // A null item draws nothing, and the trace is still closed below.
                        if (item != null) {
                            composer.startReplaceGroup(2013200215);
                            // This is true only when the item's bits read 4 (changed). Together
                            // with the check on the seed base, it decides whether the remembered
                            // seed is stale.
                            boolean itemChanged = (intValue & 0xe) == 4;
                            String str = this.val$artSeed;
                            boolean zChanged = itemChanged | composer.changed(str);
                            Object remembered = composer.rememberedValue();
                            // The seed search runs on first composition, when the slot still holds
                            // the empty marker, or when the item or the base changed. Otherwise
                            // the stored seed is reused without looping.
                            if (zChanged || remembered == Composer.Companion.getEmpty()) {
                                Shape cornerRadius = DashboardScreenKt.getCornerRadius();
                                // Look for the first suffixed seed whose art style matches the item.
                                for (; index < 500; index++) {
                                    // The candidates are base-0, base-1 and so on up to base-499.
                                    // For example, base "tree" tries "tree-0" first, then
                                    // "tree-1".
                                    String str2 = str + "-" + index;
                                    LruCache lruCache = LofiArtRenderer.cache;
                                    Intrinsics.checkNotNullParameter(str2, "seed");
                                    EnumEntries entries = ListItems.entries;
                                    // The candidate's hash goes through floorMod, so even a
                                    // negative hash gives an index from 0 to size-1, and that
                                    // index picks a ListItems entry. The first candidate whose
                                    // entry equals the item replaces str and ends the loop. If
                                    // none of the 500 candidates match, str keeps the unsuffixed
                                    // base.
                                    if ((ListItems) entries.get(Math.floorMod(LofiArtRenderer.hashSeed(str2), entries.size())) == item) {
                                        str = str2;
                                        break;
                                    }
                                }
                                // The chosen seed is stored in the slot, so later recompositions
                                // with the same item and base skip the search.
                                composer.updateRememberedValue(str);
                                remembered = str;
                            }
                            String artSeed = (String) remembered;
                            composer.endReplaceGroup();
                            // Draws the art for the chosen seed with a modifier that fills the
                            // maximum available size.
                            LofiArtRenderer.drawLofiArt(112, 72, 3504, composer, artSeed, androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The body skips when the lowest bit is clear, bit 16 is set and the composer
                    // allows skipping. Apart from its scope, it reads only the captured string.
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(139349865, intValue, -1,
                                    "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:375)");
                        }
                        ThemeColors.INSTANCE.getClass();
                        long color = ThemeColors.activeScheme.accent;
                        long fontSize = TextUnitKt.getSp(13);
                        Modifier modifier = PaddingKt.m(Modifier.Companion, 20, 6);
                        // Shows the captured string at 13 sp in the accent colour of the active
                        // scheme, as read during composition.
                        TextComposable.text(this.val$artSeed, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 3120, 0, 131056);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                    // This body has no skip check, so it emits its content on every call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1645737109, intValue, -1,
                                "global.tar.greatsage.ui.screens.OnboardingScreen.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:147)");
                    }
                    Modifier.Companion base = Modifier.Companion;
                    // The same 14 feeds both the outer padding call and the inner padding of the
                    // bordered row.
                    float spacing = 14;
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(PaddingKt.p(base,
                            0.0F, 0.0F, 0.0F, spacing, 7), 1.0F);
                    OrbDefaults.INSTANCE.getClass();
                    Shape shape = OrbDefaults.shape;
                    Modifier clipped = ClipKt.clip(modifier, shape);
                    float borderWidth = OrbDefaults.borderWidth;
                    ThemeColors.INSTANCE.getClass();
                    // The modifiers apply in this order: outer padding, full width, clip to the
                    // orb shape, a border in the accent colour with that same shape, then inner
                    // padding. Because of this order, the border follows the clipped outline.
                    Modifier rowModifier = PaddingKt.m(Borders.border(clipped, borderWidth, ThemeColors.activeScheme.accent, shape), spacing, 12);
                    Vertical verticalAlignment = Alignments.centerVertically;
                    String str = this.val$artSeed;
                    // The row lays its children out from the start edge, centred vertically.
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // The key hash, the composition locals and the materialized modifier are read
                    // from the outer composer here. They are written into the node below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.constructor;
                    // Emitting a node needs an applier, so invalidApplier is called when none is
                    // present.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first insertion a node is created from the factory; on recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The node's properties are written through nodeComposer. This has to happen
                    // between startReusableNode and endNode.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, rowPolicy, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setLocals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the stored value differs,
                    // so an unchanged hash costs no write.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materialized, NodeSetters.setModifier);
                    // The children are a 7-unit circle in the accent colour, then a 10-unit
                    // spacer, then the text.
                    Divider.box(BackgroundKt.b(SizeKt.o(base, 7),
                            ThemeColors.activeScheme.accent, RoundedCornerShapeKt.getCircleShape()), composer, 0);
                    SpacerKt.Spacer(SizeKt.s(base, 10), composer, 6);
                    // A null string is shown as empty text.
                    String text = str == null ? "" : str;
                    long fontSize = TextUnitKt.getSp(14);
                    long lineHeight = TextUnitKt.getSp(19);
                    TextComposable.text(text, null, ThemeColors.activeScheme.secondary, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null,
                            composer, 3072, 6, 130034);
                    // Closes the row node, so everything emitted since startReusableNode counts as
                    // one of its children.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    LazyItemScope itemScope = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1839602986, intValue, -1,
                                    "global.tar.greatsage.ui.screens.call.PeopleTab.<anonymous>.<anonymous>.<anonymous> (PhoneRoom.kt:214)");
                        }
                        // A blank string selects the message about missing or unreadable contacts,
                        // and any other string selects the no-match message. A string of only
                        // spaces counts as blank.
                        String message = StringsKt.isBlank(this.val$artSeed)
                                ? "No contacts on this phone yet, or Sage can't read them. Allow Contacts and they show here."
                                : "No one by that name. Tap Keypad to dial the number.";
                        QuestStyles styles = QuestStyles.INSTANCE;
                        long fontSize = TextUnitKt.getSp(14);
                        styles.getClass();
                        // The call screen's label style (QuestStyles.style, under the name createLabelStyle).
                        androidx.compose.ui.text.TextStyle style = QuestStyles.createLabelStyle(styles, fontSize, QuestStyles.dimText, null, 0L, TextUnitKt.getSp(20), 12);
                        // Colour and size are passed as 0L here. The label style built above
                        // supplies the 14 sp size, the dim colour and the 20 sp line height.
                        TextComposable.text(message, PaddingKt.l(Modifier.Companion, 8), 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$EvoCard");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1770610808, intValue, -1,
                                    "global.tar.greatsage.ui.screens.evolution.EmptyLine.<anonymous> (Skills.kt:308)");
                        }
                        FontFamily font = AppFonts.body;
                        long fontSize = TextUnitKt.getSp(13.5);
                        long lineHeight = TextUnitKt.getSp(20);
                        ThemeColors.INSTANCE.getClass();
                        long color = ThemeColors.activeScheme.faint;
                        // Draws the captured string in the body font at 13.5 sp, with a 20 sp line
                        // height and the faint colour.
                        TextComposable.text(this.val$artSeed, null, color, fontSize, null, null, font, 0L, null, null, lineHeight, 0, false, 0, 0, null, null,
                                composer, 1575936, 6, 129970);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-35298009, intValue, -1,
                                "global.tar.greatsage.ui.screens.system.ItemBox.<anonymous>.<anonymous> (ItemBox.kt:153)");
                    }
                    String str = this.val$artSeed;
                    // A null string becomes empty text.
                    String text = str == null ? "" : str;
                    FontFamily font = AppFonts.body;
                    long fontSize = TextUnitKt.getSp(14);
                    ThemeColors.INSTANCE.getClass();
                    long color = ThemeColors.activeScheme.strong;
                    Modifier modifier = PaddingKt.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion,
                            1.0F), 0.0F, 0.0F, 0.0F, 12, 7);
                    float spacing = 14;
                    // The modifier chain clips to DpConverter.rounded(14), fills the background
                    // with the secondary colour, then pads by 14. The tint therefore follows the
                    // rounded clip, and the text sits inset inside it.
                    TextComposable.text(text,
                            PaddingKt.l(BackgroundKt.b(ClipKt.clip(modifier,
                            DpConverter.rounded(spacing)), ThemeColors.activeScheme.secondary, RectangleShapeKt.getRectangleShape()), spacing), color, fontSize, null, null, font, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3072, 0, 130992);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
