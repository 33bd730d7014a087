package com.ralrobex.spaceplus.junk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

import app.ui.DimenUtils;
import app.ui.ResourceUtils;

/**
 * Detail/confirm dialog of the deep-clean screens: a name line, a content line (plain or HTML), a
 * sub line (path), the size, and cancel/OK buttons. Lines left unset are hidden. A click on the
 * content line goes to the OpenListener when one is set.
 */
public class JunkDetailDialog extends Dialog implements View.OnClickListener {
    private JunkDetailDialogCallback callback;
    private OpenListener openListener;
    private CharSequence name;
    private CharSequence content;
    private CharSequence subText;
    private CharSequence sizeText;
    private CharSequence okText;
    private int okBackground;

    public JunkDetailDialog(Context context) {
        super(context, R.style.Junk_AlertDialogTheme);
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name line. */
    @Override
    public void setTitle(CharSequence title) {
        this.name = title;
    }

    public void setContentText(String content) {
        this.content = content;
    }

    public void setContentHtml(String html) {
        this.content = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    /** Colour resource of the OK button's background. */
    public void setOkBackground(int colorRes) {
        this.okBackground = colorRes;
    }

    public void setCallback(JunkDetailDialogCallback callback) {
        this.callback = callback;
    }

    public void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    private static void bind(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_dialog_advanced_detail);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (DimenUtils.getScreenWidth(getContext()) * 8d / 10);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        bind((TextView) findViewById(R.id.junk_dialog_title_text), name);
        TextView contentView = (TextView) findViewById(R.id.junk_suggest_tip);
        bind(contentView, content);
        bind((TextView) findViewById(R.id.junk_dialog_path), subText);
        bind((TextView) findViewById(R.id.junk_dialog_size), sizeText);
        Button okButton = (Button) findViewById(R.id.dialog_junk_ok);
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        if (okBackground != 0) {
            okButton.setBackgroundColor(ResourceUtils.getColor2(okBackground));
        }
        okButton.setOnClickListener(this);
        findViewById(R.id.dialog_junk_cancel).setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.junk_suggest_tip) {
            if (openListener != null) {
                openListener.onOpen();
            }
            return;
        }
        if (callback != null) {
            if (id == R.id.dialog_junk_ok) {
                callback.onOk();
            } else {
                callback.onCancel();
            }
        }
        dismiss();
    }

    public interface JunkDetailDialogCallback {
        void onOk();

        void onCancel();
    }

    public interface OpenListener {
        void onOpen();
    }
}
