/*
 * Serializable validation error carrying one message string, set at construction and read through
 * message().
 */
package br.com.obsano.b2b.domain.validation;

import java.io.Serializable;

public class Error implements Serializable {

    private static final long serialVersionUID = 1L;

    private String message;

    public Error(final String message) {
        this.message = message;
    }

    public String message() {
        return this.message;
    }

}
