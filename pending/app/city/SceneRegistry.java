/*
 * Holds the fixed list of city scenes and a table that pairs time-zone names with scene id
 * strings. findById turns such an id into the matching Scene by searching the list in order. For
 * example, the id that zoneMap gives for Asia/Tokyo is "kyoto", and findById maps it to
 * KyotoScene.INSTANCE.
 */
package app.city;

import app.util.MapUtil;
import app.util.Pair2;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class SceneRegistry {
    public static final SceneRegistry INSTANCE = new SceneRegistry();

    /**
     * This is the search order for findById; if two scenes shared an id, the earlier one here
     * would win.
     */
    public static final List scenes = ArraysKt.asList(new Scene[]{
            LagosScene.INSTANCE,
            KyotoScene.INSTANCE,
            ShanghaiScene.INSTANCE,
            HongKongTheme.INSTANCE,
            HanoiScene.INSTANCE,
            SeoulTheme.INSTANCE,
            ZurichTheme.INSTANCE
    });

    /**
     * Compares each candidate's getId with equals, so a match must be exact and is case-sensitive;
     * an id that no scene reports falls through and returns null.
     */
    public static Scene findById(String id) {
        Scene scene = null;
        Iterator iterator = scenes.iterator();

        while (iterator.hasNext()) {
            Scene candidate = (Scene) iterator.next();
            if (candidate.getId().equals(id)) {
                scene = candidate;
                break;
            }
        }

        return scene;
    }

    public static final Object zoneMap;

    static {
        // Several zones share one value: Asia/Chongqing and Asia/Harbin both give "shanghai", and
        // Europe/Berlin, Europe/Vienna and Europe/Paris all give "zurich".
        Object result = MapUtil.toMap(
                new Pair2[]{
                        new Pair2("Africa/Lagos", "lagos"),
                        new Pair2("Asia/Tokyo", "kyoto"),
                        new Pair2("Asia/Shanghai", "shanghai"),
                        new Pair2("Asia/Chongqing", "shanghai"),
                        new Pair2("Asia/Harbin", "shanghai"),
                        new Pair2("Asia/Hong_Kong", "hongkong"),
                        new Pair2("Asia/Macau", "hongkong"),
                        new Pair2("Asia/Ho_Chi_Minh", "hanoi"),
                        new Pair2("Asia/Saigon", "hanoi"),
                        new Pair2("Asia/Bangkok", "hanoi"),
                        new Pair2("Asia/Seoul", "seoul"),
                        new Pair2("Europe/Zurich", "zurich"),
                        new Pair2("Europe/Berlin", "zurich"),
                        new Pair2("Europe/Vienna", "zurich"),
                        new Pair2("Europe/Paris", "zurich")
                }
        );
        zoneMap = result;
    }
}
