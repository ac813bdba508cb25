/*
 * Composite primary key of a FAQ row made of portal code, FAQ code and profile, in that key order.
 * with builds a new key from the three parts without changing the receiver, and toIdentifier
 * converts the key into the domain FaqID using the string form of both codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.faq.FaqID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FaqSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFAQ", description = "Cód. Faq", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codFaq;

    /**
     * Only profile codes P and V are listed as options for this key column.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3, options = {
            @FieldOption(value = "P", description = "Parceiro"),
            @FieldOption(value = "V", description = "Vendedor") })
    private PerfilSkwType perfil;

    public FaqSkwID() {
    }

    private FaqSkwID(final BigDecimal codPortal, final BigDecimal codFaq, final PerfilSkwType perfil) {
        this.codPortal = codPortal;
        this.codFaq = codFaq;
        this.perfil = perfil;
    }

    /**
     * Uses none of the receiver's state, so any existing FaqSkwID, even one from the no-argument
     * constructor, can build a fresh key.
     */
    public FaqSkwID with(final BigDecimal codPortal, final BigDecimal codFaq, final PerfilSkwType perfil) {
        return new FaqSkwID(codPortal, codFaq, perfil);
    }

    /**
     * All three parts must be set: a null code or profile throws NullPointerException here, e.g.
     * on a key from the no-argument constructor.
     */
    public FaqID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        return FaqID.from(portalID, this.perfil.getType(), this.codFaq.toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFaq() {
        return codFaq;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

}
