// Replacement for the io.codetec.persistence library: a named property of a field.
package io.codetec.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldProperty {
    String name();

    String value();
}
