/*
 * Builds TestMainActivity through its lifecycle to the resumed state under Robolectric, then
 * checks that the first view inside the content frame is a LinearLayout and that the action bar
 * title reads "TcpClient".
 */
package com.mellevia.tcpclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {

    @Test
    public void showsTheClientLayoutUnderTheAppTheme() {
        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertEquals("TcpClient", activity.getSupportActionBar().getTitle());
    }
}
