package com.ralrobex.spaceplus.junk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import analytics.Analytics;
import app.ui.ResourceUtils;
import model.JunkGroup;

/**
 * Details of one junk row (its name, size, advice and path) with clean, open-files and
 * add-to-whitelist actions, which the listener carries out.
 */
public class ChildDetailDialog extends Dialog implements View.OnClickListener {
    private final int type;
    private final Entrys entrys;
    private JunkGroup data;
    private Listener listener;

    public ChildDetailDialog(Context context, int type, Entrys entrys) {
        super(context, R.style.Junk_CustomDialog);
        this.type = type;
        this.entrys = entrys;
    }

    public void setData(JunkGroup data) {
        this.data = data;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_dialog_junk_detail);
        setCanceledOnTouchOutside(true);
        TextView pathText = findViewById(R.id.junk_dialog_path);
        View whiteListButton = findViewById(R.id.add_white_list);
        if (data != null) {
            ((TextView) findViewById(R.id.junk_dialog_title_text)).setText(data.title);
            ((TextView) findViewById(R.id.junk_suggest_tip)).setText(data.summary);
            ((TextView) findViewById(R.id.junk_dialog_size)).setText(
                    ResourceUtils.getString2(R.string.junk_white_list_size) + data.sizeText);
            String path = data.junkModel == null ? null : pathOf(data);
            pathText.setText(TextUtils.isEmpty(path) ? "" : ResourceUtils.getString2(R.string.junk_white_list_path) + " " + path);
        }
        pathText.setVisibility(listener != null && listener.canOpenFiles() ? View.VISIBLE : View.GONE);
        whiteListButton.setVisibility(listener != null && listener.canAddWhiteList() ? View.VISIBLE : View.GONE);
        findViewById(R.id.cancel_white_list).setVisibility(View.GONE);
        findViewById(R.id.junk_dialog_finish).setVisibility(View.GONE);
        pathText.setOnClickListener(this);
        whiteListButton.setOnClickListener(this);
        findViewById(R.id.dialog_junk_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_junk_clean).setOnClickListener(this);
    }

    private static String pathOf(JunkGroup row) {
        for (BaseJunkBean bean : row.junkModel.getBeans()) {
            if (!TextUtils.isEmpty(bean.getPath())) {
                return bean.getPath();
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (listener != null) {
            if (id == R.id.junk_dialog_path) {
                listener.onOpenFiles();
            } else if (id == R.id.add_white_list) {
                listener.onAddWhiteList();
            } else if (id == R.id.dialog_junk_clean) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("type", String.valueOf(type));
                params.put("page", entrys == null ? "" : entrys.pageEntry);
                Analytics.getInstance().logEvent("junk_detail_clean", params, false);
                listener.onClean();
            }
        }
        dismiss();
    }

    public interface Listener {
        boolean canAddWhiteList();

        void onAddWhiteList();

        boolean canOpenFiles();

        void onOpenFiles();

        void onClean();
    }
}
