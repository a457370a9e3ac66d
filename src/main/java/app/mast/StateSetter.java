/*
 * Turns a state holder and a case number into a one-argument callback: invoke switches on the case
 * and, in most cases, writes its argument into the shared MutableState. Some cases check or
 * reshape the input first, with a digits-and-point filter, length caps of 60 or 80 characters, a
 * wrapping object or a window position. Most cases return Unit; case 5 returns a disposal result
 * for DisposableEffect, and the default branch builds a camera PreviewView, stores it and returns
 * it. The case number is fixed at construction, so each call site needs its own instance with the
 * case it wants.
 */
package app.mast;

import app.ui.screens3.MediaPlayerDisposer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.ChestState;
import global.tar.greatsage.data.MastStore;

import java.time.ZoneId;
import java.util.List;

import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;

import app.animation.ChestValue;
import app.animation.ReliquaryScreen;
import app.animation.Satchel;

public final class StateSetter implements kotlin.jvm.functions.Function1 {
    /**
     * caseId 0 to 28 picks a listed case. Any other value, negatives included, falls to the
     * default branch, which casts its argument to Context and throws ClassCastException for
     * anything else.
     */
    public final int caseId;
    /**
     * Every case except 5 writes this state; case 5 hands it to the disposer instead.
     */
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.caseId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                MastStore.JTrade jTrade = (MastStore.JTrade) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jTrade, "it");
                ZoneId zoneId = MastScreenKt.lagosZone;
                this.state.setValue(jTrade);
                return unit;
            case 1:
                MastStore.JTrade jTrade2 = (MastStore.JTrade) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jTrade2, "it");
                ZoneId zoneId2 = MastScreenKt.lagosZone;
                this.state.setValue(jTrade2);
                return unit;
            case 2:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                ZoneId zoneId3 = MastScreenKt.lagosZone;
                this.state.setValue(str);
                return unit;
            case 3:
                // Case 3 ignores its argument and always stores TRUE, so it can only switch the
                // flag on.
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                // Keep only digits and the decimal point
                StringBuilder sb = new StringBuilder();
                int length = str2.length();
                for (int i = 0; i < length; i++) {
                    char cCharAt = str2.charAt(i);
                    if (Character.isDigit(cCharAt) || cCharAt == '.') {
                        sb.append(cCharAt);
                    }
                }
                this.state.setValue(sb.toString());
                return unit;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // The scope is only null-checked. The returned MediaPlayerDisposer, built from the
                // state and variant 1, is what DisposableEffect keeps and runs when the effect
                // leaves the composition.
                return new MediaPlayerDisposer(this.state, 1);
            case 6:
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                androidx.compose.foundation.shape.RoundedCornerShape shape = MeetingsScreenKt.getCardShape();
                // take keeps the first 60 characters, so a 75-character input stores 60 and
                // shorter input is stored unchanged. Cases 8 to 10 apply the same cap at 80.
                this.state.setValue(kotlin.text.StringsKt.take(str3, 60));
                return unit;
            case 7:
                Meeting meeting = (Meeting) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meeting, "it");
                androidx.compose.foundation.shape.RoundedCornerShape shape2 = MeetingsScreenKt.getCardShape();
                this.state.setValue(meeting);
                return unit;
            case 8:
                String str4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                androidx.compose.foundation.shape.RoundedCornerShape shape3 = MeetingsScreenKt.getCardShape();
                this.state.setValue(kotlin.text.StringsKt.take(str4, 80));
                return unit;
            case 9:
                String str5 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "it");
                androidx.compose.foundation.shape.RoundedCornerShape shape4 = MeetingsScreenKt.getCardShape();
                this.state.setValue(kotlin.text.StringsKt.take(str5, 80));
                return unit;
            case 10:
                String str6 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "it");
                androidx.compose.foundation.shape.RoundedCornerShape shape5 = MeetingsScreenKt.getCardShape();
                this.state.setValue(kotlin.text.StringsKt.take(str6, 80));
                return unit;
            case 11:
                String str7 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str7, "it");
                this.state.setValue(str7);
                return unit;
            case 12:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return unit;
            case 13:
                String str8 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str8, "it");
                this.state.setValue(str8);
                return unit;
            case 14:
                String str9 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str9, "it");
                this.state.setValue(str9);
                return unit;
            case 15:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return unit;
            case 16:
                String str10 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str10, "it");
                this.state.setValue(str10);
                return unit;
            case 17:
                String str11 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str11, "it");
                this.state.setValue(str11);
                return unit;
            case 18:
                // Unlike the other string cases there is no null check here, so a null argument is
                // stored as null.
                this.state.setValue((String) obj);
                return unit;
            case 19:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return unit;
            case 20:
                String str12 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str12, "it");
                this.state.setValue(str12);
                return unit;
            case 21:
                Bitmap bitmap = (Bitmap) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "it");
                this.state.setValue(bitmap);
                return unit;
            case 22:
                Bitmap bitmap2 = (Bitmap) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap2, "it");
                this.state.setValue(bitmap2);
                return unit;
            case 23:
                Satchel satchel = (Satchel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(satchel, "it");
                this.state.setValue(satchel);
                return unit;
            case 24:
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "it");
                // positionInWindow gives the node's offset from the window's top-left corner. The
                // offset is stored in boxed form, and a new value is written on every call.
                this.state.setValue(F0.c_2.box(androidx.compose.ui.layout.LayoutCoordinatesKt.positionInWindow(coordinates)));
                return unit;
            case 25:
                ChestState chestState = (ChestState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chestState, "it");
                // Each call wraps the chest state in a new ChestValue, so the state gets a new
                // object on every call.
                ChestValue chestValue = new ChestValue(chestState);
                List list = ReliquaryScreen.materials;
                this.state.setValue(chestValue);
                return unit;
            case 26:
                String str13 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str13, "it");
                this.state.setValue(str13);
                return unit;
            case 27:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return unit;
            case 28:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return unit;
            default:
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
                // A new PreviewView is made on every call with the given context. It is both
                // stored in the state and returned, so the caller and later readers of the state
                // get the same view.
                androidx.camera.view.PreviewView surfaceProviderHolder = new androidx.camera.view.PreviewView(context);
                this.state.setValue(surfaceProviderHolder);
                return surfaceProviderHolder;
        }
    }
}
