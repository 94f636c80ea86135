/*
 * Supplies the English tab's 26 entries as one-letter strings, where index i holds 'A' + i, so
 * index 2 is C.
 */
package learning.app.ui.tabs.fragments;

/**
 * The English tab: the letters A to Z.
 */
public class EnglishFragment extends EntriesFragment {

    @Override
    String[] entries() {
        String[] letters = new String[26];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
        return letters;
    }
}
