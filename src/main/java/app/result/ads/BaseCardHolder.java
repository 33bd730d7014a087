package app.result.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a recommendation card; keeps the bean it shows. */
public class BaseCardHolder extends RecyclerView.ViewHolder {
    protected Object data;

    public BaseCardHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Object data) {
        this.data = data;
    }
}
