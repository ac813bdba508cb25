// Replacement for the io.codetec.persistence library: a column of a host table mapped to an entity or key field.
package io.codetec.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NativeField {
    String name();

    FieldOption[] options() default {};
}
