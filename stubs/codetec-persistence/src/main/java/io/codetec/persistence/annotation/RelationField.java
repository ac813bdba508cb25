// Replacement for the io.codetec.persistence library: one column pair of a relation (local column = target column).
package io.codetec.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RelationField {
    String localName();

    String targetName();
}
