package de.valrevo.valrevo;

import android.content.Context;

import dagger.ObjectGraph;

import de.valrevo.valrevo.network.NetworkModule;

/**
 * Builds the Dagger object graph from NetworkModule when the app starts; the screens inject their
 * fields through it.
 */
public class Application extends android.app.Application {

    private static Application sInstance;

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        mObjectGraph = ObjectGraph.create(new NetworkModule(this));
        sInstance = this;
    }

    public static void inject(Object target) {
        inject(target, sInstance);
    }

    public static void inject(Object target, Context context) {
        ((Application) context.getApplicationContext()).mObjectGraph.inject(target);
    }
}
