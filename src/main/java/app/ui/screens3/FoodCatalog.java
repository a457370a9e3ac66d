/*
 * Keeps a fixed catalog of 9x9 pixel-art foods, matches free text against it and draws the chosen
 * foods on a Compose canvas. createFood turns comma-separated keywords and space-separated palette
 * entries into a FoodEntry, and foods is built from it once when the class loads. matchFoods
 * lowercases a description, takes each food's earliest keyword hit, drops rice when a jollof
 * keyword is present, sorts with an ItemComparator and keeps at most three. drawFoods places the
 * foods in preset slots, paints each coloured cell as a square and adds drifting steam above
 * entries flagged as animated.
 */
package app.ui.screens3;


import compose.canvas.Color2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.compose.geometry.Offset;
import app.island.ItemComparator;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.util.Pair2;
import app.ui.screens2.ScreenComposables;
import app.util.ArrayUtils;
import collections.CollectionUtils;
import kotlin.collections.MapsKt;
import text.search.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

// Each food is a 9x9 pixel sprite: rows use one character per cell, '.' is transparent
// and every other character is looked up in the palette.
public abstract class FoodCatalog {

    /**
     * Every entry gives nine rows of nine characters, which drawFoods relies on when it centres a
     * sprite 4.5 cells left of its slot. Keywords match as plain substrings, so "egg" also hits
     * "eggplant", and multi-word keys such as "moi moi" must appear with their inner space.
     */
    public static final List foods = CollectionsKt.listOf(new FoodEntry[]{
        createFood("jollof", "jollof,fried rice,biryani,paella", true, "a=E8742A b=C8521A c=F2A04A g=4A9A50 r=D0382A", "...aaa...", "..acaaa..", ".aaagaca.", "aacaaaraa", "abaaacaab", "abbaaaabb", ".bbbbbbb.", ".........", "........."),
        createFood("rice", "rice,risotto,couscous,quinoa", true, "a=FFFFFF b=E4E0D4 c=F6F2E8", "...aaa...", "..acaaa..", ".aaaacaa.", "aacaaaaca", "abaaacaab", "abbaaaabb", ".bbbbbbb.", ".........", "........."),
        createFood("chicken", "chicken,turkey,drumstick,wings,suya", true, "a=C8782E b=9A5420 c=E8A050 w=F4EEDC", ".....aa..", "...acaaa.", "..acaaaab", "..aaaaaab", "..aaaaabb", ".waaabb..", "ww.bb....", "ww.......", "........."),
        createFood("egg", "egg,omelette,omelet,scrambled", false, "a=FFFFFF b=E8E8EE y=F2B82A o=FFD86A", "..aaaa...", ".aaaaaaa.", "aaayyyaaa", "aayyoyyaa", "aayyyyyaa", "aaayyyaab", ".aaaaaab.", "..abbbb..", "........."),
        createFood("oats", "oat,porridge,cereal,granola,muesli,pap,custard", true, "a=E8D0A0 b=C8A870 c=F6E6C0 r=8A3A5A d=7A4A2A", ".........", "..aacaa..", ".acaaraa.", "aaaadaaca", "aaraaaaaa", "abaacadab", ".bbaaabb.", "..bbbbb..", "........."),
        createFood("banana", "banana", false, "a=F7D44A b=D8A82A c=FFEE9A d=6A4A2A", "d........", "da.......", ".aa......", ".aca.....", "..aca....", "..aaca..d", "...aaaaab", "....bbbb.", "........."),
        createFood("plantain", "plantain,dodo", true, "a=F0B030 b=B8741E c=FFD870", ".........", ".aca.....", "aaaab.aca", "abbb.aaab", "....aabbb", ".aca.....", "aaaab....", "abbb.....", "........."),
        createFood("bread", "bread,toast,sandwich,bagel,bun,wrap,tortilla,roti,chapati,pancake,waffle", false, "a=E8C080 b=B8793A c=F6DCA8", ".bbbbbbb.", "bacaaaaab", "baaaacaab", "baaaaaaab", "bacaaaaab", "baaaaacab", "baaaaaaab", ".bbbbbbb.", "........."),
        createFood("pasta", "pasta,spaghetti,noodle,ramen,macaroni,indomie,lasagna,udon", true, "a=F2D070 b=C89A3A r=D0382A g=4A9A50", "..aa.aa..", ".a..a..a.", "a.ar.ag.a", ".a.aa.a.a", "a.a..a.a.", ".a.ar.a.a", "..b.bb.b.", "...b..b..", "........."),
        createFood("fish", "fish,salmon,tuna,tilapia,sardine,mackerel,cod,prawn,shrimp,sushi", true, "a=8AB4D8 b=5A84AA c=CFE2F2 e=14161C", ".........", "b...aaaa.", "bb.acaaaa", "bbaaaaaea", "bbaaacaaa", "bb.aaaaa.", "b...bbb..", ".........", "........."),
        createFood("meat", "beef,steak,meat,pork,lamb,goat,bacon,sausage,kebab,burger patty,mince", true, "a=9A4A32 b=6A2E1E c=C8704A f=F0D8C0", ".........", "..aaaaa..", ".acaaaaf.", "aaaaacaaf", "aacaaaaaf", "abaaaaab.", ".bbbbbb..", ".........", "........."),
        createFood("salad", "salad,vegetables,veggies,greens,spinach,lettuce,broccoli,kale,cabbage,ugu,efo,okra,avocado", false, "a=5AB850 b=3A8A3A c=8AD870 r=E0483A", "..a..c...", ".aca.ab..", "aabacaab.", "abrbabcab", ".abaabab.", "..babrb..", "...bbb...", ".........", "........."),
        createFood("fruit", "apple,fruit,berries,strawberry,orange,mango,grape,melon,pineapple,pawpaw", false, "a=E0483A b=A82A24 c=FF8A7A g=4A9A50 d=6A4A2A", "....d.g..", "....dgg..", "..aa.aa..", ".acaaaaa.", "aacaaaaab", "aaaaaaaab", ".aaaaaab.", "..bb.bb..", "........."),
        createFood("beans", "beans,lentil,chickpea,moi moi,akara,ewa", true, "a=A8482E b=7A2E1E c=D0704A", ".........", "..ac.ac..", ".aab.aab.", "ac.ac.ac.", "ab.ab.aab", ".ac.ac.b.", ".aab.ab..", "..b......", "........."),
        createFood("stew", "stew,soup,sauce,curry,chili,egusi,pepper soup,broth", true, "a=D0482A b=A02E1A c=F0803A g=4A9A50 o=F2C84A", ".........", "..aaaaa..", ".acaagaa.", "aaaoaaaca", "aagaaacaa", "abaaaoaab", ".bbaaabb.", "..bbbbb..", "........."),
        createFood("tuber", "yam,potato,fries,chips,cassava,garri,eba,fufu,amala,semo,pounded,swallow", true, "a=F2E0A0 b=C8A860 c=FFF2C8", ".........", ".aca.aca.", ".aaa.aaa.", ".aab.aab.", "aca.aca..", "aaa.aaa..", "aab.aab..", "bb..bb...", "........."),
        createFood("pizza", "pizza", true, "a=F2C84A b=C8842A r=D0382A c=FFE08A", "bbbbbbbbb", "bacaraaab", ".aaaaaca.", ".araaaaa.", "..aacaa..", "..aaara..", "...aaa...", "...aca...", "....a...."),
        createFood("burger", "burger,shawarma,hot dog,taco", true, "a=D89A4A b=A86A2A c=F0C070 m=6A2E1E g=5AB850 y=F2C84A", "..aaaaa..", ".acaaaca.", "aaaaaaaaa", "ggyggyggg", "mmmmmmmmm", "mmmmmmmmm", "aaaaaaaaa", ".bbbbbbb.", "........."),
        createFood("drink", "shake,smoothie,juice,milk,coffee,tea,latte,yogurt,yoghurt,protein", false, "a=F4F6FA b=C2C8D4 l=F0B8C8 s=E0483A", "......s..", ".....s...", ".bbbbsbb.", ".allllla.", ".allllla.", ".allllla.", "..allla..", "..aaaaa..", "........."),
        createFood("nuts", "nut,almond,peanut,groundnut,cashew,seed,biscuit,cookie,cracker", false, "a=C8904A b=8A5A2A c=E8C080", ".........", ".ac...ac.", ".ab.ac.b.", "....ab...", ".ac...ac.", ".ab.ac.b.", "....ab...", ".........", "........."),
        createFood("oil", "oil,butter,margarine,ghee,mayo", false, "a=F2C84A b=C89A2A c=FFE890 k=6A4A2A g=DCE8EE", "...kkk...", "...ggg...", "..ggggg..", "..gcaag..", "..gaaag..", "..gaaab..", "..gaabb..", "..ggggg..", "........."),
        createFood("sweet", "cake,chocolate,ice cream,donut,doughnut,sweet,candy,puff", false, "a=F6E0C0 b=C89A6A p=F08AB0 r=D0382A c=FFFFFF", "....r....", "...ppp...", "..ppcpp..", ".ppppppp.", ".aaaaaaa.", ".abababa.", ".aaaaaaa.", ".bbbbbbb.", ".........")
    });

