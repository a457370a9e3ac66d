/*
 * Captures every argument of one AddMusicSheet call and makes it when invoked with a Composer and
 * an Integer. The constructor takes twenty-two values followed by three change masks; invoke
 * passes the twenty-two to AddMusicSheet in constructor order, then the Composer and the three
 * masks after normalizing them. Field names only label the slots; position in the call decides
 * each argument's role.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final boolean highlighted;
    public final Function1 onSelect;
    public final int count;
    public final List options;
    public final Function1 onExpand;
    public final boolean checked;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Float rating;
    public final String  subtitle;
    public final String  title;
    public final ListFind contextItems;
    public final Function0 content;
    public final Function0 icon;
    public final Function1 onDismiss;
    public final Function0 trailing;
    public final Function0 leading;
    public final boolean dismissible;
    public final String  tag;
    public final LinkFind link;

    /**
     * Many parameters share a type (five Function1, four Function0, five booleans, three Strings),
     * so swapping two of the same type compiles but wires the wrong value; the last three ints are
     * the masks, while the int before the List is the ordinary count argument.
     */
    public SettingsItemContent(String str, LinkFind linkFind, String str2, boolean z, Float f, boolean z2, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function0 function02, Function0 function03, boolean z3, String str3, ListFind listFind, boolean z4, Function1 function15, int i, List list, boolean z5, Function0 function04, int i2, int i3, int i4) {
        this.title = str;
        this.link = linkFind;
        this.subtitle = str2;
        this.enabled = z;
        this.rating = f;
        this.checked = z2;
        this.onClick = function1;
        this.icon = function0;
        this.onLongClick = function12;
        this.onDismiss = function13;
        this.onExpand = function14;
        this.trailing = function02;
        this.leading = function03;
        this.dismissible = z3;
        this.tag = str3;
        this.contextItems = listFind;
        this.highlighted = z4;
        this.onSelect = function15;
        this.count = i;
        this.options = list;
        this.expanded = z5;
        this.content = function04;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$changed2 = i4;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The Integer is only cast and dereferenced, so a non-Integer or null argument throws
        // before AddMusicSheet runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String  str = title;
        LinkFind linkFind = link;
        String  str2 = subtitle;
        boolean z = enabled;
        Float f = rating;
        boolean z2 = checked;
        Function1 function1 = onClick;
        Function0 function0 = icon;
        Function1 function12 = onLongClick;
        Function1 function13 = onDismiss;
        Function1 function14 = onExpand;
        Function0 function02 = trailing;
        Function0 function03 = leading;
        boolean z3 = dismissible;
        String  str3 = tag;
        ListFind listFind = contextItems;
        boolean z4 = highlighted;
        Function1 function15 = onSelect;
        int i = count;
        List list = options;
        boolean z5 = expanded;
        Function0 function04 = content;
        int i2 = $$changed;
        // Only the first mask gets its lowest bit set, for example 8 becomes 9, before
        // normalizing; the other two masks are normalized as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags($$changed2);
        // The Composer goes after the twenty-two captured values and before the three masks.
        MusicRoomKt.AddMusicSheet(str, linkFind, str2, z, f, z2, function1, function0, function12, function13, function14, function02, function03, z3, str3, listFind, z4, function15, i, list, z5, function04, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
