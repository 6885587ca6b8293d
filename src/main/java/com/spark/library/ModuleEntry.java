package com.spark.library;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One plug-in: the simple name of a class in this package whose nested Factory builds it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@interface ModuleEntry {
    String name();
}
