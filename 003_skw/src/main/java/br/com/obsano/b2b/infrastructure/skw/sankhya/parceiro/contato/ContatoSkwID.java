/*
 * Two-part primary key for contacts, CODPARC then CODCONTATO, with PkField order fixing their
 * sequence. It converts in both directions between the domain ContatoID, which holds string ids,
 * and the BigDecimal columns.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato;

import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

public class ContatoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @NativeField(name = "CODPARC")
    private BigDecimal codParceiro;

    @PkField(order = 2)
    @NativeField(name = "CODCONTATO")
    private BigDecimal codContato;

    /**
     * No-argument constructor, presumably so the persistence layer can create the key and fill the
     * fields itself.
     */
    public ContatoSkwID() {
    }

    private ContatoSkwID(final BigDecimal codParceiro, final BigDecimal codContato) {
        this.codParceiro = codParceiro;
        this.codContato = codContato;
    }

    /**
     * Converts the partner and contact string ids with BigDecimalUtil.valueOf, so ContatoID("10",
     * "2") becomes key (10, 2).
     */
    public static ContatoSkwID from(ContatoID contatoID) {
        ParceiroID parceiroID = contatoID.getParceiroID();
        return with(BigDecimalUtil.valueOf(parceiroID.getId()), BigDecimalUtil.valueOf(contatoID.getId()));
    }

    public static ContatoSkwID with(final BigDecimal codParceiro, final BigDecimal codContato) {
        return new ContatoSkwID(codParceiro, codContato);
    }

    public ContatoID toIdentifier() {
        ParceiroID parceiroID = ParceiroID.from(codParceiro.toString());
        // codParceiro must be non-null, since toString is called on it directly, while a null
        // codContato is passed on as a null contact id.
        return ContatoID.from(parceiroID, codContato != null ? codContato.toString() : null);
    }

    public BigDecimal getCodParceiro() {
        return codParceiro;
    }

    public BigDecimal getCodContato() {
        return codContato;
    }
}
