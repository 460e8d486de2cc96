/*
 * Receives a tapped item's view and its adapter position.
 */
package app.ui.recycler;

import android.view.View;

public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
