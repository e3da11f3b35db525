package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper {

    // Apply a LinearLayoutManager with the given orientation and direction
    public static void applyLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        // Orientation is LinearLayoutManager's horizontal or vertical constant.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

}
