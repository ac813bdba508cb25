// Replacement for the io.codetec.persistence library: marks a DDL script class that ScriptInstaller runs.
package io.codetec.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Script {
    /** The object the script makes: table, constraint or procedure name; "TABLE-COLUMN" for a column. */
    String name();

    Class<?> table();

    ScriptType type();

    ScriptExecutionType execution();

    boolean isOracle() default true;

    boolean isMsSQL() default true;

    /** Declared in run order. */
    enum ScriptType { TABLE, PRIMARY_KEY, COLUMN, FOREIGN_KEY, PROCEDURE }

    /** SE_NAO_EXISTIR runs only when the object is missing, SE_EXISTIR only when it is there. */
    enum ScriptExecutionType { SE_NAO_EXISTIR, SE_EXISTIR }
}
