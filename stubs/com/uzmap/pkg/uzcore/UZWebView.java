// Stand-in for the JavaScript app engine's web view, which can't be had here: the page that a module is loaded into.
package com.uzmap.pkg.uzcore;

public class UZWebView {
}
