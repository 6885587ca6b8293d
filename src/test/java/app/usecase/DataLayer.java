package app.usecase;

import static com.jalralio.TestHost.waitFor;

import app.usecases.DatabaseSaveUseCase;
import app.usecases.UseCaseFactory;

import com.jalralio.RepublicApplication;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Joins the use cases as the app does (appComponent.createRepositoryGraph()) after the splash has saved the database config. */
@RunWith(RobolectricTestRunner.class)
public abstract class DataLayer {
    protected RepublicApplication app;
    protected UseCaseFactory f;
    protected BackendServer server;

    @Before
    public void join() {
        server = BackendServer.start(8089);
        app = (RepublicApplication) RuntimeEnvironment.getApplication();
        f = app.appComponent.createRepositoryGraph();
        run(new DatabaseSaveUseCase(f.rxTransformerProvider, f.databaseEntityGateway).provide());
    }

    protected static <T> T get(Single<T> single) {
        TestObserver<T> o = single.test();
        waitFor(o::isTerminated);
        if (o.errorCount() > 0) throw new AssertionError(o.errors().get(0));
        return o.values().get(0);
    }

    protected static Throwable error(Single<?> single) {
        TestObserver<?> o = single.test();
        waitFor(o::isTerminated);
        return o.errors().get(0);
    }

    protected static void run(Completable completable) {
        TestObserver<Void> o = completable.test();
        waitFor(o::isTerminated);
        if (o.errorCount() > 0) throw new AssertionError(o.errors().get(0));
    }
}
