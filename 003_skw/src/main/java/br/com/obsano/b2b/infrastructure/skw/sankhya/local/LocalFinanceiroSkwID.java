/*
 * Holds the single-column CODLOCAL primary key and converts it to and from the domain's
 * string-based LocalFinanceiroID.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.local;

import br.com.obsano.b2b.domain.sankhya.local.LocalFinanceiroID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

public class LocalFinanceiroSkwID extends SkwIdentifier {

    @NativeField(name = "CODLOCAL")
    @PkField(order = 1)
    private BigDecimal codLocal;


    public LocalFinanceiroSkwID() {

    }

    private LocalFinanceiroSkwID(final BigDecimal codLocal) {

        this.codLocal = codLocal;
    }

    public LocalFinanceiroID toIdentifier() {
        // The key is rendered with BigDecimal.toString, so a code of 101 becomes "101".
        return LocalFinanceiroID.from(this.getCodLocal().toString());
    }

    public static LocalFinanceiroSkwID from(final LocalFinanceiroID id) {
        // The domain ID must be a numeric string, because new BigDecimal throws
        // NumberFormatException otherwise, for example on "abc".
        return with(new BigDecimal(id.getId()));
    }

    public static LocalFinanceiroSkwID with(final BigDecimal codLocal) {
        return new LocalFinanceiroSkwID(codLocal);
    }

    public BigDecimal getCodLocal() {
        return codLocal;
    }
}
