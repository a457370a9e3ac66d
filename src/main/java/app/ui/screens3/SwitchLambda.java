/*
 * One-argument lambda whose variant picks one of many small conversions. These include quest
 * status tests, prefixed item keys, amount labels, hex bytes, rarity ranks, a dispatcher lookup
 * and a disposable effect. It holds no state beyond the variant, so one instance per variant can
 * be shared.
 */
package app.ui.screens3;

import compat.compose.GraphicsLayerCalls;
import androidx.compose.runtime.DisposableEffectScope;

import kotlinx.coroutines.CoroutineDispatcher;
import app.dashboard.EvolutionAchievement;
import app.dashboard.SageTask;
import app.dashboard.ShoppingItem;
import app.call.Person2;
import app.call.RecentCall;
import app.text2.Strings;
import app.ui.evolution.Skill;
import app.ui.evolution.SkillsKt;
import app.ui.components3.IcarusCardsKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.code.CodePart;
import global.tar.greatsage.data.code.SageCode;
import kotlin.Unit;
import app.overlay.IntTransforms;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function1;
import z7.ListUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SwitchLambda implements Function1 {

    public final int variant;

    public SwitchLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Accepts a Float, ignores it and returns Unit.
            case 0:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            // Variants 1 to 5 are identical: each passes 6 and the Integer argument to
            // IntTransforms.transform.
            case 1:
                return IntTransforms.transform(6, (Integer) obj);
            case 2:
                return IntTransforms.transform(6, (Integer) obj);
            case 3:
                return IntTransforms.transform(6, (Integer) obj);
            case 4:
                return IntTransforms.transform(6, (Integer) obj);
            case 5:
                return IntTransforms.transform(6, (Integer) obj);
            case 6: {
                SystemQuest systemQuest = (SystemQuest) obj;
                Intrinsics.checkNotNullParameter(systemQuest, "q");
                // Exact, case-sensitive match on done or completed, so Done or DONE returns false.
                return Boolean.valueOf(Intrinsics.areEqual(systemQuest.getStatus(), "done") || Intrinsics.areEqual(systemQuest.getStatus(), "completed"));
            }
            case 7: {
                SystemQuest systemQuest = (SystemQuest) obj;
                Intrinsics.checkNotNullParameter(systemQuest, "it");
                // Wraps the quest in a one-element list.
                return ListUtils.listOf(systemQuest);
            }
            case 8: {
                ShoppingItem shoppingItem = (ShoppingItem) obj;
                Intrinsics.checkNotNullParameter(shoppingItem, "it");
                // The prefixes keep ids from different lists apart: a ShoppingItem with id 42
                // gives s-42 here and b-42 in variant 9, while tasks use t- and d-.
                return "s-" + shoppingItem.id;
            }
            case 9: {
                ShoppingItem shoppingItem = (ShoppingItem) obj;
                Intrinsics.checkNotNullParameter(shoppingItem, "it");
                return "b-" + shoppingItem.id;
            }
            case 10: {
                SageTask sageTask = (SageTask) obj;
                Intrinsics.checkNotNullParameter(sageTask, "it");
                return "t-" + sageTask.id;
            }
            case 11: {
                SageTask sageTask = (SageTask) obj;
                Intrinsics.checkNotNullParameter(sageTask, "it");
                return "d-" + sageTask.id;
            }
            case 12: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Formats the entry's numeric value with its String key as the second argument,
                // then prefixes a plus sign and a space.
                return Strings.concat("+ ", IcarusCardsKt.formatAmount(((Number) entry.getValue()).doubleValue(), (String) entry.getKey()));
            }
            case 13: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                GraphicsLayerCalls.g(layerScope, 1);
                return Unit.INSTANCE;
            }
            // There is no case 14, so variant 14 reaches the default branch; this case returns
            // true only for a null argument.
            case 15:
                return Boolean.valueOf(obj == null);
            case 16: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // A blank string shorter than two characters becomes two spaces, a longer blank
                // one is kept, and any other string gets two leading spaces. Examples: empty
                // becomes two spaces, three spaces stay three, ab becomes two spaces then ab.
                return StringsKt.isBlank(str) ? str.length() < 2 ? "  " : str : "  ".concat(str);
            }
            case 17: {
                // Gives two lowercase hex digits per byte: 10 gives 0a, and -1 gives ff because
                // the formatter treats a Byte as 8 bits.
                String formatted = String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
                return formatted;
            }
            case 18:
                // Identity on an Integer.
                return (Integer) obj;
            case 19: {
                Person2 person = (Person2) obj;
                Intrinsics.checkNotNullParameter(person, "it");
                // Name and number are joined with no separator between them.
                return person.name + person.number;
            }
            case 20: {
                RecentCall recentCall = (RecentCall) obj;
                Intrinsics.checkNotNullParameter(recentCall, "it");
                return recentCall.at + recentCall.number;
            }
            case 21:
                Intrinsics.checkNotNullParameter((Map) obj, "it");
                return Unit.INSTANCE;
            case 22: {
                CodePart codePart = (CodePart) obj;
                Intrinsics.checkNotNullParameter(codePart, "it");
                return codePart.getText();
            }
            case 23: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                SageCode sageCode = SageCode.INSTANCE;
                sageCode.retain();
                // Retains SageCode when the effect enters and returns ScreenDisposer(1) as the
                // effect's dispose handle.
                return new ScreenDisposer(1);
            }
            case 24: {
                Element element = (Element) obj;
                // Returns the element itself when it is a CoroutineDispatcher, otherwise null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 25: {
                Skill skill = (Skill) obj;
                Intrinsics.checkNotNullParameter(skill, "it");
                // True for skills not yet earned.
                return Boolean.valueOf(!skill.earned);
            }
            case 26: {
                Skill skill = (Skill) obj;
                Intrinsics.checkNotNullParameter(skill, "it");
                Object rank = ((Map) SkillsKt.rarityRanks).get(skill.rarity);
                if (rank == null) {
                    // The rarity is looked up exactly as stored, with no case change; a rarity
                    // missing from the map ranks 4.
                    rank = 4;
                }
                return rank;
            }
            case 27: {
                Skill skill = (Skill) obj;
                Intrinsics.checkNotNullParameter(skill, "it");
                // Negated progress, so ascending order on this value puts the highest progress
                // first.
                return Double.valueOf(-skill.progress);
            }
            case 28: {
                EvolutionAchievement evolutionAchievement = (EvolutionAchievement) obj;
                Intrinsics.checkNotNullParameter(evolutionAchievement, "it");
                // True for achievements that are still locked.
                return Boolean.valueOf(!evolutionAchievement.isUnlocked);
            }
            default: {
                EvolutionAchievement evolutionAchievement = (EvolutionAchievement) obj;
                Intrinsics.checkNotNullParameter(evolutionAchievement, "it");
                Map map = (Map) SkillsKt.rarityRanks;
                String rarity = evolutionAchievement.rarity;
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(rarity.toLowerCase(locale), "toLowerCase(...)");
                // Unlike variant 26, the rarity is lower-cased with the root locale before the
                // lookup, so mixed-case names match lower-case keys; unknown rarities still rank
                // 4.
                Object rank = map.get(rarity.toLowerCase(locale));
                if (rank == null) {
                    rank = 4;
                }
                return rank;
            }
        }
    }
}
