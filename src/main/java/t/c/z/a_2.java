/*
 * Creates four shared scheduler instances when the class is initialized. Each is produced by a
 * Callable that is null-checked and then passed to vl2.a. Three of the results are kept in static
 * fields, and one call's result is discarded. Each Callable returns the single instance from a
 * nested holder class. The JVM creates that holder's instance only when the holder class is first
 * initialized, during the matching vl2.a call.
 */
package t.c.z;

import a.f.b.d.h.a.vl2;

import java.util.concurrent.Callable;

import t.c.o;
import t.c.y.g.l;
import t.c.y.g.m;

/**
 * Holds shared scheduler instances, each created through a {@link Callable}.
 */
public final class a_2 {
    /**
     * Comes from the Callable b, whose result is the t.c.y.g.b instance; b_3 comes from d's
     * t.c.y.g.d and c from e's t.c.y.g.e.
     */
    public static final o a_6;
    public static final o b_3;
    public static final o c;

    static {
        h taskH = new h();
        t.c.y.b.b.a(taskH, "Scheduler Callable can't be null");
        // the scheduler created here is not kept
        vl2.a(taskH);
        b taskB = new b();
        t.c.y.b.b.a(taskB, "Scheduler Callable can't be null");
        a_6 = vl2.a(taskB);
        c taskC = new c();
        t.c.y.b.b.a(taskC, "Scheduler Callable can't be null");
        b_3 = vl2.a(taskC);
        // reading the field initializes that scheduler class
        m scheduler = m.b_3;
        f taskF = new f();
        t.c.y.b.b.a(taskF, "Scheduler Callable can't be null");
        c = vl2.a(taskF);
    }

    public static final class b implements Callable {
        @Override
        public Object call() {
            return a_3.a;
        }
    }

    public static final class h implements Callable {
        @Override
        public Object call() {
            return g.a;
        }
    }

    public static final class f implements Callable {
        @Override
        public Object call() {
            return e.a;
        }
    }

    public static final class c implements Callable {
        @Override
        public Object call() {
            return d.a;
        }
    }

    /**
     * Holder classes like this one construct their scheduler once, on first access to the field a.
     */
    public static final class e {
        public static final o a = new t.c.y.g.e();
    }

    public static final class d {
        public static final o a = new t.c.y.g.d();
    }

    public static final class a_3 {
        public static final o a = new t.c.y.g.b();
    }

    public static final class g {
        public static final o a = new l();
    }
}
