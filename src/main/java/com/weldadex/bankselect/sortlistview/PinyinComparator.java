/*
 * Sorts SortModel entries by their letter string, with entries whose letter is "#" placed after
 * all others.
 */
package com.weldadex.bankselect.sortlistview;

import java.util.Comparator;

/**
 * Orders the lettered list by letter, with "#" last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel a, SortModel b) {
        boolean aOther = "#".equals(a.getSortLetters());
        boolean bOther = "#".equals(b.getSortLetters());
        if (aOther || bOther) {
            // Reached when at least one side is "#": Boolean.compare(false, true) is negative, so
            // the non-"#" side sorts first, and two "#" entries compare equal.
            return Boolean.compare(aOther, bOther);
        }
        // Both letters must be non-null here; a null sortLetters throws.
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
