package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrobex.spaceplus.junk.R;

/** The big-file screen while it scans (status 1: a spinner) or when it found nothing (status 2). */
public class ProgressFragment extends Fragment {
    private View progress;

    public static ProgressFragment newInstance(int showStatus) {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putInt("status", showStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.junk_fragment_bigfile_progress, container, false);
        boolean scanning = getArguments().getInt("status") == 1;
        progress = view.findViewById(R.id.progress);
        progress.setVisibility(scanning ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.message)).setText(scanning ? R.string.junk_bigfile_scanning : R.string.junk_no_bigfile);
        return view;
    }

    /** The scan is over: the spinner stops. */
    public void stop() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
