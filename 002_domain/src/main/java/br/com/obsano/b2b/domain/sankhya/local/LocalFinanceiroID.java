/*
 * Wraps a non-null string key for LocalFinanceiro, built from text or from a UUID.
 */
package br.com.obsano.b2b.domain.sankhya.local;

import br.com.obsano.b2b.domain.Identifier;

import java.util.Objects;
import java.util.UUID;

public class LocalFinanceiroID extends Identifier {

    private String id;

    private LocalFinanceiroID(String id) {

        Objects.requireNonNull(id);

        this.id = id;
    }

    public static LocalFinanceiroID from(final String anId) {
        return new LocalFinanceiroID(anId);
    }

    public static LocalFinanceiroID from(final UUID anId) {
        // Yields the UUID's standard hyphenated form in lower case: 36 characters, four of them
        // hyphens.
        return new LocalFinanceiroID(anId.toString().toLowerCase());
    }

    public String getId() {
        return id;
    }
}