    /**
     * origin is the packed centre of the group, scale is the pixel length of one layout unit and
     * time drives the steam. Callers pass at most three foods, as matchFoods returns; a fourth
     * would index past the three slots, while an empty list draws nothing.
     */
    public static final void drawFoods(DrawScope $this$drawFoods, List foods, long origin, float scale, float time) {
        Intrinsics.checkNotNullParameter($this$drawFoods, "$this$drawFoods");
        Intrinsics.checkNotNullParameter(foods, "foods");
        long center;
        List positions;
        int index = 0;
        // Slot per food: offset from the origin (in units of scale) and a size factor
        switch (foods.size()) {
            case 1: {
                // A single food sits on the origin at 1.5 times the base size.
                center = OffsetKt.Offset(0.0f, 0.0f);
                positions = CollectionsKt.listOf(new Pair2(new Offset(center), 1.5f));
                break;
            }
            case 2: {
                positions = CollectionsKt.listOf(new Pair2[]{new Pair2(new Offset(OffsetKt.Offset(-0.42f, 0.02f)), Float.valueOf(1.05f)), new Pair2(new Offset(OffsetKt.Offset(0.42f, 0.02f)), Float.valueOf(1.05f))});
                break;
            }
            default: {
                // Any other count gets a triangle: two slots above left and right, one below
                // centre, each at 0.92 size.
                positions = CollectionsKt.listOf(new Pair2[]{new Pair2(new Offset(OffsetKt.Offset(-0.4f, -0.3f)), Float.valueOf(0.92f)), new Pair2(new Offset(OffsetKt.Offset(0.42f, -0.22f)), Float.valueOf(0.92f)), new Pair2(new Offset(OffsetKt.Offset(0.0f, 0.44f)), Float.valueOf(0.92f))});
                break;
            }
        }
        for (Object item : foods) {
            int idx = index++;
            // Only trips if the counter overflows int.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FoodEntry food = (FoodEntry)item;
            Pair2 pair = (Pair2)positions.get(idx);
            long pos = ((Offset)pair.first).packed;
            // Pixel size of one sprite cell: the slot's share of scale split over nine cells,
            // enlarged by 2%. With scale 90 and the two-food factor 1.05: 90 * 1.05 / 9 * 1.02 =
            // 10.71.
            float cellSize = scale * ((Number)pair.second).floatValue() / 9.0f * 1.02f;
            // The left edge centres the 9-cell width on the slot; the top uses 4.2 rather than 4.5
            // cells, so the sprite sits slightly low. Example: origin x 200, slot x -0.42, scale
            // 90, cell 10.71 gives 200 - 37.8 - 48.195 = 114.005.
            float left = Offset.unpackX(origin) + Offset.unpackX(pos) * scale - 4.5f * cellSize;
            float top = Offset.unpackY(origin) + Offset.unpackY(pos) * scale - 4.2f * cellSize;
            int rowIndex = 0;
            for (Object rowItem : (Iterable)food.rows) {
                int row = rowIndex++;
                if (row < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String line = (String)rowItem;
                int i = 0;
                while (i < line.length()) {
                    char ch = line.charAt(i);
                    int col = i++;
                    // No palette here has a '.' key, so transparent cells, and any other unmapped
                    // character, return null and are skipped.
                    Long colorLong = (Long)food.palette.get(ch);
                    if (colorLong != null) {
                        long toColor = ColorKt.Color(colorLong.longValue());
                        float f = left + (float)col * cellSize;
                        long odd = OverlayUtilsKt.packedSizeFromAffine((float)row, cellSize, top, f);
                        // Each square is 0.6 px larger than the cell pitch, so neighbours overlap
                        // instead of leaving seams.
                        float f2 = 0.6f + cellSize;
                        long odd2 = UiUtilsKt.packFloatsRaw(f2, f2);
                        app.drawing.DrawScope.drawRect($this$drawFoods, toColor, odd, odd2, 0.0f, null, 120);
                    }
                }
            }
            if (food.animated) {
                // Two steam puffs rising and fading above the food
                for (int j = 0; j < 2; ++j) {
                    // Phase of a puff in [0, 1) for non-negative time: idx * 0.37 keeps foods out
                    // of step and j * 0.5 puts the two puffs half a cycle apart. For idx 1, time
                    // 0.8, j 1: (0.37 + 0.8 + 0.5) % 1 = 0.67.
                    float rise = ((float)idx * 0.37f + time + (float)j * 0.5f) % 1.0f;
                    // Sideways sway of up to one cell, one sine period per rise cycle,
                    // phase-shifted by idx.
                    float waggle = (float)Math.sin(6.28f * rise + (float)idx) * cellSize;
                    // Puffs start at columns 3 and 6 of the sprite.
                    float x2 = ((float)j * 3.0f + 3.0f) * cellSize + left + waggle;
                    // Climbs from the sprite's top edge to four cells above it as rise goes from 0
                    // to 1.
                    float y2 = top - rise * cellSize * 4.0f;
                    long odd = OffsetKt.Offset(x2, y2);
                    long odd3 = UiUtilsKt.packFloatsRaw(cellSize, cellSize);
                    // Opacity fades from 0.55 to 0 as the puff rises; at rise 0.67 it is about
                    // 0.18.
                    app.drawing.DrawScope.drawRect($this$drawFoods, Color2.withAlpha(Color2.base, 0.55f * (1.0f - rise)), odd, odd3, 0.0f, null, 120);
                }
            }
        }
    }

    /**
     * Keywords are split on commas without trimming, so the strings carry no spaces around commas.
     * Palette entries must be "k=RRGGBB": the key is the first character and the hex starts after
     * the '='; a repeated key keeps its last colour.
     */
    public static final FoodEntry createFood(String name, String keywords, boolean animated, String palette, String... rows) {
        List keywordList = StringUtils.split(keywords, new String[]{","}, 0, 6);
        Iterable paletteEntries = StringUtils.split(palette, new String[]{" "}, 0, 6);
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(paletteEntries, 10));
        // Sized for the entry count but never below 16.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Entries look like "k=RRGGBB"; colours are stored fully opaque
        for (Object element : paletteEntries) {
            String it = (String)element;
            Character ch = it.charAt(0);
            String string = it.substring(2);
            Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
            kotlin.text.CharsKt.checkRadix(16);
            // Setting the top byte makes each colour fully opaque, e.g. E8742A becomes 0xFFE8742A.
            map.put(ch, Long.parseLong(string, 16) | 0xFF000000L);
        }
        List dest = ArrayUtils.toList(rows);
        return new FoodEntry(name, keywordList, animated, map, dest);
    }

