package com.bradavik.guransmobileapp;

import static org.junit.Assert.fail;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import standin.StandInServer;

/**
 * Starts the stand-in server on a free loopback port for one test and points the app's REST
 * clients at it (system property api.base.url).
 */
public class StandInRule extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    public StandInServer server() {
        return server;
    }

    /**
     * Waits until the client has no call running or queued and the main looper has run the
     * callbacks they posted, including calls those callbacks made in turn.
     */
    public static void awaitCalls(Retrofit retrofit) {
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until done is true; fails after about 10 seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the stand-in server");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
