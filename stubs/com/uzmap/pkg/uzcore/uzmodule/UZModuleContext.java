// Stand-in for the JavaScript app engine's module call context, which can't be had here: it holds one
// JavaScript call's parameters and hands each result to the callback that its creator gives, as the
// engine hands it to the page's JavaScript callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {

    public interface Callback {
        /**
         * @param success true for success(), false for error()
         * @param delete  the boolean that the module passed with the result
         */
        void onResult(boolean success, JSONObject result, boolean delete);
    }

    private final JSONObject params;
    private final Callback callback;

    public UZModuleContext(JSONObject params, Callback callback) {
        this.params = params;
        this.callback = callback;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public int optInt(String name, int defaultValue) {
        return params.optInt(name, defaultValue);
    }

    public void success(JSONObject result, boolean delete) {
        callback.onResult(true, result, delete);
    }

    public void error(JSONObject result, boolean delete) {
        callback.onResult(false, result, delete);
    }
}
