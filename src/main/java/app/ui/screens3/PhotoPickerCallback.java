/*
 * Handles photo picker results for a quest's proof photos, capped at 6 entries in the shared
 * photos list. Mode 0 takes a list of picked uris and builds a PhotoBatchUploader limited to the
 * free slots. Mode 1 takes one uri, drops a duplicate, clears the error, sets loading and builds a
 * ProofUploadTask. Each task holds the photos list, context, quest, view model and both states,
 * and is passed with the stored scope to I7.C_2.u.
 */
package app.ui.screens3;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.dashboard.SystemViewModel;
import app.util.ListUtils;

import global.tar.greatsage.data.SystemQuest;

import java.util.Iterator;
import java.util.List;

public final class PhotoPickerCallback implements kotlin.jvm.functions.Function1 {
    /**
     * 0 for a list of picked uris, 1 for a single Uri; invoke casts its argument according to
     * this.
     */
    public final int mode;
    public final SnapshotStateList photos;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState errorState;
    public final Context context;
    public final SystemQuest quest;
    public final SystemViewModel dataSource;
    public final MutableState loading;

    /**
     * Mode 0 overload. It differs from the mode 1 one only in where the loading state sits (last
     * here, fourth there), so argument order picks the mode.
     */
    public PhotoPickerCallback(SnapshotStateList snapshotStateList, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, Context context, SystemQuest quest, SystemViewModel state, MutableState mutableState2) {
        this.mode = 0;
        this.photos = snapshotStateList;
        this.scope = coroutineScope;
        this.errorState = mutableState;
        this.context = context;
        this.quest = quest;
        this.dataSource = state;
        this.loading = mutableState2;
    }

    public PhotoPickerCallback(SnapshotStateList snapshotStateList, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Context context, SystemQuest quest, SystemViewModel state) {
        this.mode = 1;
        this.photos = snapshotStateList;
        this.scope = coroutineScope;
        this.errorState = mutableState;
        this.loading = mutableState2;
        this.context = context;
        this.quest = quest;
        this.dataSource = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "uris");
                // An empty pick is ignored without touching errorState.
                if (!list.isEmpty()) {
                    SnapshotStateList snapshotStateList = this.photos;
                    // Free slots left: with 4 photos attached and 5 picked this is 2, which the
                    // uploader receives along with the full list.
                    int size = 6 - snapshotStateList.size();
                    MutableState mutableState = this.errorState;
                    // A full list only reports the limit in errorState and builds no task.
                    if (size <= 0) {
                        mutableState.setValue("Max 6 photos");
                    } else {
                        I7.C_2.u(this.scope, null, null, new PhotoBatchUploader(list, size, snapshotStateList, this.context, this.quest, this.dataSource, this.loading, mutableState, null), 3);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                // A null uri is ignored.
                if (uri != null) {
                    SnapshotStateList snapshotStateList2 = this.photos;
                    int size2 = snapshotStateList2.size();
                    MutableState mutableState2 = this.errorState;
                    if (size2 >= 6) {
                        mutableState2.setValue("Max 6 photos");
                    } else {
                        // skip a photo that is already attached
                        boolean z = false;
                        if (snapshotStateList2.isEmpty()) {
                            z = false;
                        } else {
                            Iterator it = snapshotStateList2.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(((ProofImage) it.next()).uri, uri)) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                        if (!z) {
                            // A new photo clears any earlier error and sets the loading flag
                            // before the upload task is built and handed over.
                            mutableState2.setValue(null);
                            MutableState mutableState3 = this.loading;
                            ListUtils.setFlag(mutableState3, true);
                            I7.C_2.u(this.scope, null, null, new ProofUploadTask(this.context, uri, this.quest, snapshotStateList2, this.dataSource, mutableState2, mutableState3), 3);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
