/*
 * Builds the hold screen's heading and explanation text from three flags and a HoldInfo held in
 * state. The flags are checked in a fixed order: $guard first, then $created, then
 * $contentgathering. The same order picks both the heading and the body text, so the two always
 * describe the same case.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.theme.AppFonts;
import androidx.compose.ui.unit.TextUnitKt;

public final class MastHoldContent implements kotlin.jvm.functions.Function2 {
    public final boolean $contentgathering;
    public final boolean $created;
    public final boolean $guard;
    public final MutableState $info;

    public MastHoldContent(boolean z, boolean z2, boolean z3, MutableState mutableState) {
        this.$guard = z;
        this.$created = z2;
        this.$contentgathering = z3;
        this.$info = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int skipFlags = intValue & 3;
        // Low two bits equal to 2 mean no argument changed and recomposition was not forced. If
        // the composer can skip, the whole body is skipped and the text stays as last drawn.
        if (skipFlags == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2095770675, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastHoldScreen.<anonymous>.<anonymous>.<anonymous> (MastHold.kt:153)");
        }
        // Reading the state's value during composition subscribes this content, so a new HoldInfo
        // redraws the text.
        State resourcesValue = this.$info;
        String bannerAt;
        // For example, $guard false, $created true and a null limitApp give "This app is done for
        // today". $guard true overrides $created.
        if (this.$guard) {
            String lockApp = ((HoldInfo) resourcesValue.getValue()).lockLabel;
            // A missing lockLabel yields "This is locked".
            if (lockApp == null) {
                lockApp = "This";
            }
            bannerAt = lockApp.concat(" is locked");
        } else if (!this.$created) {
            bannerAt = this.$contentgathering ? "Mast is protecting itself" : "Mast is holding Deriv";
        } else {
            String limitApp = ((HoldInfo) resourcesValue.getValue()).limitApp;
            if (limitApp == null) {
                limitApp = "This app";
            }
            bannerAt = limitApp.concat(" is done for today");
        }

        androidx.compose.ui.text.font.FontFamily family = AppFonts.family;
        // Heading style: 22 sp, bold, the app font family and letter spacing of -0.02 em, colored
        // G0.v_2.d.
        long intToSp = TextUnitKt.getSp(22);
        long textColor = G0.v_2.d;
        long charSpacing = TextUnitKt.getEm(-0.02);
        w0.u3_2.b(bannerAt, null, textColor, intToSp, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), family, charSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130834);
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 6), composer, 6);
        // This follows the same precedence as the heading. The $created text is built from
        // HoldInfo.limitMin and the two fragments around it.
        String sub = this.$guard
                ? "You locked it yourself, for a reason that was true when you set it. It opens on its own; nothing opens it sooner."
                : this.$created
                ? Z.v0_2.f(((HoldInfo) resourcesValue.getValue()).limitMin, "You gave it ", " minutes a day, and today's are spent. Go do something good with the rest of it.")
                : this.$contentgathering
                ? "These settings stay closed while Mast is sealed. The rules you set hold on a bad night too."
                : "The shutter is down for the night and the cat is minding the door. The rules you set hold on a bad night too.";
        long intToSp2 = TextUnitKt.getSp(14);
        long intToSp3 = TextUnitKt.getSp(20);
        // Body text is 14 sp with 20 sp also passed, in a color from G0.v_2.c applied to the
        // heading color with 0.8.
        w0.u3_2.b(sub, null, G0.v_2.c(textColor, 0.8f), intToSp2, null, null, family, 0L, null, null, intToSp3, 0, false, 0, 0, null, null, composer, 1576320, 6, 129970);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
