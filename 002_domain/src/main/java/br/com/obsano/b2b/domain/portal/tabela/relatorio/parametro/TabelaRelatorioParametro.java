/*
 * Describes one parameter of a table report as an aggregate keyed by TabelaRelatorioParametroID.
 * The parameter is described by an origin type, a context type, a fixed value string, and a
 * reference to a form and one of its fields. Which of these matter in a given case depends on the
 * OrigemType and ContextoType values, and nothing here examines them. Sets of these parameters are
 * attached to a TabelaRelatorio through setParametros.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.domain.portal.types.OrigemType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class TabelaRelatorioParametro
        extends AggregateRoot<TabelaRelatorioParametroID> {

    private OrigemType origem;
    private ContextoType contexto;
    private String valorFixo;
    private FormularioID formularioID;
    private FormularioCampoID campoID;

    /**
     * The constructor is public, unlike the private constructor of TabelaRelatorio. It and the
     * with factory both store every argument unchanged and without checks.
     */
    public TabelaRelatorioParametro(
            final TabelaRelatorioParametroID tabelaRelatorioParametroID, final OrigemType origem,
            final ContextoType contexto,
            final String valorFixo, final FormularioID formularioID,
            final FormularioCampoID campoID) {
        super(tabelaRelatorioParametroID);
        this.origem = origem;
        this.contexto = contexto;
        this.valorFixo = valorFixo;
        this.formularioID = formularioID;
        this.campoID = campoID;
    }

    public static TabelaRelatorioParametro with(
            final TabelaRelatorioParametroID tabelaRelatorioParametroID, final OrigemType origem,
            final ContextoType contexto,
            final String valorFixo, final FormularioID formularioID,
            final FormularioCampoID campoID) {
        return new TabelaRelatorioParametro(tabelaRelatorioParametroID, origem, contexto, valorFixo,
                                            formularioID, campoID);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public OrigemType getOrigem() { return origem; }

    public ContextoType getContexto() { return contexto; }

    public String getValorFixo() { return valorFixo; }

    public FormularioID getFormularioID() { return formularioID; }

    public FormularioCampoID getCampoID() { return campoID; }

}
