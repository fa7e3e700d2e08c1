package com.weldadex.bankselect.sortlistview;

/**
 * A name in the lettered list, with the letter it is filed under ("#" for no letter).
 */
public class SortModel {

    private String name;
    /**
     * "#" is the letter PinyinComparator puts last.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
