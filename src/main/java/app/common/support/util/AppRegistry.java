/*
 * Keeps the Application given to init in a static field. It is null until init runs, and each
 * later call replaces it.
 */
package app.common.support.util;

import android.app.Application;

/**
 * Keeps the Application for lookups made later without a Context
 */
public class AppRegistry {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
