/*
 * Runs as one Robolectric test that prints what the app shows: the main activity's title and view
 * tree, the package details, then the answers to module calls given on the command line, and last
 * an optional console line sent through AppLog. Each module call runs by reflection on a jsmethod_
 * method and prints its answer with the call's name.
 */
package com.mellevia.tcpclient;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;

import com.evdavex.appinfo.AppPackageInfo;
import com.evdavex.applog.AppLog;
import com.mellevia.tcpclient.ui.TestMainActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part (the Android app and the engine that loads the module) and prints
 * what the project shows. -Dcalls="configClient {...}; startClient {}; ..." plays JavaScript's calls,
 * -Dmeta names a meta-data key, -Dconsole=LEVEL:text writes a page's console line.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured Log output to standard output, so AppLog lines print beside
        // the rest.
        ShadowLog.stream = System.out;

        TestMainActivity activity = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        System.out.println("activity: " + activity.getTitle());
        printViews(activity.findViewById(android.R.id.content), "  ");

        Application app = RuntimeEnvironment.getApplication();
        AppPackageInfo info = new AppPackageInfo(app);
        String meta = System.getProperty("meta", "");
        System.out.println("package: " + info.getPackageInfo().packageName + ", debuggable: " + info.isDebuggable()
                + ", app loader: " + info.isAppLoader() + ", meta-data '" + meta + "': " + info.getMetaData(meta));

        APIModuleTcpClient module = new APIModuleTcpClient(new UZWebView());
        for (String call : System.getProperty("calls", "").split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            // The first space separates the method name from its JSON; a call with no space gets
            // "{}".
            int space = call.indexOf(' ');
            String name = space < 0 ? call : call.substring(0, space);
            JSONObject params = new JSONObject(space < 0 ? "{}" : call.substring(space + 1));
            System.out.println("call " + name + " " + params);
            UZModuleContext context = new UZModuleContext(params, (success, result, delete) ->
                    System.out.println(name + (success ? " success " : " error ") + result));
            // An unknown name throws NoSuchMethodException, which ends the run as a test error.
            APIModuleTcpClient.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
            // Waits 1 second after each call so that answers arriving later from the network print
            // before the next call starts.
            Thread.sleep(1000);
        }

        String console = System.getProperty("console");
        if (console != null) {
            // Debug is turned on here so that logLdxInfo writes.
            AppLog.setDebugEnabled(true);
            // The limit of 2 keeps any later colons in the text: "WARNING:a:b" gives level WARNING
            // and text "a:b". A level name that valueOf does not know throws.
            String[] parts = console.split(":", 2);
            String text = parts.length > 1 ? parts[1] : "";
            AppLog.logByPriority(AppLog.toPriority(ConsoleMessage.MessageLevel.valueOf(parts[0])), text);
            AppLog.logLdxInfo(text);
        }
    }

    /**
     * Prints the views depth-first, indenting each level by two more spaces.
     */
    private static void printViews(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
