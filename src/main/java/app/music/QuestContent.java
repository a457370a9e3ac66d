/*
 * Two composable calls share one Function2 class, chosen by the classId each constructor fixes: 0
 * calls PlaylistFindBlock and any other value calls ScreenComposables.questRow. The Object-typed
 * fields are cast back to each variant's types in invoke, so the constructor that set classId also
 * decides which casts succeed.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.QuestPay;
import global.tar.greatsage.data.SystemQuest;

import app.animation.QuestMove;
import app.ui.screens2.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestContent implements Function2 {
    // Selects which composable invoke() renders; the Object fields hold that variant's arguments.
    public final int classId;
    public final Object target;
    public final Object label;
    public final Function1 onChange;
    public final boolean enabled;
    public final Object extra;
    public final Float fraction;
    public final int intArg;
    public final Object tail;
    public final int flags;

    /**
     * Variant 0: flags holds the change mask and intArg is an ordinary argument.
     */
    public QuestContent(ListFind listFind, String str, Function1 function1, boolean z, Function1 function12, Float f, int i, Function0 function0, int i2) {
		this.classId = 0;
		this.target = listFind;
		this.label = str;
		this.onChange = function1;
		this.enabled = z;
		this.extra = function12;
		this.fraction = f;
		this.intArg = i;
		this.tail = function0;
		this.flags = i2;
	}

	/**
	 * Variant 1: intArg holds the first change mask and flags the second, the reverse of variant
	 * 0.
	 */
	public QuestContent(SystemQuest systemQuest, QuestMove questMove, Float f, Function1 function1, androidx.compose.ui.Modifier modifier, boolean z, QuestPay questPay, int i, int i2) {
		this.classId = 1;
		this.target = systemQuest;
		this.label = questMove;
		this.fraction = f;
		this.onChange = function1;
		this.extra = modifier;
		this.enabled = z;
		this.tail = questPay;
		this.intArg = i;
		this.flags = i2;
	}

	public final Object invoke(Object obj, Object obj2) {
		int i = this.classId;

		Composer composer = (Composer) obj;
		Integer num = (Integer) obj2;
		switch (i) {
			case 0:
			{
				num.intValue();
				// Only the single mask in flags gets its lowest bit set and is normalized.
				MusicRoomKt.PlaylistFindBlock((ListFind) target, (String) label, onChange, enabled, (Function1) extra, fraction, intArg, (Function0) tail, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}

			default:
			{
				num.getClass();
				// Here intArg gets the lowest bit and normalization, while flags is passed exactly
				// as stored.
				ScreenComposables.questRow((SystemQuest) target, (QuestMove) label, fraction, onChange, (androidx.compose.ui.Modifier) extra, enabled, (QuestPay) tail, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1), flags);
				return Unit.INSTANCE;
			}
		}
	}
}
