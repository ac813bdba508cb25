/*
 * Works out the ORDER BY text for a table query from three inputs: the sort the request asked for,
 * the table's sort configurations and its fields. The constructor copies everything it needs out
 * of the context, and build picks the first configuration whose code matches the requested id. A
 * field-type configuration yields that field's name plus the requested direction, and any other
 * type yields its stored rule. With no requested sort it uses the configured default rule, and
 * when nothing matches it sorts by the first index field descending.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.sort;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaOrdenacaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.types.TabelaOrdenacaoType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.types.TabelaOrdenacaoSkwType;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

public class TabelaOrdenacaoFinderBuilder {

    private List<TabelaOrdenacaoSkwEntity> configuracao;
    private List<TabelaCampoSkwEntity> campos;
    private TabelaOrdenacaoContexto ordencao;

    private String pk;
    private String defaultOrdenacao;

    private TabelaOrdenacaoSkwEntity configuracaoPadrao;

    public TabelaOrdenacaoFinderBuilder(final TabelaContextoObsano contexto) {
        this.configuracao = contexto.getOrdenacoes();
        this.campos = contexto.getCampos();
        this.ordencao = contexto.getRequest().getOrdenacao();
        // Only the first entry of the index collection is used; an empty collection makes the
        // iterator throw NoSuchElementException, so construction fails.
        this.pk = contexto.getConfiguracao().getIndices()
                .iterator().next().getNomeCampo();
        this.defaultOrdenacao = pk + " DESC";
        this.configuracaoPadrao = contexto.getOrdenacaoPadrao();
    }

    public String build() {

        if (ordencao == null || ordencao.getId() == null) {
            if (configuracaoPadrao != null && configuracaoPadrao.getRegra() != null) {
                return configuracaoPadrao.getRegra();
            }
            return defaultOrdenacao;
        }

        // Codes compare as numbers, so a request id "3" matches configuration code 3. For a
        // field-type match whose field code is 7 and whose field 7 is named NOME, the result is
        // "NOME " plus the direction text. If no field has code 7, the loop moves on to the next
        // configuration.
        for (final TabelaOrdenacaoSkwEntity config : configuracao) {
            final TabelaOrdenacaoSkwID configId = config.getId();
            if (isConfigurcaoOrdenacao(configId.getCodOrdenacao(), ordencao.getId())) {
                if (isOrdenacaoPadrao(config.getTipo())) {
                    for (final TabelaCampoSkwEntity campo : campos) {
                        if (isEquals(config.getCodCampo(), campo.getId().getCodCampo())) {
                            return campo.getNomeCampo() + " " + ordencao.getDirection().toString();
                        }
                    }
                } else {
                    return config.getRegra();
                }
            }
        }

        return defaultOrdenacao;
    }

    private boolean isOrdenacaoPadrao(final TabelaOrdenacaoSkwType tipo) {
        return TabelaOrdenacaoType.CAMPO.equals(tipo.getType());
    }

    private boolean isConfigurcaoOrdenacao(final BigDecimal idConfig, final String idFiltro) {
        return isEquals(idConfig, BigDecimalUtil.valueOf(idFiltro));
    }

    private boolean isEquals(final BigDecimal v1, final BigDecimal v2) {
        return v1.compareTo(v2) == 0;
    }

}
