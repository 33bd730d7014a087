package app.junk.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.spaceplus.junk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JunkProgressDialogTest {

    @Test
    public void valuesSetBeforeShowingAreReplayed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JunkProgressDialog dialog = new JunkProgressDialog(activity);
        dialog.setStyle(JunkProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(10);
        dialog.incrementProgress(2);
        dialog.incrementProgress(1);
        dialog.setMessage("Cleaning");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals("3/10", ((TextView) dialog.findViewById(R.id.progress_number)).getText().toString());
        assertEquals("Cleaning", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        dialog.setProgress(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7/10", ((TextView) dialog.findViewById(R.id.progress_number)).getText().toString());
    }

    @Test
    public void progressSetBeforeShowingReachesTheBarAndTheNumber() {
        JunkProgressDialog dialog = new JunkProgressDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setProgress(4);
        dialog.setStyle(JunkProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(10);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals("4/10", ((TextView) dialog.findViewById(R.id.progress_number)).getText().toString());
    }
}
