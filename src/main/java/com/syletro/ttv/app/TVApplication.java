/*
 * Keeps a static reference to the running Application, set in onCreate, so code can reach it
 * through getInstance.
 */
package com.syletro.ttv.app;

import android.app.Application;

public class TVApplication extends Application {

    private static TVApplication application;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static TVApplication getInstance() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
