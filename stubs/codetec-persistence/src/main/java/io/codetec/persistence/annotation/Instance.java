// Replacement for the io.codetec.persistence library: an entity instance (Jape entity name) of a project table.
package io.codetec.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Instance {
    String name();

    String description() default "";

    /** Row filter of this instance, written with the instance name as alias. */
    String expression() default "";

    String parent() default "";

    Relation[] relationships() default {};
}
