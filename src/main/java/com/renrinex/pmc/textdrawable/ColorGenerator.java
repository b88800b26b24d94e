/*
 * Supplies palettes of ARGB colour ints and picks colours from them, either at random or fixed per
 * key. A static block builds the shared palettes once, when the class loads. Each instance keeps
 * its palette list and its own time-seeded Random. getRandomColors works apart from the instances
 * and returns a hex string from its own fixed set.
 */
package com.renrinex.pmc.textdrawable;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorGenerator {

    public static ColorGenerator DEFAULT;
    public static ColorGenerator MATERIAL;
    public static ColorGenerator TRANSPARENT;
    public static ColorGenerator GENERAL;

    static {
        // Default colors.
        List<Integer> colorList;
        colorList = Arrays.asList(
                0xFFF16364,    // f16364
                0xFFF58559,    // f58559
                0xFFF9A43E,    // f9a43e
                0xFFE4C62E,    // e4c62e
                0xFF67BF74,    // 67bf74
                0xFF59A2BE,    // 59a2be
                0xFF2093CD,    // 2093cd
                0xFFAD62A7,    // ad62a7
                0xFF805781     // 805781
                );

        DEFAULT = create(colorList);

        // Material colors.
        colorList = Arrays.asList(
                0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4fc3f7, 0xff4dd0e1,
                0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f,
                0xff90a4ae
        );
        MATERIAL = create(colorList);

        // Transparent colors.
        colorList = Arrays.asList(
                0xD9F16364,    // f16364
                0xD9F58559,    // f58559
                0xD9F9A43E,    // f9a43e
                0xD92093CD,    // 2093cd
                0xD967BF74,    // 67bf74
                0xD959A2BE,    // 59a2be
                0xD9AD62A7,    // ad62a7
                0xD9805781,    // 805781
                0xD9E4C62E     // e4c62e
        );
        // Same hues as the default palette, but with alpha D9 instead of FF, so colours drawn from
        // it are partly see-through.
        TRANSPARENT = create(colorList);
    }

    public static String getRandomColors(){
        String[] random = {"fff16364",    // f16364
                "fff58559",    // f58559
                "fff9a43e",    // f9a43e
                "ffe4c62e",    // e4c62e
                "ff67bf74",    // 67bf74
                "ff59a2be",    // 59a2be
                "ff2093cd",    // 2093cd
                "ffad62a7",    // ad62a7
                "ff805781"   // 805781
        };
        Random randomGen = new Random();
        // The bound 9 equals the array length, giving indexes 0 to 8; adding or removing entries
        // needs this number changed to match.
        return random[randomGen.nextInt(9)];

    }

    public static ColorGenerator create(List<Integer> colorList) {
        return new ColorGenerator(colorList);
    }

    private final List<Integer> mColors;
    private final Random mRandom;

    private ColorGenerator(List<Integer> colorList) {
        // The list is stored as given, so an empty list makes both getters throw: nextInt rejects
        // a bound of 0, and % 0 divides by zero.
        mColors = colorList;
        mRandom = new Random(System.currentTimeMillis());
    }

    public int getRandomColor() {
        return mColors.get(mRandom.nextInt(mColors.size()));
    }

    public int getColor(Object key) {
        // Java's % keeps the sign of the hash, so abs brings the result into range: a hash of -20
        // with 9 colours gives -20 % 9 = -2, so index 2. Equal keys therefore always get the same
        // colour, and a null key throws.
        return mColors.get(Math.abs(key.hashCode() % mColors.size()));
    }
}
