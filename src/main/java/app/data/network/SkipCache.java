/*
 * Marker annotation for request parameters. Runtime retention lets SkipCacheConverterFactory find
 * it by reflection among Retrofit's parameter annotations.
 */
package app.data.network;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface SkipCache { }
