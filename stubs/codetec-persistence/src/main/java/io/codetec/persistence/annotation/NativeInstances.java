// Replacement for the io.codetec.persistence library: a native instance plus project instances derived from it.
package io.codetec.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NativeInstances {
    NativeInstance nativeInstance();

    Instance[] instances() default {};
}
