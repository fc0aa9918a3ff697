/*
 * Reads the running app's own package and application records from the PackageManager once, during
 * construction, and keeps them for the getters. The constructor switches to the application
 * context before loading. If a lookup throws, the stack trace is printed and the fields keep their
 * earlier values, so later calls that read applicationInfo may find null.
 */
package com.evdavex.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evdavex.common.util.StringUtil;

public class AppPackageInfo {
    private PackageInfo packageInfo;

    private ApplicationInfo applicationInfo;

    private boolean appLoader = false;

    public AppPackageInfo(Context context) {
        context = context.getApplicationContext();
        loadPackageInfo(context);
    }

    private void loadPackageInfo(Context context) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            // Without GET_META_DATA the application record would carry no meta-data bundle, and
            // getMetaData would find nothing.
            int flags = PackageManager.GET_CONFIGURATIONS | PackageManager.GET_PERMISSIONS | PackageManager.GET_URI_PERMISSION_PATTERNS | PackageManager.GET_GIDS | PackageManager.GET_META_DATA;

            packageInfo = packageManager.getPackageInfo(packageName, flags);
            applicationInfo = packageManager.getApplicationInfo(packageName, flags);
            // appLoader is true only when this package's name equals one fixed package name.
            appLoader = "com.apicloud.apploader".equals(packageInfo.packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getMetaData(String key) {
        String value = null;
        try {
            Bundle metaData = applicationInfo.metaData;
            // With an empty key, a fixed encoded key is tried first, and a second encoded key is
            // used when the bundle lacks the first. Any exception, such as a missing bundle, is
            // swallowed and null is returned.
            if (StringUtil.isEmpty(key)) {
                key = StringUtil.decode("VERfQ0hBTk5FTF9JRA==");
                if (!metaData.containsKey(key)) {
                    key = StringUtil.decode("QVBJQ0xPVURfQ0hBTk5FTA==");
                }
            }
            Object object = metaData.get(key);
            if (object != null) {
                value = object.toString();
            }
        } catch (Exception e) {
        }
        return value;
    }

    public boolean isDebuggable() {
        return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public final PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public final ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public final boolean isAppLoader() {
        return appLoader;
    }
}
