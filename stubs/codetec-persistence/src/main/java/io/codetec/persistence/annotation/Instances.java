// Replacement for the io.codetec.persistence library: several instances over one table; the first is the one the repository reads and writes through.
package io.codetec.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Instances {
    Instance[] instances();
}
