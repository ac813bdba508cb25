// Replacement for the io.codetec.persistence library: one stored value of an option field.
package io.codetec.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldOption {
    String value();

    String description();

    int order() default 0;

    boolean isDefault() default false;
}
