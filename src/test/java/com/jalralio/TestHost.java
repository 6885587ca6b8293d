package com.jalralio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.function.Supplier;

/** Runs the main looper (and lets background Rx work finish) until a condition holds, as the device would. */
public final class TestHost {
    private TestHost() {
    }

    public static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Opens the app from its launcher screen, as a user does, and returns the home screen it leads to. */
    public static HomeActivity launchHome(Intent extras) {
        return launch(extras).get();
    }

    /** As launchHome, with the controller that moves the home screen through its lifecycle. */
    public static ActivityController<HomeActivity> launch(Intent extras) {
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** The English database the app reads (the language is not Hindi in tests). */
    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance(FirebaseApp.getInstance(), "https://news-english-prod.example/");
    }
}
