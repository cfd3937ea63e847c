/*
 * Application subclass that captures the application context and builds the injection component at
 * startup. It also holds the current conversion's input path and output extension in static fields
 * that other classes read and write.
 */
package com.fast.hdvideo.converter.app;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class FastVideoConverterApp extends MultiDexApplication {

    private static Context appContext;
    AppComponent component;
    private static String inputPath = null;
    private static String outputExtension = null;

    public static void setInputPath(String inputPath) {
        FastVideoConverterApp.inputPath = inputPath;
    }

    public static Context getAppContext() {
        return FastVideoConverterApp.appContext;
    }

    public static void setOutputExtension(String outputExtension) {
        FastVideoConverterApp.outputExtension = outputExtension;
    }

    public static String getOutputExtension() {
        return FastVideoConverterApp.outputExtension;
    }

    public static String getInputPath() {
        return FastVideoConverterApp.inputPath;
    }

    public AppComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls getAppContext(), since FfmpegModule and the adapters read
        // this static; until then it is null.
        FastVideoConverterApp.appContext = this.getApplicationContext();
        this.component = AppComponentImpl.builder().build();
    }
}
