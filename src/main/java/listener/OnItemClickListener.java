package listener;

import android.view.View;

/** A click on a list row; position is -1 when the row has no adapter position. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
