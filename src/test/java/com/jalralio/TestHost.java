package com.jalralio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.function.Supplier;

/** Runs the main looper (and lets background Rx work finish) until a condition holds, as the device would. */
public final class TestHost {
    private TestHost() {
    }

    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** The English database the app reads (the language is not Hindi in tests). */
    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance(FirebaseApp.getInstance(), "https://news-english-prod.example/");
    }
}
