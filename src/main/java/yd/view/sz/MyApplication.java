/*
 * Keeps the running Application in a static field, set at the start of onCreate, so getInstance
 * returns null until the framework has created the app.
 */
package yd.view.sz;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

/**
 * The app's Application, named in the manifest. It starts Fresco before any SimpleDraweeView is
 * inflated, and keeps itself as the context that ViewInject's toasts use.
 */
public class MyApplication extends Application {
    /**
     * Written once, in onCreate; it is null before that and stays as the same instance for the
     * life of the process.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Fresco first sets up SoLoader over the app's native library folder. Where there is none
        // (the app run on the JVM under Robolectric), SoLoader is put in its test mode, which
        // loads no native libraries, so that Fresco can start there too.
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        // Fresco is given the Application context, which ties it to the app's lifetime rather than
        // to any Activity.
        Fresco.initialize(this);
    }
}
