package com.ralrobex.spaceplus;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appcontext.AppContextHolder;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpacePlusApplicationTest {
    @Test
    public void applicationStartsAndHoldsItsContext() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SpacePlusApplication);
        assertSame(app, AppContextHolder.getContext());
    }
}
