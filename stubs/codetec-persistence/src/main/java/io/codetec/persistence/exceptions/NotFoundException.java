// Replacement for the io.codetec.persistence library: the error for a record that is not there.
package io.codetec.persistence.exceptions;

public class NotFoundException extends RuntimeException {
}
