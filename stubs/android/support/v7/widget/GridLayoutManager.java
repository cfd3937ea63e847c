package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: it only holds the column count that
 * RecyclerView hands to the framework's GridView.
 */
public class GridLayoutManager {
    final int columns;

    public GridLayoutManager(Context context, int columns) {
        // Unlike support, zero columns pass.
        this.columns = columns;
    }
}
