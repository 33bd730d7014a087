package com.ralrobex.spaceplus.junk.view;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

/**
 * Dialog made from a layout: the builder sets the texts and click listeners of its views by id,
 * and {@link #getView(int)} hands out any view of it.
 */
public class CustomDialog extends Dialog {
    private final View contentView;
    private final SparseArray<View> views = new SparseArray<>();

    private CustomDialog(Context context, View contentView) {
        super(context, R.style.Junk_CustomDialog);
        this.contentView = contentView;
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    /** The view of the dialog's layout with this id, or null. */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = contentView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setTextRes(int viewId, int textRes) {
            ((TextView) contentView.findViewById(viewId)).setText(textRes);
            return this;
        }

        public Builder setClickListener(int viewId, View.OnClickListener listener) {
            contentView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(context, contentView);
        }
    }
}
