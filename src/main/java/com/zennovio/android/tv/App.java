/*
 * The Application object. onCreate stores itself as both instance and context, loads the
 * preferences, then makes the device id. Static helpers let any class run work on a cached thread
 * pool or post it to the main thread, optionally after a delay. The instance and context fields
 * stay null until onCreate runs.
 */
package com.zennovio.android.tv;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prefs.Prefs;

import utils.ApiUrls;

/**
 * The application: holds the context, a main-thread handler and a worker pool.
 */
public class App extends Application {

    public static App instance;
    public static Context context;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and starts a new one when all are busy, so a job does not
     * wait behind a long-running one.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        context = instance = this;
        Prefs.load();
        // The mark code is made at start: the home screen logs in with it.
        ApiUrls.getDeviceId();
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Does the same as postDelayed: both delay the runnable by the given milliseconds on the main
     * looper.
     */
    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null runnable is ignored, so a caller can cancel a task it never created.
        if (runnable != null) handler.removeCallbacks(runnable);
    }
}
