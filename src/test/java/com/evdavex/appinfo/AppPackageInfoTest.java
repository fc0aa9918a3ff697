/*
 * Under Robolectric, checks AppPackageInfo against the running test app. It puts meta-data on the
 * application info held by the shadow package manager, then expects the package name, the value of
 * a key that is present, null for a key that is absent, and isAppLoader false.
 */
package com.evdavex.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPackageInfoTest {

    @Test
    public void readsTheRunningApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow's mutable package info is what the package manager hands out, so meta-data
        // set here is seen by the AppPackageInfo built afterward.
        ApplicationInfo applicationInfo = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        applicationInfo.metaData = new Bundle();
        applicationInfo.metaData.putString("channel", "store");

        AppPackageInfo info = new AppPackageInfo(app);
        assertEquals("com.mellevia.tcpclient", info.getPackageInfo().packageName);
        assertEquals("store", info.getMetaData("channel"));
        assertNull(info.getMetaData("missing"));
        assertFalse(info.isAppLoader());
    }
}
