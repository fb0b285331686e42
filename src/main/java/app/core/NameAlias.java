/*
 * Annotation kept at runtime, so reflection can read it, giving a field or method a primary name
 * in value and optional alternate names.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface NameAlias {
   String[] alternate() default {};

   String value();
}
