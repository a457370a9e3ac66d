/*
 * Packs many small no-argument callbacks into one Function0: the int kind picks the action, and
 * two Object slots hold its inputs, which are cast for that kind only when invoke runs. Most kinds
 * either write the first slot, or a field read from it, into a MutableState held in the second
 * slot, or pass a value from the second slot to a Function1 held in the first. Any kind outside 0
 * to 15, including the 16 set by the HTTP/2 constructor, runs a frame-reading loop. That loop then
 * closes an error sink with codes that depend on how reading ended.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.dashboard.BibleVerse;
import app.dashboard.BlackBoxEntry;
import app.dashboard.ContactItem;
import app.dashboard.EvolutionAchievement;
import app.dashboard.ShoppingItem;
import app.call.Person2;
import app.call.RecentCall;
import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.sparse.Http2ErrorSink;
import app.sparse.Http2Reader;
import app.ui.components3.HapticShortcuts;

import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.ThreadSummary;
import global.tar.greatsage.data.code.CodeChange;
import global.tar.greatsage.data.code.CodeModel;

import androidx.compose.ui.graphics.Shape;
import util.CloseUtils;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Generic constructor. The caller must pair the kind with slot objects that match that kind's
     * casts in invoke, or invoke fails with ClassCastException.
     */
    public ActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind at 16 so invoke takes the default branch. The reader goes into first and the sink
     * into second, the reverse of the argument order.
     */
    public ActionRunner(Http2ErrorSink http2ErrorSink, Http2Reader http2Reader) {
        this.kind = 16;
        this.second = http2ErrorSink;
        this.first = http2Reader;
    }

    @Override
    public final Object invoke() {
        Object target = this.first;
        Object obj = this.second;
        // Each case casts both slots for itself, so the kind chosen at construction decides which
        // types the slots must hold.
        switch (this.kind) {
            case 0:
                ((MutableState) obj).setValue((BlackBoxEntry) target);
                return Unit.INSTANCE;
            case 1:
                ProvidableCompositionLocal providableCompositionLocal = ChatComponents.LocalAvatarVisible;
                ((MutableState) obj).setValue((ChatMessage) target);
                return Unit.INSTANCE;
            case 2:
                ((Function1) target).invoke(((ThreadSummary) obj).getId());
                return Unit.INSTANCE;
            case 3:
                ((Function1) target).invoke((String) obj);
                return Unit.INSTANCE;
            case 4:
                String str = ((ContactItem) target).id;
                List list = ContactsScreenKt.relationships;
                ((MutableState) obj).setValue(str);
                return Unit.INSTANCE;
            case 5:
                ((MutableState) obj).setValue((AppEntry) target);
                return Unit.INSTANCE;
            case 6:
                ((StateSetters2) target).invoke((ShoppingItem) obj);
                return Unit.INSTANCE;
            case 7:
                ((Function1) target).invoke((ShoppingItem) obj);
                return Unit.INSTANCE;
            case 8:
                // The tap haptic plays before the callback runs, so the feedback happens even if
                // the callback then throws.
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tap();
                ((Function1) target).invoke((BibleVerse) obj);
                return Unit.INSTANCE;
            case 9:
                ((Function1) target).invoke(((Person2) obj).number);
                return Unit.INSTANCE;
            case 10:
                ((Function1) target).invoke(((RecentCall) obj).number);
                return Unit.INSTANCE;
            case 11:
                ((Function1) target).invoke((EvolutionAchievement) obj);
                return Unit.INSTANCE;
            case 12:
                ((MutableState) obj).setValue(((CodeChange) target).getPath());
                return Unit.INSTANCE;
            case 13:
                ((Function1) target).invoke(((CodeModel) obj).getKey());
                return Unit.INSTANCE;
            case 14:
                ((Function1) target).invoke(((LibraryBook) obj).getSlug());
                return Unit.INSTANCE;
            case 15:
                Shape shape = MeetingsScreenKt.getCardShape();
                ((MutableState) obj).setValue((Meeting) target);
                return Unit.INSTANCE;
            default:
                // Reads frames until the stream ends, then reports how the reader finished.
                Http2ErrorSink http2ErrorSink = (Http2ErrorSink) obj;
                Http2Reader http2Reader = (Http2Reader) target;
                try {
                    // The first call passes true, so the reader must accept the opening SETTINGS
                    // frame. A false result becomes an IOException and is handled like any other
                    // read failure.
                    if (!http2Reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Each later frame is read with this runner passed as the second argument,
                    // until nextFrame returns false.
                    while (http2Reader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    // A read failure closes the sink with codes 2 and 2 and the exception as
                    // cause, then returns normally instead of rethrowing.
                    http2ErrorSink.close(2, 2, e);
                    CloseUtils.closeQuietly(http2Reader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other throwable closes the sink with codes 3 and 3 and no cause. The
                    // reader is then closed and the throwable is rethrown.
                    http2ErrorSink.close(3, 3, null);
                    CloseUtils.closeQuietly(http2Reader);
                    throw th;
                }
                // Reaching the end of the stream without error closes the sink with codes 1 and 9.
                http2ErrorSink.close(1, 9, null);
                CloseUtils.closeQuietly(http2Reader);
                return Unit.INSTANCE;
        }
    }
}
