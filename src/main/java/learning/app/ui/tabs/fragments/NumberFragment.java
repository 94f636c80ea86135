/*
 * Supplies the Number tab's 101 entries, "0" through "100", where index i holds the decimal string
 * of i.
 */
package learning.app.ui.tabs.fragments;

/**
 * The Number tab: the numbers 0 to 100.
 */
public class NumberFragment extends EntriesFragment {

    @Override
    String[] entries() {
        String[] numbers = new String[101];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.valueOf(i);
        }
        return numbers;
    }
}
