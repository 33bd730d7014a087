/*
 * Shows details of one junk entry and lets the user clean it, open its path or whitelist it, with
 * the decisions delegated to a DetailListener. setJunkItem and setListener must be called before
 * the dialog is first shown, because onCreate binds the item's fields. Whitelisting switches the
 * buttons to a finish panel. If the dialog is detached while whitelisted and not finished, the
 * whitelisting is undone through the listener.
 */
package com.ralrobex.spaceplus.junk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.junk.R;

import files.FileUtils;
import report.StatisticsReporter;
import model.JunkChild;
import app.ui.DimenUtils;
import app.ui.ResourceUtils;

public class JunkDetailDialog2 extends Dialog implements View.OnClickListener {
    private JunkChild junkItem;
    private DetailListener listener;
    private Window window;
    private TextView titleText;
    private TextView suggestText;
    private TextView sizeText;
    private TextView pathText;
    private TextView addWhiteListButton;
    private TextView cancelWhiteListButton;
    private View cancelButton;
    private View cleanButton;
    private View finishPanel;
    private LinearLayout buttonPanel;
    /**
     * True while the dialog shows the whitelisted state; set and cleared only by showWhiteListed
     * and hideWhiteListed.
     */
    private boolean whiteListed;
    /**
     * Set when the finish panel is tapped with a listener present, which keeps
     * onDetachedFromWindow from undoing the whitelist.
     */
    private boolean finished;
    private Entrys entrys;

    public JunkDetailDialog2(Context context, Entrys entrys) {
        super(context, R.style.Junk_AlertDialogTheme);
        this.entrys = entrys;
    }

    /**
     * Hides clean and cancel, shows the finish panel and the undo button, and disables the add
     * button with its done label and icon. setBounds is needed because setCompoundDrawables draws
     * nothing for a drawable without bounds.
     */
    private void showWhiteListed() {
        whiteListed = true;
        cancelWhiteListButton.setVisibility(View.VISIBLE);
        cleanButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        finishPanel.setVisibility(View.VISIBLE);
        addWhiteListButton.setText(ResourceUtils.getString2(R.string.junk_has_add_white_list));
        addWhiteListButton.setTextColor(ResourceUtils.getColor2(R.color.junk_dialog_text_add_white_list));
        Drawable faDrawable = ResourceUtils.getDrawable2(R.drawable.junk_dialog_junk_finish);
        faDrawable.setBounds(0, 0, faDrawable.getMinimumWidth(), faDrawable.getMinimumHeight());
        addWhiteListButton.setCompoundDrawables(faDrawable, null, null, null);
        addWhiteListButton.setEnabled(false);
    }

    /**
     * A null item leaves the layout's placeholder texts. The size is appended as the raw value of
     * junkItem.size.
     */
    private void bindData() {
        if (junkItem != null) {
            titleText.setText(junkItem.name);
            suggestText.setText(ResourceUtils.getString2(R.string.junk_white_list_prompt));
            sizeText.setText(ResourceUtils.getString2(R.string.junk_white_list_size) + junkItem.size);
            pathText.setText(Html.fromHtml(buildPathHtml(ResourceUtils.getString2(R.string.junk_white_list_path), FileUtils.formatPath(junkItem.appJunk.getPath()))));
        }
    }

    /**
     * Exact reverse of showWhiteListed: it restores clean and cancel and re-enables the add button
     * with its normal label and icon.
     */
    private void hideWhiteListed() {
        whiteListed = false;
        cancelWhiteListButton.setVisibility(View.GONE);
        cleanButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        finishPanel.setVisibility(View.GONE);
        addWhiteListButton.setText(ResourceUtils.getString2(R.string.junk_add_white_list));
        addWhiteListButton.setTextColor(ResourceUtils.getColorStateList2(R.color.junk_dialog_text));
        Drawable faDrawable = ResourceUtils.getDrawable2(R.drawable.junk_add_white_list);
        faDrawable.setBounds(0, 0, faDrawable.getMinimumWidth(), faDrawable.getMinimumHeight());
        addWhiteListButton.setCompoundDrawables(faDrawable, null, null, null);
        addWhiteListButton.setEnabled(true);
    }

