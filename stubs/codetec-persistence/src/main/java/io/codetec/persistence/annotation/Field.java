// Replacement for the io.codetec.persistence library: a column of a project table mapped to an entity or key field.
package io.codetec.persistence.annotation;

import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Field {
    String name();

    String description() default "";

    DataType dataType() default DataType.TEXTO;

    int order() default 0;

    FieldOption[] options() default {};

    FieldProperty[] properties() default {};

    boolean isPresentation() default false;

    PresentationType presentationType() default PresentationType.TEXT;

    String expression() default "";

    /** False keeps the field out of the exported default script. */
    boolean defaultScript() default true;
}
