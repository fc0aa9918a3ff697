/*
 * Static helpers that map between WebView console levels and android.util.Log priorities, and that
 * write log lines under fixed or caller-given tags. Most writers check the shared static
 * debugEnabled flag, which setDebugEnabled sets. logByPriority and the three acw methods write
 * without checking it.
 */
package com.evdavex.applog;

import android.util.Log;
import android.webkit.ConsoleMessage;

public class AppLog {
    /**
     * This flag is shared by all gated writers and defaults to false, so they write nothing until
     * setDebugEnabled(true) is called.
     */
    public static boolean debugEnabled;

    /**
     * TIP shares DEBUG's priority, while LOG and any other level fall through to INFO.
     */
    public static int toPriority(ConsoleMessage.MessageLevel messageLevel) {
        switch (messageLevel) {
            case DEBUG:
            case TIP: {
                return Log.DEBUG;
            }
            case WARNING: {
                return Log.WARN;
            }
            case ERROR: {
                return Log.ERROR;
            }
            default: {
                return Log.INFO;
            }
        }
    }

    /**
     * This is not an exact inverse of toPriority. VERBOSE, ASSERT and any other value become LOG,
     * and nothing maps back to TIP. For example, Log.WARN gives WARNING, which toPriority turns
     * back into Log.WARN.
     */
    public static ConsoleMessage.MessageLevel toMessageLevel(int priority) {
        switch (priority) {
            case Log.DEBUG:
                return ConsoleMessage.MessageLevel.DEBUG;
            case Log.INFO:
                return ConsoleMessage.MessageLevel.LOG;
            case Log.WARN:
                return ConsoleMessage.MessageLevel.WARNING;
            case Log.ERROR:
                return ConsoleMessage.MessageLevel.ERROR;
            default:
                return ConsoleMessage.MessageLevel.LOG;
        }
    }

    /**
     * This method and the tag and throwable variants below write only while debugEnabled is true.
     */
    public static void logMessage(String msg) {
        if (debugEnabled) Log.d("app3c", msg);
    }

    /**
     * The gate is checked here, so logByPriority itself stays unconditional.
     */
    public static void logAt(int priority, String msg) {
        if (debugEnabled) logByPriority(priority, msg);
    }

    public static void logError(String msg, Throwable ex) {
        if (debugEnabled) Log.e("app3c", msg, ex);
    }

    public static void logWithTag(String tag, String msg) {
        if (debugEnabled) Log.d(tag, msg);
    }

    public static void logThrowable(String msg, Throwable ex) {
        if (debugEnabled) Log.w("app3c", msg, ex);
    }

    public static void logTagged(String tag, String msg) {
        if (debugEnabled) Log.i(tag, msg);
    }

    public static void logTaggedError(String tag, String msg, Throwable ex) {
        if (debugEnabled) Log.e(tag, msg, ex);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * This method writes regardless of debugEnabled. The default label sits with INFO, so an
     * unknown priority such as Log.VERBOSE is written at INFO under app3c.
     */
    public static void logByPriority(int priority, String msg) {
        switch (priority) {
            case Log.DEBUG: {
                Log.d("app3c", msg);
                break;
            }
            case Log.INFO:
            default: {
                Log.i("app3c", msg);
                break;
            }
            case Log.WARN: {
                Log.w("app3c", msg);
                break;
            }
            case Log.ERROR: {
                Log.e("app3c", msg);
                break;
            }
        }
    }

    /**
     * The call is passed to logTagged, which writes at INFO.
     */
    public static void logLdxInfo(String msg) {
        logTagged("ldx", msg);
    }

    public static void logLdxDebug(String msg) {
        logWithTag("ldx", msg);
    }

    public static void logLdxVerbose(String msg) {
        logTagPair("ldx", msg);
    }

    /**
     * Writes at VERBOSE, the level that logLdxVerbose relies on.
     */
    public static void logTagPair(String tag, String msg) {
        if (debugEnabled) Log.v(tag, msg);
    }

    /**
     * The acw writers ignore debugEnabled. logAcwWarn and logAcwWarning both write at WARN.
     */
    public static void logAcwWarn(String msg) {
        Log.w("acw", msg);
    }

    public static void logAcwDebug(String msg) {
        Log.d("acw", msg);
    }

    public static void logAcwWarning(String msg) {
        Log.w("acw", msg);
    }

}
