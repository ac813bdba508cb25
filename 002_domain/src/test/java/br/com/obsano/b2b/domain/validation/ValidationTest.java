/*
 * Walks the validation path. A Validator appends Errors to the ValidationHandler it was built
 * with, a Notification keeps them in arrival order, and NotificationException and DomainException
 * carry them out. Notification.validate runs a supplier and returns its value. When the supplier
 * throws, validate returns null and records the errors: every error of a DomainException, or one
 * error holding the message of any other exception.
 */
package br.com.obsano.b2b.domain.validation;

import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.exceptions.NotificationException;
import br.com.obsano.b2b.domain.validation.handler.Notification;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ValidationTest {

    /** A validator of the kind the aggregates use: it reports into the handler it was given. */
    private static Validator requiresName(final String name, final ValidationHandler handler) {
        return new Validator(handler) {
            @Override
            public void validate() {
                // Only null fails; an empty name passes this check.
                if (name == null) {
                    validationHandler().append(new Error("'name' should not be null"));
                }
            }
        };
    }

    @Test
    void validatorReportsIntoTheNotificationAndTheExceptionCarriesItsErrors() {
        final var notification = Notification.create();
        requiresName("ok", notification).validate();
        assertFalse(notification.hasError());
        // With no errors held, firstError gives null instead of throwing.
        assertNull(notification.firstError());

        // The same notification is reused, so the earlier passing call left nothing behind and
        // this call adds the only error.
        requiresName(null, notification).validate();
        assertTrue(notification.hasError());
        assertEquals("'name' should not be null", notification.firstError().message());

        final var ex = new NotificationException("invalid", notification);
        assertEquals("invalid", ex.getMessage());
        assertEquals(1, ex.getErrors().size());
        assertEquals(0, ex.getStackTrace().length, "domain exceptions carry no stack trace");
    }

    @Test
    void validateReturnsTheValueOrCollectsWhatWasThrown() {
        final var notification = Notification.create();
        assertEquals("x", notification.validate(() -> "x"));
        assertFalse(notification.hasError());

        assertNull(notification.validate(() -> {
            // Both errors of the DomainException are recorded, in list order.
            throw DomainException.with(List.of(new Error("a"), new Error("b")));
        }));
        assertNull(notification.validate(() -> {
            // A plain exception becomes a single Error carrying its message.
            throw new IllegalStateException("c");
        }));
        assertEquals(List.of("a", "b", "c"), notification.getErrors().stream().map(Error::message).toList());
    }

    @Test
    void appendAndFactoriesAccumulateErrors() {
        // create(Throwable) turns the exception into one Error with its message. Appending a
        // Notification adds its errors after those already held, and append returns the
        // notification, so the calls chain.
        final var notification = Notification.create(new Error("first"))
                .append(Notification.create(new RuntimeException("second")))
                .append(new Error("third"));
        assertEquals(List.of("first", "second", "third"),
                notification.getErrors().stream().map(Error::message).toList());
        // With a single error, the exception's message is that error's message.
        assertEquals("only", DomainException.with(new Error("only")).getMessage());
    }
}