    /**
     * Builds HTML with the label in one font color and the path in another. Each color is appended
     * as the value getColor2 returns. name and path are inserted as given, without escaping.
     */
    public String buildPathHtml(String name, String path) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html>");
        builder.append("<body>");
        builder.append("<font color=").append(ResourceUtils.getColor2(R.color.junk_text_white)).append(">");
        builder.append(name).append(" ");
        builder.append("</font>");

        builder.append("<font color=").append(ResourceUtils.getColor2(R.color.junk_dialog_text)).append(">");
        builder.append(path);
        builder.append("</font>");

        builder.append("</body>");
        builder.append("</html>");
        return builder.toString();
    }

    public void setListener(DetailListener listener) {
        this.listener = listener;
    }

    public void setJunkItem(JunkChild junkItem) {
        this.junkItem = junkItem;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The dialog only switches state when the listener accepts. With no listener, nothing
        // changes.
        if (viewId == R.id.add_white_list) {
            if (listener != null) {
                boolean result = listener.canAddWhiteList();
                if (result) {
                    showWhiteListed();
                }
            }
            // Reported on every tap of the add button, whether or not the listener accepted it.
            // This reads junkItem, so the item must still be set.
            StatisticsReporter.report("2", junkItem.type, junkItem.name);
        } else if (viewId == R.id.cancel_white_list) {
            if (listener != null) {
                boolean result = listener.canCancelWhiteList();
                if (result) {
                    hideWhiteListed();
                }
            }
        } else if (viewId == R.id.junk_dialog_path) {
            if (listener != null) {
                listener.onPathClick();
            }
        } else if (viewId == R.id.dialog_junk_cancel) {
            dismiss();
        } else if (viewId == R.id.dialog_junk_clean) {
            // Cleaning notifies the listener, then dismisses. Plain cancel only dismisses.
            if (listener != null) {
                listener.onClean();
            }
            dismiss();
        } else if (viewId == R.id.junk_dialog_finish) {
            if (listener != null) {
                // finished is only set when a listener exists, so without one a later detach sees
                // the dialog as unfinished.
                finished = true;
                listener.onFinish();
            }
            dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_dialog_junk_detail);
        window = getWindow();
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // Roughly 94% of the screen width: a 1000-pixel screen gives 944.
                lp.width = (int) (DimenUtils.getScreenWidth(getContext()) * 0.9444444F);
            }
        }

        setCanceledOnTouchOutside(true);

        titleText = (TextView) findViewById(R.id.junk_dialog_title_text);
        suggestText = (TextView) findViewById(R.id.junk_suggest_tip);
        sizeText = (TextView) findViewById(R.id.junk_dialog_size);
        pathText = (TextView) findViewById(R.id.junk_dialog_path);
        addWhiteListButton = (TextView) findViewById(R.id.add_white_list);
        cancelWhiteListButton = (TextView) findViewById(R.id.cancel_white_list);
        cancelButton = findViewById(R.id.dialog_junk_cancel);
        cleanButton = findViewById(R.id.dialog_junk_clean);
        finishPanel = findViewById(R.id.junk_dialog_finish);
        buttonPanel = (LinearLayout) findViewById(R.id.dialog_button_panel);

        // The click listener stays registered even though the button is hidden next.
        addWhiteListButton.setOnClickListener(this);
        // 不显示添加到白名单的按钮
        addWhiteListButton.setVisibility(View.GONE);
        cancelWhiteListButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        finishPanel.setOnClickListener(this);
        pathText.setOnClickListener(this);

        // Binding comes last because it writes into the views just looked up.
        bindData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the dialog in the whitelisted state without tapping finish asks the listener to
        // cancel the whitelist. The result is ignored.
        if (whiteListed && !finished) {
            if (listener != null) {
                listener.canCancelWhiteList();
            }
        }
        // References are cleared after the undo check, which needs the listener.
        listener = null;
        junkItem = null;
    }

    public interface DetailListener {
        boolean canAddWhiteList();

        boolean canCancelWhiteList();

        void onPathClick();

        void onClean();

        void onFinish();
    }
}
