/*
 * Shows a themed confirmation dialog with cancel and OK buttons and forwards the choice to a
 * ConfirmListener before dismissing. The message and OK text are only stored by their setters.
 * onCreate applies them once the views exist, so they must be set before the dialog is first
 * shown. The title is never set by a shown setter, so it keeps the layout's text.
 */
package com.ralrobex.spaceplus.junk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

import app.ui.DimenUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	private ConfirmListener listener;
	private String titleValue;
	private String messageValue;
	private String okValue;
	private Window window;
	private TextView titleText;
	private TextView messageText;
	private Button cancelButton;
	private Button okButton;

	public ConfirmDialog(Context context) {
		super(context, R.style.Junk_AlertDialogTheme);
	}

	/**
	 * Null or empty values leave the layout's default text in place.
	 */
	private void applyTexts() {
		if (!TextUtils.isEmpty(titleValue)) {
			titleText.setText(titleValue);
		}

		if (!TextUtils.isEmpty(messageValue)) {
			messageText.setText(messageValue);
		}

		if (!TextUtils.isEmpty(okValue)) {
			okButton.setText(okValue);
		}
	}

	public void setOkText(String okText) {
		this.okValue = okText;
	}

	public void setMessage(String message) {
		this.messageValue = message;
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Both buttons notify the listener first and then dismiss. A missing listener still
		// dismisses.
		if (viewId == R.id.dialog_junk_cancel) {
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
		} else if (viewId == R.id.dialog_junk_ok) {
			if (listener != null) {
				listener.onOk();
			}
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk_dialog_junk);
		window = getWindow();
		View decorView = window.getDecorView();
		if (decorView != null) {
			decorView.setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			if (lp != null) {
				// The dialog takes 80% of the screen width, e.g. 864 pixels on a 1080-pixel
				// screen.
				lp.width = (int) (DimenUtils.getScreenWidth(getContext()) * 8d / 10);
			}
		}

		// Touching outside dismisses without calling onCancel, since only the cancel button calls
		// it.
		setCanceledOnTouchOutside(true);

		titleText = (TextView) findViewById(R.id.junk_dialog_title_text);
		messageText = (TextView) findViewById(R.id.junk_suggest_tip);
		cancelButton = (Button) findViewById(R.id.dialog_junk_cancel);
		okButton = (Button) findViewById(R.id.dialog_junk_ok);

		if (!TextUtils.isEmpty(okValue)) {
			okButton.setText(okValue);
		}

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		applyTexts();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dropping the listener here means callbacks stop after the dialog leaves the window.
		listener = null;
	}

	public interface ConfirmListener {
		void onCancel();

		void onOk();
	}
}
