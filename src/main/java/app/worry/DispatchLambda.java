/*
 * Dispatches many small callbacks through one Function2 class, chosen by a mode number set at
 * construction. Modes 0 to 13 and mode 15 call a composable again with the stored payload and
 * change flags built from tag. Mode 14 jumps a sectioned list to a section and offset. The
 * int-array constructor always sets mode 16, which reaches the default branch and picks a colour
 * for a grid cell from noise. The payload's type must match the mode, because each branch casts it
 * without checking.
 */
package app.worry;

import app.reader.LibraryScreenKt;
import app.reader.Turn;

import app.mast.MastJournalKt;
import app.mast.TradeRecord;

import app.music.Playlist;
import app.music.Song;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.VoiceState;

import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.MastStore;
import global.tar.greatsage.data.TrainingTrack;
import global.tar.greatsage.service.LockSageActivity;

import java.util.List;

import app.overlay.LockSageLauncher;
import app.overlay.SageDictateOverlay;
import app.overlay.ScrollToSectionJob;
import app.overlay.SectionListState;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.Job;

import app.compose.util.RebuildScreenKt;

import app.screens.SharedScreensKt;

import app.training.TrainingScreenKt;

import app.walk.map.WalkState;

import app.scene.PixelScene;
import app.scene.PixelSceneKt;

import app.widget.LoftWidgets;

import app.dictate.DictateScreenKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Mode number; the three-argument constructor takes it as its last argument, and the array
     * constructor always uses 16.
     */
    public final int unaryPlus;
    /**
     * The object the branch works on: a row's data, the section list state in mode 14, or the
     * colour array in the default branch.
     */
    public final Object payload;
    /**
     * Its meaning depends on the mode: change flags for the composable branches, the expected
     * generation in mode 14, and a seed added to the scaled column in the default branch.
     */
    public final int tag;

    public DispatchLambda(Object obj, int i, int i2) {
        this.unaryPlus = i2;
        this.payload = obj;
        this.tag = i;
    }

    public DispatchLambda(int[] iArr, int i) {
        // 16 matches no numbered case, so an array payload always reaches the colour branch.
        int n = 16;
        this.unaryPlus = n;
        tag = i;
        this.payload = iArr;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int $tmp1_rcvr = tag;
        switch (unaryPlus) {
            case 0: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The second argument is only unboxed. The flags come from tag, and ORing in 1
                // sets the lowest bit, which Compose's change flags use to force the call to run
                // instead of skipping it.
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                // Every composable branch below follows this same pattern and differs only in the
                // payload type and the composable it calls.
                WorryScreenKt.EntryCard((WorryItem) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                WorryTimeKt.SettledRow((WorryItem) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                LibraryScreenKt.LibraryBookRow((LibraryBook) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                SharedScreensKt.TurnCard((Turn) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                MastJournalKt.TradeRow((MastStore.JTrade) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                RebuildScreenKt.RebuildTradeCard((TradeRecord) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                androidx.glance.appwidget.protobuf.a0_2.K((Song) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                androidx.glance.appwidget.protobuf.a0_2.l((Playlist) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                TrainingScreenKt.WalkCard((WalkState) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                TrainingScreenKt.TrackRow((TrainingTrack) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                PixelSceneKt.PixelSceneView((PixelScene) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                LoftWidgets.Loft((kotlin.Triple) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                LockSageLauncher companion = LockSageActivity.Companion;
                // Here the payload is the activity itself, and its own LockContent is the
                // composable that gets called.
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                ((LockSageActivity) payload).LockContent($composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                DictateScreenKt.DictatePanel((SageDictateOverlay) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                // Jumps to a section; a negative offset targets the end of that section.
                Integer section = (Integer) p0;
                // In this mode both arguments are Integers: the section number and an offset
                // within that section.
                int sectionIndex = section;
                int offset = (Integer) p1;
                SectionListState listState = (SectionListState) payload;
                // tag holds the generation this callback was created for. If the list state has
                // moved to another generation, the call does nothing, so an outdated callback
                // cannot scroll the current content.
                if ($tmp1_rcvr == listState.generation) {
                    List lines = (List) listState.sectionLines.get(section);
                    // A section with no lines, or with no known start index, is ignored and no
                    // scrolling happens.
                    if (lines != null) {
                        Integer start = (Integer) listState.sectionStarts.get(section);
                        if (start != null) {
                            int startIndex = start;
                            if (offset < 0) {
                                // Example: a section that starts at index 40 with 5 lines scrolls
                                // to 45, the index just past its last line.
                                listState.scrollToIndex(lines.size() + startIndex);
                            } else {
                                // For a non-negative offset, the list first jumps to the section
                                // start, then stores the target section and offset for the
                                // follow-up job.
                                listState.scrollToIndex(startIndex);
                                listState.targetSection = sectionIndex;
                                listState.targetOffset = offset;
                                Job job = listState.scrollJob;
                                // A new ScrollToSectionJob is launched only when there is no job
                                // or the previous one has finished. While one is active, repeated
                                // calls only overwrite the target fields.
                                if (job == null || !job.isActive()) {
                                    listState.scrollJob = BuildersKt.launch$default(listState.scope, null, null,
                                            new ScrollToSectionJob($tmp1_rcvr, listState, null), 3, null);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags($tmp1_rcvr | 1);
                SharedScreensKt.VoiceCard((VoiceState) payload, $composer, changed);
                return Unit.INSTANCE;
            }
            // Before sampling the noise, the cell column is multiplied by 7 and offset by tag, and
            // the row is multiplied by 13.
            default: {
                // Picks one of four colours from the noise value of the grid cell.
                double noise = PixelScene.gridNoise(((Integer) p0).intValue() * 7 + $tmp1_rcvr, ((Integer) p1).intValue() * 13);
                int[] colors = (int[]) payload;
                // The thresholds are tested from the top: above 0.93 gives entry 3, above 0.72
                // gives entry 2, below 0.08 gives entry 0, and anything else gives entry 1. For
                // example, 0.5 gives entry 1 and 0.8 gives entry 2. The array needs at least four
                // entries.
                return noise > 0.93 ? colors[3] : noise > 0.72 ? colors[2] : noise < 0.08 ? colors[0] : colors[1];
            }
        }
    }
}