    /**
     * Returns up to three foods named in the description; text with no keyword hit gives an empty
     * list.
     */
    public static final List<FoodEntry> matchFoods(String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        // Locale.ROOT keeps lowercasing independent of the device locale; every keyword is already
        // lowercase, so matching below needs no further case folding.
        String text = description.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(text, "toLowerCase(...)");
        ArrayList matches = new ArrayList();
        Iterable allFoods = foods;
        for (Object element : allFoods) {
            FoodEntry food = (FoodEntry)element;
            Iterable keywords = food.keywords;
            ArrayList positions = new ArrayList();
            for (Object keywordElement : keywords) {
                String keyword = (String)keywordElement;
                int position = StringUtils.indexOf(text, keyword, 0, false, 6);
                if (position >= 0) {
                    positions.add(position);
                }
            }
            // A food ranks by its earliest hit; with none, it is left out. For "rice and chicken"
            // rice gets 0 and chicken 9.
            Integer firstPosition = (Integer)CollectionUtils.minOrNull(positions);
            Pair2 pair2 = firstPosition == null ? null : new Pair2(firstPosition, food);
            if (pair2 != null) {
                matches.add(pair2);
            }
        }
        ArrayList filtered = new ArrayList();
        // Plain rice is dropped when the text already names a jollof-style dish
        nextMatch:
        for (Object element : matches) {
            Pair2 it = (Pair2)element;
            if (((FoodEntry)it.second).name.equals("rice")) {
                // Looks up the jollof entry; without one in foods this throws
                // NoSuchElementException.
                Iterator iterator2 = allFoods.iterator();
                FoodEntry jollof;
                do {
                    if (!iterator2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    jollof = (FoodEntry)iterator2.next();
                } while (!jollof.name.equals("jollof"));
                List list = jollof.keywords;
                if (!list.isEmpty()) {
                    Iterator iterator4 = list.iterator();
                    while (iterator4.hasNext()) {
                        String jk = (String)iterator4.next();
                        // Any jollof keyword in the text drops the rice match. For "fried rice",
                        // rice hits at 6 and jollof at 0, so only jollof stays.
                        if (StringsKt.contains(text, jk, false)) {
                            continue nextMatch;
                        }
                    }
                }
            }
            filtered.add(element);
        }
        // Orders the (position, food) pairs with ItemComparator before the positions are
        // discarded.
        Iterable sorted = CollectionsKt.sortedWith(filtered, new ItemComparator(18));
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (Object item : sorted) {
            result.add((FoodEntry)((Pair2)item).second);
        }
        // Caps the result at three, the number of slots drawFoods lays out.
        return CollectionsKt.take(result, 3);
    }
}
