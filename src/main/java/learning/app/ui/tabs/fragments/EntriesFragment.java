/*
 * Lays out the entries that a subclass supplies as a grid and, when one is tapped, starts
 * DrawingActivity with three extras. The same array backs both the adapter and the extras, so a
 * grid position is also the index of the chosen entry in the list that is sent.
 */
package learning.app.ui.tabs.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.brinodex.abc123learn.R;
import com.brinodex.abc123learn.ui.activities.DrawingActivity;

/**
 * Shows the entries of one tab in a grid. Choosing one opens DrawingActivity with the whole list,
 * the chosen entry and its index.
 */
public abstract class EntriesFragment extends Fragment {

    /**
     * The entries in order. DrawingActivity tells English from numbers by their count.
     */
    abstract String[] entries();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called once per view creation; this final local is shared by the adapter and the click
        // listener below.
        final String[] entries = entries();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_entries, container, false);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.entry, entries));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DrawingActivity.class);
                intent.putExtra("lettersArray", entries);
                intent.putExtra("toDrawText", entries[position]);
                intent.putExtra("currentPosition", position);
                startActivity(intent);
            }
        });
        return grid;
    }
}
