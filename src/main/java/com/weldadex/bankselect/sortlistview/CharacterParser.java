package com.weldadex.bankselect.sortlistview;

/**
 * The shared parser of Chinese characters for the lettered list; the list's letters come from
 * PinYinUtils.
 */
public class CharacterParser {

    /**
     * Created when the class loads; every caller gets this same instance.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }
}
