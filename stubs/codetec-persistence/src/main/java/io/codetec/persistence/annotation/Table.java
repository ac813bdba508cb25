// Replacement for the io.codetec.persistence library: the project table of an entity and how its sequence field is filled.
package io.codetec.persistence.annotation;

import io.codetec.persistence.type.SequenceType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();

    String description() default "";

    SequenceType sequenceType() default SequenceType.MANUAL;

    /** Key column that SequenceType.AUTOMATIC fills with the next number within the rest of the key. */
    String sequenceField() default "";
}
