/*
 * Domain exception that pairs the caller's message with the error list read from a Notification
 * when it is constructed.
 */
package br.com.obsano.b2b.domain.exceptions;

import br.com.obsano.b2b.domain.validation.handler.Notification;

public class NotificationException extends DomainException {

    private static final long serialVersionUID = 1L;

    public NotificationException(final String aMessage, final Notification notification) {
        super(aMessage, notification.getErrors());
    }
}
