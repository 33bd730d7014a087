package com.ralsadex.ttvs.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SafeComponentsTest {

    /** An intent whose extras are a corrupt parcel, as a hostile caller can send. */
    private static Intent badIntent() {
        Parcel p = Parcel.obtain();
        p.writeInt(0);
        p.writeInt(0x4C444E42);
        int start = p.dataPosition();
        p.writeInt(1);
        p.writeString("k");
        p.writeInt(99);
        p.writeInt(0);
        int end = p.dataPosition();
        p.setDataPosition(0);
        p.writeInt(end - start);
        p.setDataPosition(0);
        Bundle bundle = p.readBundle(SafeComponentsTest.class.getClassLoader());
        Intent intent = new Intent("com.ralsadex.test.ACTION");
        intent.replaceExtras(bundle);
        return intent;
    }

    @Test
    public void activitiesHandBackSafeIntents() {
        Intent bad = badIntent();
        assertThrows(RuntimeException.class, () -> badIntent().getStringExtra("k"));
        SafeActivity activity = Robolectric.buildActivity(SafeActivity.class, bad).setup().get();
        assertNull(activity.getIntent().getStringExtra("k"));
        assertEquals(7, activity.getIntent().getIntExtra("k", 7));
        activity.setIntent(null);
        assertTrue(activity.getIntent() instanceof SafeIntent);

        SafeFragmentActivity fragmentActivity = Robolectric.buildActivity(SafeFragmentActivity.class, badIntent()).setup().get();
        assertTrue(fragmentActivity.getIntent() instanceof SafeIntent);
        assertNull(fragmentActivity.getIntent().getStringExtra("k"));
    }

    @Test
    public void receiverDropsIntentsWithoutAction() {
        List<Intent> received = new ArrayList<>();
        SafeBroadcastReceiver receiver = new SafeBroadcastReceiver() {
            @Override
            public void onSafeReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        receiver.onReceive(context, null);
        receiver.onReceive(context, new Intent());
        receiver.onReceive(null, new Intent("a"));
        receiver.onReceive(context, badIntent());
        assertEquals(1, received.size());
        assertTrue(received.get(0) instanceof SafeIntent);
        assertNull(received.get(0).getStringExtra("k"));
    }
}
