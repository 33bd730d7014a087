/*
 * Progress dialog with two layouts: the horizontal style shows a bar, a message and a progress/max
 * counter, and the default style shows a bar and a message. Setters called before onCreate park
 * their values in fields because the bar does not exist yet. onCreate inflates the layout and
 * replays those values through the same setters. In horizontal style each change sends a message
 * to a Handler that redraws the counter on the thread that ran onCreate. setStyle therefore has to
 * come before the dialog is created.
 */
package app.junk.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.view.uninstall.BaseDialog;

import app.ui.PathNormalizer;

import java.text.NumberFormat;

public class JunkProgressDialog extends BaseDialog {
    public static final int STYLE_HORIZONTAL = 1;
    private ProgressBar progressBar;
    private int max;
    private CharSequence message;
    private boolean indeterminate;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private Handler updateHandler;
    private NumberFormat percentFormat;
    /**
     * Zero selects the default layout, and only STYLE_HORIZONTAL is checked anywhere.
     */
    private int style = 0;
    private TextView messageView;
    private TextView numberView;
    private String progressFormat;
    /**
     * Set in onStart and cleared in onStop. setProgress tests this flag rather than whether
     * progressBar exists.
     */
    private boolean shown;
    private int progress;
    private int secondaryProgress;
    /**
     * Increments made before onCreate add up here and are applied in one step later. For example,
     * calls with 3 and then 4 store 7.
     */
    private int pendingProgressIncrement;
    private int pendingSecondaryIncrement;
    private boolean showNumber = true;

    public JunkProgressDialog(Context context) {
        this(context, R.style.Junk_dialog_my_style);
    }

    public JunkProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    // 刷新进度数字
    private void notifyProgressChanged() {
        // Only the horizontal layout creates the number view and the handler, so other styles send
        // nothing.
        if (style == STYLE_HORIZONTAL) {
            updateHandler.sendEmptyMessage(0);
        }
    }

    public void incrementProgress(int number) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(number);
            notifyProgressChanged();
        } else {
            pendingProgressIncrement += number;
        }
    }

    public void incrementSecondaryProgress(int number) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(number);
            notifyProgressChanged();
        } else {
            pendingSecondaryIncrement += number;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            this.indeterminateDrawable = d;
        }
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            notifyProgressChanged();
        } else {
            this.max = max;
        }
    }

    public void setMessage(CharSequence message) {
        if (progressBar != null) {
            if (style == STYLE_HORIZONTAL) {
                // After creation, only the horizontal style passes the message to its view.
                messageView.setText(message);
            }
        } else {
            this.message = message;
        }
    }

    public void setProgress(int progress) {
        // Before onStart the value is only stored, and onCreate, which runs before onStart,
        // applies it.
        if (shown) {
            progressBar.setProgress(progress);
            notifyProgressChanged();
        } else {
            this.progress = progress;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            this.progressDrawable = d;
        }
    }

    public void setStyle(int style) {
        // The style is read when onCreate picks a layout and whenever a counter refresh is
        // requested.
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view;

        if (style == STYLE_HORIZONTAL) {

            updateHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // The counter is built from the bar's live values rather than the stored
                    // fields, so it also reflects increments.
                    int progress = progressBar.getProgress();
                    int max = progressBar.getMax();
                    String format;
                    format = progressFormat;

                    numberView.setText(PathNormalizer.format(format, progress, max));
                }
            };

            view = inflater.inflate(R.layout.junk_dialog_progress_style, null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            numberView = (TextView) view.findViewById(R.id.progress_number);

            if (!showNumber) {
                numberView.setVisibility(View.GONE);
            }

            progressFormat = "%d/%d";

            percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMaximumFractionDigits(0);

            messageView = (TextView) view.findViewById(R.id.message);
            setDialogView(view);

        } else {
            view = inflater.inflate(R.layout.junk_dialog_progress_style2, null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            messageView = (TextView) view.findViewById(R.id.message);
            setDialogView(view);

        }
        // Only positive stored values are replayed, so a stored zero leaves the bar's own default.
        if (max > 0) {
            setMax(max);
        }
        if (progress > 0) {
            // This goes straight to the bar because setProgress checks shown, which is still false
            // during onCreate.
            progressBar.setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        if (pendingProgressIncrement > 0) {
            incrementProgress(pendingProgressIncrement);
        }
        if (pendingSecondaryIncrement > 0) {
            incrementSecondaryProgress(pendingSecondaryIncrement);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (message != null) {
            setMessage(message);
        }
        // This is replayed every time, so a flag set before creation takes effect; otherwise it
        // stays false.
        setIndeterminate(indeterminate);
        // Refreshes the counter once so it shows the replayed max and progress.
        notifyProgressChanged();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        shown = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        shown = false;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(secondaryProgress);
            notifyProgressChanged();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }

}
