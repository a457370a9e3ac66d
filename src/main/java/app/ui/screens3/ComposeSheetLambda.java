/*
 * Draws the settings list's profile tile as a Function3 that a lazy list calls with its item
 * scope, a Composer and the changed flags. The single constructor fixes kind 1 and stores the open
 * callback, photo path, Context, account name, settings and haptics flag in generic fields, which
 * invoke casts back; any other kind returns Unit without drawing. The tile is a clickable rounded
 * pane holding one row: a circular avatar with the photo or a person icon, a weighted column with
 * the title, account line and two status chips, and a trailing chevron. Each layout node is
 * emitted in the order start, create or reuse, policy, locals, key hash, modifier, end.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.Unit;
import app.tls.ComposeHelpers;
import app.text2.Strings;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui.components2.ThinkingOrbsKt;
import global.tar.greatsage.data.SageSettings;
import app.imageui.AsyncImage;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.FlowRowScope;
import app.layout.RowLayout;
import app.layout.RowScope;
import app.ui5.IconComposable;
import app.ui5.TextComposable;
import androidx.compose.ui.layout.ContentScale;
import app.node.NodeSetters;
import app.motion.Easing;
import request.ImageRequestBuilder;
import coil.request.ImageRequest;
import shape.CornerShapes;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.ui.components3.AppIcons;
import app.ui.components3.Icons;
import app.layout.Spacers;
import app.ui.components3.TimeUtils;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.io.File;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ComposeSheetLambda implements Function3 {
    // Selects which composable body this instance renders; the other fields hold that body's captures.
    public final int kind;
    /**
     * The open callback, invoked through the tile's remembered click action.
     */
    public final Object subject;
    /**
     * The haptics setting, which picks the second chip's label.
     */
    public final boolean flag;
    /**
     * The photo path or address; null selects the person icon.
     */
    public final Object second;
    /**
     * The Context handed to the image request builder.
     */
    public final Object third;
    /**
     * The account name for the subtitle; null falls back to "Sage account".
     */
    public final Object fourth;
    /**
     * The settings, read for the app lock chip.
     */
    public final Object fifth;

    /**
     * The parameters land in the slots out of order (function1 in subject, str in second and so
     * on), matching the casts in the kind 1 branch.
     */
    public ComposeSheetLambda(Function1 function1, String str, Context context, String str2, SageSettings sageSettings, boolean z) {
        this.kind = 1;
        this.subject = function1;
        this.second = str;
        this.third = context;
        this.fourth = str2;
        this.fifth = sageSettings;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kinds 0, 2 and 3 (the key chips, the item sheet and the edit sheet) stand in
        // pending/app/ui/screens3/ComposeSheetLambdaUnbuiltKinds.java; the profile tile is the kind built here.
        switch (this.kind) {
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope $this$item = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                Composer $composer3 = (Composer) p2;
                int $changed2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // Draws unless the flags equal 16 under mask 17 and the composer can skip, in
                // which case skipToGroupEnd keeps the slot table aligned.
                if ((17 & $changed2) != 16 || !$composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2049848631, $changed2, -1, "global.tar.greatsage.ui.screens.SettingsRoot.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1743)");
                    }
                    Modifier modifier$iv2 = Modifier.Companion;
                    Modifier this_$iv3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier$iv2, 1.0f);
                    // The radius 20 shape for the tile pane.
                    RoundedCornerShape profileText = CornerShapes.rounded(20);
                    Modifier this_$iv4 = ThinkingOrbsKt.pane(this_$iv3, profileText, $composer3, 6);
                    $composer3.startReplaceGroup(1877696079);
                    // The click action depends only on onOpen, so it is rebuilt only when that
                    // callback instance changes; IndexedClickAction receives 4 and the callback.
                    boolean invalid$iv3 = $composer3.changed((Function1) this.subject);
                    Function1 onOpen = (Function1) this.subject;
                    Object value$iv3 = $composer3.rememberedValue();
                    if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                        value$iv3 = new IndexedClickAction(4, onOpen);
                        $composer3.updateRememberedValue(value$iv3);
                    }
                    Function0 onTileClick = (Function0) value$iv3;
                    $composer3.endReplaceGroup();
                    // The pane becomes clickable with the remembered action, with 0.985f as
                    // clickableModifier's float argument.
                    Modifier this_$iv5 = androidx.compose.foundation.layout.a_2.l(TimeUtils.clickableModifier(this_$iv4, false, 0.985f, onTileClick, 5), 16);
                    Vertical centerVertically = Alignments.centerVertically;
                    String photoPath = (String) this.second;
                    // photoData aliases photoPath: its null test decides between photo and icon,
                    // and it is the request data used as is for http addresses.
                    Object photoData = photoPath;
                    Context context = (Context) this.third;
                    String accountName = (String) this.fourth;
                    SageSettings settings = (SageSettings) this.fifth;
                    boolean haptics = this.flag;
                    // The row centers its children vertically.
                    MeasurePolicy measurePolicy2 = RowLayout.rowPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer3, 48);
                    int presenterSave2 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap2 = $composer3.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier($composer3, this_$iv5);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory$iv2 = NodeSetters.factory;
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    Composer $this$Updater$iv2 = Updater.constructor_impl($composer3);
                    Function2 setPolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2($this$Updater$iv2, measurePolicy2, setPolicy);
                    Function2 setLocals = NodeSetters.setLocals;
                    Updater.set_impl_2($this$Updater$iv2, localMap2, setLocals);
                    Function2 setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only for a new node or when the remembered hash
                    // differs.
                    if ($this$Updater$iv2.getInserting() || !Intrinsics.areEqual($this$Updater$iv2.rememberedValue(), presenterSave2)) {
                        L0.L_2.u(presenterSave2, $this$Updater$iv2, presenterSave2, setKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2($this$Updater$iv2, modifierMaterialize2, setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                    // The avatar is a 64 box shaped as a circle, filled with the subtle color and
                    // outlined with a 1-wide border in the scheme's outline color; its content is
                    // centered.
                    Modifier avatarSize = androidx.compose.foundation.layout.c_2.o(modifier$iv2, 64);
                    RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
                    Modifier avatarBackground = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(avatarSize, circle), SettingsScreenKt.subtleColor(), RectangleShapeKt.getRectangleShape());
                    ThemeColors.INSTANCE.getClass();
                    Modifier avatarBorder = ComposeHelpers.borderWithColor(avatarBackground, 1, ThemeColors.activeScheme.outline, circle);
                    MeasurePolicy avatarPolicy = Divider.boxPolicy(Alignments.center, false);
                    int presenterSaveAvatar = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMapAvatar = $composer3.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeAvatar = ComposedModifierKt.materializeModifier($composer3, avatarBorder);
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    Composer $this$UpdaterAvatar = Strings.setUpBoxNode($composer3, avatarPolicy, setPolicy, localMapAvatar, setLocals);
                    if ($this$UpdaterAvatar.getInserting() || !Intrinsics.areEqual($this$UpdaterAvatar.rememberedValue(), presenterSaveAvatar)) {
                        L0.L_2.u(presenterSaveAvatar, $this$UpdaterAvatar, presenterSaveAvatar, setKeyHash);
                    }
                    Updater.set_impl_2($this$UpdaterAvatar, modifierMaterializeAvatar, setModifier);
                    // With a photo, a path not starting with "http" is loaded as a File, and an
                    // http or https address as the string itself. Example: "/data/user/p.jpg"
                    // becomes a File, while a web address passes through unchanged.
                    if (photoData != null) {
                        $composer3.startReplaceGroup(1394458758);
                        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                        requestBuilder.data = !StringsKt.startsWith(photoPath, "http", false) ? new File(photoPath) : photoData;
                        // prepare runs on the builder before build creates the request.
                        requestBuilder.prepare();
                        ImageRequest photoRequest = requestBuilder.build();
                        ContentScale weakTint = ContentScale.Companion.getCrop();
                        // The image fills the avatar box and is cropped, with "Profile" as its
                        // content description.
                        AsyncImage.show(photoRequest, "Profile", androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, weakTint, 0.0f, null, $composer3, 1573296, 4024);
                        $composer3.endReplaceGroup();
                    } else {
                        $composer3.startReplaceGroup(1394779608);
                        Icons.INSTANCE.getClass();
                        ImageVector personIcon = Icons.personIcon;
                        long tint = ThemeColors.activeScheme.iconTint;
                        int photoAlpha = 432;
                        // Without a photo, a person icon sized from 28 is drawn in the icon tint
                        // at the center.
                        IconComposable.icon(personIcon, null, androidx.compose.foundation.layout.c_2.o(modifier$iv2, 28), tint, $composer3, photoAlpha, 0);
                        $composer3.endReplaceGroup();
                    }
                    // Closes the avatar box.
                    $composer3.endNode();
                    // ContentBox.spacer, sized from 14, separates the avatar from the text column.
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifier$iv2, 14), $composer3, 6);
                    // Weight 1 makes the column take the width left after the avatar and chevron,
                    // which keeps the chevron at the row's end.
                    Modifier modifier$iv3 = rowScope.weight(modifier$iv2, 1.0f, true);
                    MeasurePolicy measurePolicy3 = ColumnLayout.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, $composer3, 0);
                    int presenterSave3 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap3 = $composer3.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier($composer3, modifier$iv3);
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    Composer $this$Updater$iv3 = Easing.setColumnNode($composer3, measurePolicy3, setPolicy, localMap3, setLocals);
                    if ($this$Updater$iv3.getInserting() || !Intrinsics.areEqual($this$Updater$iv3.rememberedValue(), presenterSave3)) {
                        L0.L_2.u(presenterSave3, $this$Updater$iv3, presenterSave3, setKeyHash);
                    }
                    Updater.set_impl_2($this$Updater$iv3, modifierMaterialize3, setModifier);
                    long titleSize = TextUnitKt.getSp(22);
                    androidx.compose.ui.text.font.FontWeight doubleTap = FontWeight.bold;
                    long letterSpacing = TextUnitKt.getEm(-0.02d);
                    // The title is the fixed text "Master" at 22 sp, bold, with -0.02 em letter
                    // spacing in the primary text color.
                    TextComposable.text("Master", null, ThemeColors.activeScheme.textPrimary, titleSize, null, doubleTap, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 199686, 0, 130898);
                    // A null account name falls back to "Sage account"; an empty name is shown as
                    // it is.
                    String subtitle = accountName == null ? "Sage account" : accountName;
                    long prefKey = TextUnitKt.getSp(13);
                    TextComposable.text(subtitle, null, ThemeColors.activeScheme.iconTint, prefKey, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer3, 3072, 3120, 120818);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifier$iv2, 8), $composer3, 6);
                    // Chip row with 6 spacing.
                    MeasurePolicy measurePolicy4 = RowLayout.rowPolicy(Arrangement.spacedBy(6), Alignments.top, $composer3, 6);
                    int presenterSave4 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap4 = $composer3.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier($composer3, modifier$iv2);
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    Composer $this$Updater$iv4 = Easing.setRowNode($composer3, measurePolicy4, setPolicy, localMap4, setLocals);
                    if ($this$Updater$iv4.getInserting() || !Intrinsics.areEqual($this$Updater$iv4.rememberedValue(), presenterSave4)) {
                        L0.L_2.u(presenterSave4, $this$Updater$iv4, presenterSave4, setKeyHash);
                    }
                    Updater.set_impl_2($this$Updater$iv4, modifierMaterialize4, setModifier);
                    // App lock chip: when lock is enabled it shows "Fingerprint" with the
                    // fingerprint icon, otherwise "Unlocked" with the unlock icon; the setting is
                    // read once for the label and again for the icon.
                    String it = settings.getAppLockEnabled() ? "Fingerprint" : "Unlocked";
                    ImageVector lockDrawableLabel;
                    if (settings.getAppLockEnabled()) {
                        Icons.INSTANCE.getClass();
                        lockDrawableLabel = Icons.fingerprintIcon;
                    } else {
                        Icons.INSTANCE.getClass();
                        lockDrawableLabel = Icons.unlockIcon;
                    }
                    SettingsScreenKt.Chip(it, lockDrawableLabel, $composer3, 0);
                    // The haptics chip reads "Haptics" or "Silent" from the flag, and its icon is
                    // the same either way.
                    String hapticsLabel = haptics ? "Haptics" : "Silent";
                    AppIcons.INSTANCE.getClass();
                    SettingsScreenKt.Chip(hapticsLabel, AppIcons.haptics, $composer3, 0);
                    // The first endNode closes the chip row and the second closes the text column.
                    $composer3.endNode();
                    $composer3.endNode();
                    Icons.INSTANCE.getClass();
                    // An 18 chevron in the icon tint ends the row.
                    ImageVector rightArrowDrawableLabel = Icons.chevronRightIcon;
                    long descriptor = ThemeColors.activeScheme.iconTint;
                    IconComposable.icon(rightArrowDrawableLabel, null, androidx.compose.foundation.layout.c_2.o(modifier$iv2, 18), descriptor, $composer3, 432, 0);
                    // Closes the tile row.
                    $composer3.endNode();
                    // Spacers.heightSpacerTracing receives the modifier, 22 and the composer, and
                    // its boolean result decides whether traceEventEnd runs.
                    if (Spacers.heightSpacerTracing(modifier$iv2, 22, $composer3, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Any kind other than 1 reaches here and returns Unit without emitting anything.
        return Unit.INSTANCE;
    }
}
