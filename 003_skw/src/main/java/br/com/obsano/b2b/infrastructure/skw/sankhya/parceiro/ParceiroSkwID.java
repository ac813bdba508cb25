/*
 * Single-column primary key for partners, holding CODPARC as a BigDecimal and built from a string
 * ParceiroID.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro;

import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

public class ParceiroSkwID extends SkwIdentifier {

    @NativeField(name = "CODPARC")
    @PkField(order = 1)
    private BigDecimal codParceiro;

    /**
     * The public no-argument constructor leaves codParceiro null.
     */
    public ParceiroSkwID() {

    }

    private ParceiroSkwID(final BigDecimal codParceiro) {
        this.codParceiro = codParceiro;
    }

    public static ParceiroSkwID from(final ParceiroID parceiroID) {
        // The string ID is converted to a BigDecimal by BigDecimalUtil.valueOf, then wrapped by
        // with.
        return with(BigDecimalUtil.valueOf(parceiroID.getId()));
    }

    public static ParceiroSkwID with(final BigDecimal codParceiro) {
        return new ParceiroSkwID(codParceiro);
    }

    public BigDecimal getCodParceiro() {
        return codParceiro;
    }
}
