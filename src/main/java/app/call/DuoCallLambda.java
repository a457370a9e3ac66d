/*
 * Composable content lambda that draws a circular avatar for the call island in one of two forms,
 * chosen by kind. Kind 0 is built from a SageCall and shows the other party's avatar through
 * RoomKit.avatar, with an image URL from CallManager.avatarUrl. Kind 1 is built from a Context and
 * lays out a circle box holding bold "ME" initials, then draws the profile photo over the initials
 * when one exists and the composition is not in inspection mode. Both forms size the avatar at
 * 0.86 of the captured size and skip their work when Compose reports no changes and skipping is
 * allowed.
 */
package app.call;

import compat.compose.BackgroundKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import android.content.Context;

import layout.Boxes;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.font.FontWeight;
import kotlin.jvm.functions.Function2;
import coil.request.ImageRequest;
import app.request.ImageRequestBuilder;
import app.imageui.AsyncImage;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.observe.RoomKit;
import app.meetings.MeetingsScreenKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import app.shapes.Shapes;
import app.text.Oscillator;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;

import compose.canvas.ColorFactory;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.ColorKt;

public final class DuoCallLambda implements Function2 {

    public final float size;

    public final int kind;

    /**
     * A SageCall for kind 0 and a Context for kind 1; invoke casts it to the type its kind
     * expects.
     */
    public final Object source;

    public DuoCallLambda(float pad, Context c) {
        this.kind = 1;

        this.size = pad;
        this.source = c;
    }

    public DuoCallLambda(SageCall call, float p) {
        this.kind = 0;

        this.source = call;
        this.size = p;


    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();

                // Bits 0 and 1 of the changed flags equal to 2, together with getSkipping, mean
                // nothing changed, so the whole group is skipped.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(195892931, intValue, -1, "global.tar.greatsage.ui.screens.call.CallIsland.Duo.<anonymous>.<anonymous>.<anonymous> (CallIsland.kt:121)");
                    }
                    SageCall sageCall = (SageCall) this.source;
                    String name = sageCall.displayName();
                    // Passes name as localId and photo as serverId: a stored photo URL wins,
                    // otherwise a non-blank name is hashed, otherwise the number is.
                    RoomKit.avatar(name, CallManager.avatarUrl(sageCall.name, sageCall.photo, sageCall.number), this.size * 0.86f, null, composer, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                // Own avatar: "ME" initials, covered by the profile photo when there is one
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();

                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-215267206, intValue, -1, "global.tar.greatsage.ui.screens.call.CallIsland.Duo.<anonymous>.<anonymous>.<anonymous> (CallIsland.kt:125)");
                    }
                    // The replace group gives the remembered photo its own slot, so profilePhoto
                    // runs only the first time this group is composed and later passes reuse the
                    // cached value.
                    composer.startReplaceGroup(2112685145);
                    Object photo = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Context context = (Context) source;
                    // Empty is the marker for "never stored"; a stored null photo is not the
                    // marker, so a missing photo is not looked up again on later passes.
                    if (photo == empty) {
                        photo = MeetingsScreenKt.profilePhoto(context);
                        composer.updateRememberedValue(photo);
                    }
                    composer.endReplaceGroup();

                    Modifier.Companion companion = Modifier.Companion;
                    float size = this.size;
                    // With size 100 the circle is 86 across and the initials use size 28 (0.28
                    // times size).
                    float pad = size * 0.86f;
                    Modifier background = BackgroundKt.background(PieceUtils.clip(SizeKt.size(companion, pad), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), ColorKt.Color(4294243573L), ColorFactory.rectangle);
                    MeasurePolicy measurePolicy = Boxes.measurePolicy(Alignments.center, false);
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
                    Function0 factory = ComposeNodes.constructor;
                    // The box node needs an applier; without one invalidApplier is called before
                    // any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On the first composition the node is created from the factory; on
                    // recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, measurePolicy, ComposeNodes.setMeasurePolicy);
                    Updater.set_impl_2(updater, localMap, ComposeNodes.setCompositionLocalMap);
                    Function2 setKeyHash = ComposeNodes.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, which avoids needless node updates.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        Oscillator.applyCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
                    }
                    Updater.set_impl_2(updater, materialized, ComposeNodes.setModifier);
                    // The text size is packed as a TextUnit from size * 0.28, so the initials
                    // scale with the avatar.
                    long fontSize = TextUnitKt.pack(4294967296L, size * 0.28f);
                    androidx.compose.ui.text.font.FontWeight weight = FontWeight.BOLD;
                    TextComposable.Text("ME", null, ColorKt.Color(4280756010L), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 196998, 0, 131026);
                    composer.startReplaceGroup(-87635100);
                    composer.startReplaceGroup(-87635132);
                    // The photo shows only when one was found and the composable is not running in
                    // inspection mode, so previews show just the initials.
                    int showPhoto = photo != null && !composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode()).booleanValue() ? 1 : 0;
                    composer.endReplaceGroup();
                    if (showPhoto != 0) {
                        // The request takes the remembered photo as its data; it must be built
                        // with the same Context that profilePhoto used.
                        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                        requestBuilder.data = photo;
                        requestBuilder.prepare();
                        ImageRequest request = requestBuilder.build();
                        ContentScale scale = ContentScale.Companion.getCrop();
                        // Drawn after the "ME" text in the same centered box at the same size with
                        // Crop scaling, so the photo covers the initials entirely.
                        AsyncImage.show(request, "You", SizeKt.size(companion, pad), null, scale, 0.0F, null, composer, 1572912, 4024);
                    }

                    if (Oscillator.isTracing(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
