// Replacement for the io.codetec.persistence library: a link from an instance to another entity, column to column.
package io.codetec.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Relation {
    Class<?> toEntity();

    RelationField[] fields();

    boolean remove() default false;

    String expression() default "";

    String qualifier() default "";
}
