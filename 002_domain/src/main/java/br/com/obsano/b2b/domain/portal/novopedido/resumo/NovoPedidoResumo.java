/*
 * Holds one field of a summary as an aggregate keyed by NovoPedidoResumoID, which pairs a
 * NovoPedidoID with a field mapping string. Instances come only from the static with factory. It
 * passes every argument straight to the private constructor, so no field is checked or defaulted,
 * and validate adds nothing to the handler. After construction the values are exposed through
 * getters only and there are no setters, so changing a field means building a new instance.
 */
package br.com.obsano.b2b.domain.portal.novopedido.resumo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class NovoPedidoResumo extends AggregateRoot<NovoPedidoResumoID> {

    private String descricao;
    private TabelaCampoMascaraType mascara;
    private String grupo;
    private String nomeCampo;
    private String tipoCampo;
    /**
     * Stored as given and null is accepted, so any code that orders summary fields by this value
     * must handle a missing one.
     */
    private BigDecimal ordem;

    private NovoPedidoResumo(NovoPedidoResumoID id,
                             String descricao,
                             TabelaCampoMascaraType mascara,
                             String grupo,
                             String nomeCampo,
                             String tipoCampo,
                             BigDecimal ordem) {
        super(id);

        this.descricao = descricao;
        this.mascara = mascara;
        this.grupo = grupo;
        this.nomeCampo = nomeCampo;
        this.tipoCampo = tipoCampo;
        this.ordem = ordem;
    }

    public static NovoPedidoResumo with(NovoPedidoResumoID id,
                                        String descricao,
                                        TabelaCampoMascaraType mascara,
                                        String grupo,
                                        String nomeCampo,
                                        String tipoCampo,
                                        BigDecimal ordem) {
        return new NovoPedidoResumo(
                id,
                descricao,
                mascara,
                grupo,
                nomeCampo,
                tipoCampo,
                ordem
        );
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getDescricao() {
        return descricao;
    }

    public TabelaCampoMascaraType getMascara() {
        return mascara;
    }

    public String getGrupo() {
        return grupo;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public String getTipoCampo() {
        return tipoCampo;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }
}
