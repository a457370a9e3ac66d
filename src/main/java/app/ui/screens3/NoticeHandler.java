/*
 * One-argument callback whose behavior switching_field selects. In mode 0, a non-null SystemNotice
 * is stored in noticeState, while a null one runs fallback instead. Any other mode takes a
 * ClickEvent, sets noticeState to true and then runs fallback. The same state object therefore
 * holds a notice in one mode and a Boolean in the other.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.events.ClickEvent;

import global.tar.greatsage.data.SystemNotice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeHandler implements Function1 {
    public final Function0 fallback;
    public final MutableState noticeState;
    public final int switching_field;

    public NoticeHandler(Function0 function0, MutableState mutableState, int i) {
        this.switching_field = i;
        this.fallback = function0;
        this.noticeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                SystemNotice systemNotice = (SystemNotice) obj;
                if (systemNotice != null) {
                    this.noticeState.setValue(systemNotice);
                    break;
                } else {
                    this.fallback.invoke();
                    break;
                }
            default:
                // The event is only null-checked and is otherwise unused.
                Intrinsics.checkNotNullParameter((ClickEvent) obj, "it");
                this.noticeState.setValue(Boolean.TRUE);
                this.fallback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
