/*
 * Checks AppLog's mapping between web console levels and Log priorities in both directions, the
 * "app3c" and "ldx" tags it writes under, and which calls write only while the static debug switch
 * is on. It reads the log entries through ShadowLog.
 */
package com.evdavex.applog;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.webkit.ConsoleMessage.MessageLevel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    /**
     * The switch is static and shared across tests, so each test is left with debug off, as the
     * next one expects.
     */
    @After
    public void switchDebugOff() {
        AppLog.setDebugEnabled(false);
    }

    /**
     * Expects exactly these priorities, in this order, for the tag; passing no types asserts that
     * nothing was written under it.
     */
    private static void assertTypes(String tag, int... types) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        assertEquals(types.length, logs.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], logs.get(i).type);
        }
    }

    @Test
    public void consoleLevelsAndPrioritiesMapBothWays() {
        assertEquals(Log.DEBUG, AppLog.toPriority(MessageLevel.DEBUG));
        // TIP and DEBUG both map to DEBUG, and VERBOSE maps back to LOG, so mapping a value one
        // way and back does not always return the starting value.
        assertEquals(Log.DEBUG, AppLog.toPriority(MessageLevel.TIP));
        assertEquals(Log.WARN, AppLog.toPriority(MessageLevel.WARNING));
        assertEquals(Log.ERROR, AppLog.toPriority(MessageLevel.ERROR));
        assertEquals(Log.INFO, AppLog.toPriority(MessageLevel.LOG));
        assertEquals(MessageLevel.DEBUG, AppLog.toMessageLevel(Log.DEBUG));
        assertEquals(MessageLevel.LOG, AppLog.toMessageLevel(Log.INFO));
        assertEquals(MessageLevel.WARNING, AppLog.toMessageLevel(Log.WARN));
        assertEquals(MessageLevel.ERROR, AppLog.toMessageLevel(Log.ERROR));
        assertEquals(MessageLevel.LOG, AppLog.toMessageLevel(Log.VERBOSE));
    }

    @Test
    public void logByPriorityWritesUnderApp3c() {
        AppLog.logByPriority(Log.DEBUG, "d");
        AppLog.logByPriority(Log.WARN, "w");
        AppLog.logByPriority(Log.ERROR, "e");
        // VERBOSE has no console level of its own, so it is written as INFO, the last type
        // expected below.
        AppLog.logByPriority(Log.VERBOSE, "v");
        assertTypes("app3c", Log.DEBUG, Log.WARN, Log.ERROR, Log.INFO);
    }

    @Test
    public void debugSwitchedCallsWriteOnlyWhileDebugIsEnabled() {
        // With debug off, none of these write anything, as the two empty checks confirm.
        AppLog.logLdxInfo("off");
        AppLog.logMessage("off");
        assertTypes("ldx");
        assertTypes("app3c");

        AppLog.setDebugEnabled(true);
        AppLog.logLdxInfo("i");
        AppLog.logLdxDebug("d");
        AppLog.logLdxVerbose("v");
        assertTypes("ldx", Log.INFO, Log.DEBUG, Log.VERBOSE);

        Exception ex = new Exception();
        AppLog.logMessage("m");
        AppLog.logAt(Log.WARN, "a");
        AppLog.logError("e", ex);
        AppLog.logThrowable("t", ex);
        // In order: logMessage writes DEBUG, logAt writes the priority it is given, logError
        // writes ERROR and logThrowable writes WARN.
        assertTypes("app3c", Log.DEBUG, Log.WARN, Log.ERROR, Log.WARN);
        AppLog.logTaggedError("tag", "e", ex);
        // logTaggedError writes under the caller's tag and keeps the exception as the entry's
        // throwable.
        assertEquals(ex, ShadowLog.getLogsForTag("tag").get(0).throwable);
    }
}
