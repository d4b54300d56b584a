package app.adconfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's fonts, in the order of the font dialog's names; each is assets/fonts/&lt;name&gt;.ttf.
 * The first is the default font.
 */
public class FontList {

    public static ArrayList<String> getFontFiles() {
        return new ArrayList<>(Arrays.asList("rmedium", "IRANSansLight", "IRANSans", "IRANSansBold", "Homa", "Dastnevis",
                "Afsaneh", "Morvarid", "Byekan", "Vazir", "VazirBold", "VazirLight"));
    }
}
