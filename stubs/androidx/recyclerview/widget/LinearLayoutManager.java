// Stands in for AndroidX LinearLayoutManager; the stand-in RecyclerView lays its rows out
// vertically, the only orientation used.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
