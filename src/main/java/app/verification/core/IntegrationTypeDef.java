/*
 * Source-only annotation; compiled classes do not keep it.
 */
package app.verification.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IntegrationTypeDef {
}
