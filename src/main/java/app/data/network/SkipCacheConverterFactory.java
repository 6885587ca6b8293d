package app.data.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class SkipCacheConverterFactory extends z.e.a_2 {
    // Supplies a SkipCacheConverter only for parameters annotated with @SkipCache.
    @Override
    public z.e<?, w.e0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, z.o retrofit) {
        SkipCacheConverter skipCacheConverter;
        if (parameterAnnotations == null) {
            v.m.b.g.a("parameterAnnotations");
            throw null;
        } else if (methodAnnotations == null) {
            v.m.b.g.a("methodAnnotations");
            throw null;
        } else if (retrofit != null) {
            Annotation match = null;
            // The loop stops at the first annotation whose class equals SkipCache. A null entry
            // throws before later entries are checked.
            for (Annotation it : parameterAnnotations) {
                if (it == null) {
                    v.m.b.g.a("$this$annotationClass");
                    throw null;
                }
                Class<? extends Annotation> annotationType = it.annotationType();
                v.m.b.g.a((Object) annotationType, "(this as java.lang.annot\u2026otation).annotationType()");
                if (v.m.b.g.a(v.m.b.j.a(annotationType), v.m.b.j.a(SkipCache.class))) {
                    match = it;
                    break;
                }
            }
            Annotation skipCacheAnnotation = match;
            if (skipCacheAnnotation != null) {
                skipCacheConverter = new SkipCacheConverter();
            } else {
                skipCacheConverter = null;
            }
            // Returns null when no SkipCache is present, so unannotated parameters get no
            // converter from this factory.
            return skipCacheConverter;
        } else {
            v.m.b.g.a("retrofit");
            throw null;
        }
    }

    /**
     * Declines every type by returning null, although annotations must still be non-null.
     */
    @Override
    public z.e<?, String> b(Type type, Annotation[] annotations, z.o retrofit) {
        if (annotations == null) {
            v.m.b.g.a("annotations");
            throw null;
        }
        return null;
    }

    /**
     * Declines every type, with no argument checks.
     */
    @Override
    public z.e<w.h0, ?> a(Type type, Annotation[] annotations, z.o retrofit) {
        return null;
    }
}
