/*
 * A single Function1 type stands in for many small lambdas of the session screens. The variant
 * fixed at construction picks the body, and the expected argument type changes with it. Cases 0 to
 * 28 cover these jobs: a divideBoxed call, screen disposers, a pose check, Day, Stat and Verdict
 * rows read from JSON objects, fade transitions for AnimatedContent, Json builder settings, no-op
 * string callbacks and a quoted key/value pair. Any other variant falls to the Json builder
 * default, so an argument of the wrong type fails there on the cast.
 */
package app.coach;

import androidx.compose.runtime.DisposableEffectScope;

import animation.AnimationSpecKt;

import com.google.mediapipe.tasks.components.containers.a_2;

import format.StringFormat;

import kotlin.jvm.functions.Function1;


import java.util.List;

import kotlinx.serialization.json.JsonBuilder;

import app.util.Pair2;
import kotlin.Unit;

import org.json.JSONObject;

import app.overlay.OverlayUtilsKt;

import app.anim.PoseUtils;

import app.ui.screens3.ScreenDisposer;


import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.AnimatedContentKt;
import transition.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import app.tribunal.Day;
import app.tribunal.Stat;
import app.tribunal.Verdict;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

// Small one-argument lambdas of the session screens, picked by variant.
public final class SessionLambda implements Function1 {
    /**
     * Fixed per instance, so each call site builds its own SessionLambda with the case it needs.
     */
    public final int variant;

    public SessionLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Passes 2 and the boxed Integer to divideBoxed; an argument that is not an
                // Integer fails on the cast.
                return OverlayUtilsKt.divideBoxed(2, (Integer) obj);
            case 1:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Cases 1 and 3 differ only in the number handed to ScreenDisposer, 4 here and 5
                // below, so each screen gets its own disposer case.
                return new ScreenDisposer(4);
            case 2:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // True only when PoseUtils.allVisible accepts indices 11, 12, 15, 16, 27 and 28 of
                // the landmark list and PoseUtils.isUpright accepts the list. The && skips the
                // upright test once the visibility test fails.
                return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 15, 16, 27, 28) && PoseUtils.isUpright(list));
            case 3:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new ScreenDisposer(5);
            case 4:
                JSONObject jSONObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject, "it");
                // In org.json, optString and optInt return "" and 0 for a missing key, so a bare
                // {} becomes a Day with an empty label and zero counts rather than an error. For
                // example, {"day":"Mon","done":3} gives Day("Mon", 3, 0).
                String optString = jSONObject.optString("day");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                return new Day(optString, jSONObject.optInt("done"), jSONObject.optInt("total"));
            case 5:
                JSONObject jSONObject2 = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject2, "it");
                // Same shape as the Day case, keyed by "stat", with the same empty and zero
                // fallbacks.
                String optString2 = jSONObject2.optString("stat");
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                return new Stat(optString2, jSONObject2.optInt("done"), jSONObject2.optInt("total"));
            case 6:
                JSONObject jSONObject3 = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jSONObject3, "it");
                String optString3 = jSONObject3.optString("tone");
                // The tone comes from optString. a_2.n receives the tone, the check label, the
                // object and the key "text", and its result becomes the Verdict's second value.
                String optString4 = a_2.n(optString3, "optString(...)", jSONObject3, "text", "optString(...)");
                return new Verdict(optString3, optString4);
            case 7:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // Cases 7, 8 and 10 cross-fade. The new content fades in over 260 ms while the old
                // one fades out over 160, 180 or 160 ms, so the exit always ends first.
                EnterTransition enterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(260, 0, null, 6), 0.0f, 2);
                ExitTransition exitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, null, 6), 2);
                // togetherWith runs the enter and exit transitions at the same time as one content
                // transform.
                return AnimatedContentKt.togetherWith(enterTransition, exitTransition);
            case 8:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                EnterTransition enterTransition2 = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(260, 0, null, 6), 0.0f, 2);
                ExitTransition exitTransition2 = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(180, 0, null, 6), 2);
                return AnimatedContentKt.togetherWith(enterTransition2, exitTransition2);
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // Case 9 pops the new content in by scaling from 1.6 while fading with default
                // specs, and fades the old content out over 150 ms.
                EnterTransition enterTransition3 = EnterExitTransitionKt.scaleIn(null, 1.6f, 5).plus(EnterExitTransitionKt.fadeIn(null, 0.0f, 3));
                ExitTransition exitTransition3 = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(150, 0, null, 6), 2);
                return AnimatedContentKt.togetherWith(enterTransition3, exitTransition3);
            case 10:
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                EnterTransition enterTransition4 = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(260, 0, null, 6), 0.0f, 2);
                ExitTransition exitTransition4 = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, null, 6), 2);
                return AnimatedContentKt.togetherWith(enterTransition4, exitTransition4);
            case 11:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Decoding with this Json skips keys the target classes do not declare instead of
                // throwing. Every builder case sets only this one flag.
                jsonBuilder.setIgnoreUnknownKeys(true);
                return unit;
            case 12:
                JsonBuilder jsonBuilder2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder2, "$this$Json");
                jsonBuilder2.setIgnoreUnknownKeys(true);
                return unit;
            // Same setting as the other builder cases, without the null check on the builder.
            case 13:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return unit;
            case 14:
                // Cases 14 to 16 only reject a null string and otherwise do nothing.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 15:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 17:
                // Backslashes are doubled before quotes are escaped; in the other order, the
                // backslash added before each quote would be doubled again. For example, the value
                // a"b\c becomes a"b\\c and then a\"b\\c, giving "key":"a\"b\\c".
                Pair2 pair = (Pair2) obj;
                // Both halves of the pair are cast to String, so a pair with a non-String half
                // fails here.
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // "key":"value" with backslashes and quotes in the value escaped
                return StringFormat.concat("\"", (String) pair.first, "\":\"", StringsKt.replace(StringsKt.replace((String) pair.second, "\\", "\\\\", false), "\"", "\\\"", false), "\"");
            case 18:
                JsonBuilder jsonBuilder3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder3, "$this$Json");
                jsonBuilder3.setIgnoreUnknownKeys(true);
                return unit;
            case 19:
                JsonBuilder jsonBuilder4 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder4, "$this$Json");
                jsonBuilder4.setIgnoreUnknownKeys(true);
                return unit;
            case 20:
                JsonBuilder jsonBuilder5 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder5, "$this$Json");
                jsonBuilder5.setIgnoreUnknownKeys(true);
                return unit;
            case 21:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return unit;
            case 22:
                JsonBuilder jsonBuilder6 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder6, "$this$Json");
                jsonBuilder6.setIgnoreUnknownKeys(true);
                return unit;
            case 23:
                JsonBuilder jsonBuilder7 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder7, "$this$Json");
                jsonBuilder7.setIgnoreUnknownKeys(true);
                return unit;
            case 24:
                JsonBuilder jsonBuilder8 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder8, "$this$Json");
                jsonBuilder8.setIgnoreUnknownKeys(true);
                return unit;
            case 25:
                JsonBuilder jsonBuilder9 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder9, "$this$Json");
                jsonBuilder9.setIgnoreUnknownKeys(true);
                return unit;
            case 26:
                JsonBuilder jsonBuilder10 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder10, "$this$Json");
                jsonBuilder10.setIgnoreUnknownKeys(true);
                return unit;
            case 27:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return unit;
            case 28:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return unit;
            default:
                // Reached by variant 29 and above and by any negative variant.
                JsonBuilder jsonBuilder11 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder11, "$this$Json");
                jsonBuilder11.setIgnoreUnknownKeys(true);
                return unit;
        }
    }
}
