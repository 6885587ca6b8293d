/*
 * Base class for data-layer tests: before each test it starts the stub backend, builds the use
 * case graph from the application component, and runs the database-save use case so later use
 * cases find the saved database config. Subclasses run use cases through get, error and run, which
 * subscribe a test observer and block until it terminates.
 */
package app.usecase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.support.RxSchedulers;
import app.usecases.DatabaseSaveUseCase;
import app.usecases.UseCaseFactory;

import com.jalralio.RepublicApplication;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Joins the use cases as the app does (appComponent.createRepositoryGraph()) after the splash has saved the database config. */
@RunWith(RobolectricTestRunner.class)
public abstract class DataLayer {
    protected RepublicApplication app;
    /**
     * The use case factory; subclasses build use cases from its gateways and scheduler provider.
     */
    protected UseCaseFactory f;
    protected RxSchedulers rx;
    protected BackendServer server;

    @Before
    public void join() {
        server = BackendServer.start(8089);
        app = (RepublicApplication) RuntimeEnvironment.getApplication();
        f = app.appComponent.createRepositoryGraph();
        rx = f.rxTransformerProvider;
        // Finishes before any test body runs, so every use case sees the saved config.
        run(new DatabaseSaveUseCase(rx, f.databaseEntityGateway).provide());
    }

    /** Waits in real time: a cold JVM's first call takes seconds. */
    private static void await(BaseTestConsumer<?, ?> o) {
        long end = System.currentTimeMillis() + 30_000;
        // Waits 10 ms at a time and idles the main looper between waits, so results delivered on
        // the main thread can arrive; after 30 s the test fails.
        while (!o.awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in 30 s");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T> T get(Single<T> single) {
        TestObserver<T> o = single.test();
        await(o);
        if (o.errorCount() > 0) throw new AssertionError(o.errors().get(0));
        // Only the first emitted value is returned.
        return o.values().get(0);
    }

    protected static Throwable error(Single<?> single) {
        TestObserver<?> o = single.test();
        await(o);
        // When the Single succeeds there is no error, and get(0) throws, failing the test.
        return o.errors().get(0);
    }

    protected static void run(Completable completable) {
        TestObserver<Void> o = completable.test();
        await(o);
        if (o.errorCount() > 0) throw new AssertionError(o.errors().get(0));
    }
}
