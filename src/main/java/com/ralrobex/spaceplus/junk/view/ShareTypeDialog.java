/*
 * Offers four share buttons. Each one starts a share intent for the stored path with a MIME type
 * chosen by that button. setSharePath must be called before a button is tapped; the path is passed
 * on as it is. The context field is kept only until the dialog leaves the window.
 */
package com.ralrobex.spaceplus.junk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

import app.intent.ShareIntentFactory;
import app.ui.DimenUtils;
import app.ui.PageLauncher;

public class ShareTypeDialog extends Dialog implements View.OnClickListener {

    private Window window;
    private TextView textButton;
    private TextView audioButton;
    private TextView videoButton;
    private TextView fileButton;

    private String sharePath;
    private String mimeType;

    private Context context;


    public ShareTypeDialog(Context context) {
        super(context, R.style.Junk_AlertDialogTheme);
        this.context = context;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.tv_text) {
            mimeType = "text/plain";
        } else if (viewId == R.id.tv_audio) {
            mimeType = "audio/*";
        } else if (viewId == R.id.tv_video) {
            mimeType = "video/*";
        } else if (viewId == R.id.tv_file) {
            mimeType = "image/*";
        }
        Intent shareIntent = ShareIntentFactory.createIntent(sharePath, mimeType);
        // The dialog stays open after sharing. The dialog's own context is used here, as the
        // field is cleared when the dialog is detached and it may be shown again.
        PageLauncher.startActivitySafely(getContext(), shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is inflated here, so the buttons are looked up on it rather than on the
        // window.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.junk_dialog_junk_file, null);
        setContentView(dialogView);
        window = getWindow();
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // 80% of the screen width, e.g. 864 pixels on a 1080-pixel screen.
                lp.width = (int) (DimenUtils.getScreenWidth(getContext()) * 8d / 10);
            }
        }

        setCanceledOnTouchOutside(true);

        textButton = (TextView) dialogView.findViewById(R.id.tv_text);
        audioButton = (TextView) dialogView.findViewById(R.id.tv_audio);
        videoButton = (TextView) dialogView.findViewById(R.id.tv_video);
        fileButton = (TextView) dialogView.findViewById(R.id.tv_file);

        textButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        fileButton.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context = null;
    }
}
