/*
 * Retrofit converter factory that contributes only to request-body conversion, and only for
 * parameters that carry @SkipCache. Retrofit asks each registered factory in turn and uses the
 * first non-null converter. The nulls returned here therefore hand every other case to later
 * factories. The string and response converters always return null.
 */
package app.data.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class SkipCacheConverterFactory extends retrofit2.Converter.Factory {
    // Supplies a SkipCacheConverter only for parameters annotated with @SkipCache.
    @Override
    public retrofit2.Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
        SkipCacheConverter skipCacheConverter;
        if (parameterAnnotations == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
            throw null;
        } else if (methodAnnotations == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
            throw null;
        } else if (retrofit != null) {
            // Finds the first parameter annotation whose Kotlin class equals SkipCache's. The loop
            // stops at the first match, so a repeated annotation makes no difference.
            Annotation match = null;
            for (Annotation it : parameterAnnotations) {
                if (it == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$this$annotationClass");
                    throw null;
                }
                Class<? extends Annotation> annotationType = it.annotationType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) annotationType, "(this as java.lang.annot\u2026otation).annotationType()");
                if (kotlin.jvm.internal.Intrinsics.areEqual(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(annotationType), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SkipCache.class))) {
                    match = it;
                    break;
                }
            }
            Annotation skipCacheAnnotation = match;
            // A new SkipCacheConverter is created on each call that finds the annotation. The
            // matched annotation itself is not passed to the converter.
            if (skipCacheAnnotation != null) {
                skipCacheConverter = new SkipCacheConverter();
            } else {
                skipCacheConverter = null;
            }
            return skipCacheConverter;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            throw null;
        }
    }

    @Override
    public retrofit2.Converter<?, String> stringConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        // Only the annotations argument is null-checked. The factory supplies no string
        // converters, so @SkipCache on a path or query parameter gets nothing from here.
        if (annotations == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotations, "annotations");
            throw null;
        }
        return null;
    }

    @Override
    public retrofit2.Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        return null;
    }
}
