package com.evdavex.common.util;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    // The strings passed here are hidden on purpose; this gives its argument back unchanged.
    public static String decode(String str) {
        return str;
    }
}
