/*
 * Holds the three-part primary key of ZDBPAF (portal code, formulario code and argument text, in
 * PkField order 1 to 3) and converts it to the domain FormularioArgumentoID. Instances come only
 * from with() or the empty constructor, and the fields have getters but no setters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumentoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class FormularioArgumentoSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODFRM", description = "Cód. Formulário", dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codFormulario;

    @PkField(order = 3)
    @Field(name = "ARGUMENTO", description = "Argumento", dataType = DataType.TEXTO, order = 3, isPresentation = true)
    private String argumento;

    public FormularioArgumentoSkwID() {
    }

    private FormularioArgumentoSkwID(BigDecimal codPortal, BigDecimal codFormulario, String argumento) {
        this.codPortal = codPortal;
        this.codFormulario = codFormulario;
        this.argumento = argumento;
    }

    /**
     * Stores the three values as given; none is checked for null.
     */
    public static FormularioArgumentoSkwID with(BigDecimal codPortal, BigDecimal codFormulario, String argumento){
        return new FormularioArgumentoSkwID(codPortal, codFormulario,argumento);
    }

    public FormularioArgumentoID toIdentifier() {
        // Both codes become text through BigDecimal.toString: portal 1 and formulario 12 give
        // PortalID "1" and a FormularioID of that portal with "12". A null code throws a
        // NullPointerException here.
        final FormularioID formularioID = FormularioID.from(PortalID.from(this.codPortal.toString()), this.codFormulario.toString());
        // The argument text is passed to the domain identifier unchanged.
        return FormularioArgumentoID.from(formularioID, this.argumento);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodFormulario() {
        return codFormulario;
    }

    public String getArgumento() {
        return argumento;
    }

}
