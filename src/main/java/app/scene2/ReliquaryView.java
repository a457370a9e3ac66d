package app.scene2;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.scene.SceneLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * The reliquary room drawn in pixels: what the player holds of the reliquary's things, the curses
 * on them, the chest, the sigils and shards, the sanctuary, the familiar and the run. Used by the
 * reliquary's state effect sets the fields below (app.mast.ActionRunner), and its entries sort by
 * {@link #keyOrder} (SortComparator). The things and their look are the sprite table of this
 * package (SpriteRegistry): a held thing is drawn in colour, one not held in grey.
 */
public final class ReliquaryView implements SceneLayer {

    public static final ReliquaryCompanion Companion = new ReliquaryCompanion();

    /**
     * The reliquary's things in the order the sprite table lists them (items, relics, artifacts,
     * curses); the wager, sigil and chest sprites are no entries.
     */
    public static final List<String> keyOrder = buildKeyOrder();

    private static final String[] CHEST_TIERS = {"wood", "iron", "jade", "star"};

    /** Keys of the held items and artifacts. */
    public Set<String> heldItemKeys = Collections.emptySet();
    /** Shard names with their counts. */
    public List<Pair<String, Integer>> shards = Collections.emptyList();
    /** Keys of the held relics. */
    public Set<String> heldRelicKeys = Collections.emptySet();
    /** Each live sigil's stat with the rank of its tier. */
    public List<Pair<String, Integer>> sigilRanks = Collections.emptyList();
    public int curseCount;
    /** 0 no chest, 1 a chest waiting, 2 the chest opened. */
    public int chestStatus;
    /** The chest's tier: 0 wood, 1 iron, 2 jade, 3 star. */
    public int chestTierIndex;
    /** 0 none, 1 the sanctuary active, 2 it can be had (a date is set). */
    public int sanctuaryStatus;
    public int familiarStage;
    /** 0 plain, 1 glad, 2 sulking. */
    public int familiarMood;
    public int run;

    private static List<String> buildKeyOrder() {
        List<String> keys = new ArrayList<>();
        for (Object key : ((Map) SpriteRegistry.sprites).keySet()) {
            String k = (String) key;
            if (k.startsWith("item_") || k.startsWith("potion_") || k.startsWith("relic_")
                    || k.startsWith("artifact_") || k.startsWith("curse_")) {
                keys.add(k);
            }
        }
        return Collections.unmodifiableList(keys);
    }

    @Override
    public void render(PixelCanvas fb, double time, double elapsed, Double fixedTime) {
        int width = fb.width;
        int wall = 2301730;
        int ink = 15259823;
        fb.fillRect(0, 0, width, fb.height, wall);
        // The things stand in rows of sixteen-pixel cells with a two-pixel gap; curses wait until
        // their own row below.
        int x = 4;
        int y = 18;
        int cursesShown = 0;
        for (String key : keyOrder) {
            boolean held;
            if (key.startsWith("curse_")) {
                if (cursesShown == 0 && x > 4) {
                    x = 4;
                    y += 18;
                }
                held = cursesShown < this.curseCount;
                cursesShown++;
            } else {
                held = this.heldItemKeys.contains(key) || this.heldRelicKeys.contains(key);
            }
            if (x + 16 > width) {
                x = 4;
                y += 18;
            }
            SpriteRegistry.drawSprite(SpriteRegistry.INSTANCE, fb, key, x, y, 1, held, 0);
            x += 18;
        }
        y += 24;
        PixelScene.drawText(fb, "RUN " + this.run, 4, 4, ink, 1);
        if (this.chestStatus != 0) {
            String tier = CHEST_TIERS[Math.max(0, Math.min(CHEST_TIERS.length - 1, this.chestTierIndex))];
            SpriteRegistry.drawSprite(SpriteRegistry.INSTANCE, fb, "chest_" + tier + (this.chestStatus == 2 ? "_open" : ""), 4, y, 2, true, 0);
        }
        // A sigil per live sigil, its rank in dots beneath.
        int sx = 44;
        for (Pair<String, Integer> sigil : this.sigilRanks) {
            SpriteRegistry.drawSprite(SpriteRegistry.INSTANCE, fb, "sigil", sx, y, 1, true, 0);
            int rank = sigil.getSecond() == null ? 0 : sigil.getSecond();
            for (int i = 0; i < rank; i++) {
                fb.fillRect(sx + i * 3, y + 18, 2, 2, ink);
            }
            sx += 18;
        }
        int ty = y + 36;
        for (Pair<String, Integer> shard : this.shards) {
            PixelScene.drawText(fb, shard.getFirst().toUpperCase() + " " + shard.getSecond(), 4, ty, ink, 1);
            ty += 8;
        }
        // The sanctuary's lamp: lit while active, dim when it can be had, dark otherwise.
        int lamp = this.sanctuaryStatus == 1 ? 16771496 : this.sanctuaryStatus == 2 ? 9278371 : 4210752;
        fb.fillRect(width - 12, 4, 8, 8, lamp);
        // The familiar: one mark per stage, in its mood's colour.
        int moodColor = this.familiarMood == 1 ? 7208890 : this.familiarMood == 2 ? 13391189 : ink;
        for (int i = 0; i < this.familiarStage; i++) {
            fb.fillRect(width - 12 - i * 6, 16, 4, 4, moodColor);
        }
    }
}
