// Stand-in for ScreenAdaptation (not served by any registry). The project's layouts are written in
// dp, so loadView leaves the views as laid out.
package com.yatoooon.screenadaptation;

import android.view.View;

/** Screen adaptation entry point; needs no init. */
public class ScreenAdapterTools {

    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    /** Leaves the view tree as laid out (the layouts are already in dp). */
    public void loadView(View view) {
    }
}
