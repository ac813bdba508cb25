// Replacement for the io.codetec.persistence library: a host (native) instance that an entity reads; ddName, when given, is the data dictionary entity read instead.
package io.codetec.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NativeInstance {
    String name();

    String description() default "";

    String ddName() default "";
}
