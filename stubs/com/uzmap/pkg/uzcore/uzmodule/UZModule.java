// Stand-in for the JavaScript app engine's module base class, which can't be had here.
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    public UZModule(UZWebView webView) {
    }

    /**
     * The engine calls this when the page that holds the module closes.
     */
    protected void onClean() {
    }
}
