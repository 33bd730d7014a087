package com.ralsadex.gamezone.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ralsadex.gamezone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingInflatesItsLayoutWithEachView() throws Exception {
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
                .getParentFile();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(context);
            ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class).invoke(null, LayoutInflater.from(context), parent, true);
            assertSame(name, parent, binding.getRoot().getParent());
            for (Field f : cls.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) assertNotNull(name + " " + f.getName(), f.get(binding));
            }
            count++;
        }
        assertTrue(count >= 55);
    }

    @Test
    public void missingRequiredViewNamesTheFirstMissingId() {
        RelativeLayout tree = new RelativeLayout(context);
        ImageView back = new ImageView(context);
        back.setId(R.id.back);
        tree.addView(back);
        try {
            ActivityCommendPlayedBinding.bind(tree);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.ralrobex.spaceplus:id/commend_activity_recycle",
                    e.getMessage());
        }
    }
}
