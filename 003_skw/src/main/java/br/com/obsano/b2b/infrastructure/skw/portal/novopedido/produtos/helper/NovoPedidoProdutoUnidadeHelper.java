/*
 * Loads the order units available for a product from a configured portal table and turns each row
 * into a NovoPedidoProdutoUnidade. buildUnidades reads the key, description and optional selector
 * field codes from the configuration. It then queries the unit table, filtered by CODPROD plus any
 * caller arguments and restricted to those fields, and passes the rows to buildLista. buildLista
 * flags the row matching the product's default unit as default, takes conversion data from a
 * matching alternative volume for the other rows, and uses neutral values when no volume matches.
 * findUnidade looks a unit up by id, and buildContextoTabela builds a similar CODPROD-filtered
 * context from a domain NovoPedido.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidadeID;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeOperacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeSeletorType;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoSkwEntity;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NovoPedidoProdutoUnidadeHelper {

    /**
     * Overload that adds no extra arguments. The empty set behaves like null in the full overload.
     */
    public static List<NovoPedidoProdutoUnidade> buildUnidades(ProdutoSkwEntity produtoSkwEntity, 
                                                               NovoPedidoSkwEntity configuracao, 
                                                               TabelaRegistroGateway registroTabelaGateway) {
        Set<TabelaArgumentoContexto> argumentoContextos = new HashSet<>();
        return buildUnidades(produtoSkwEntity, configuracao, registroTabelaGateway, argumentoContextos);
    }

    /**
     * Every exception is printed and swallowed, and an empty list is returned. This includes the
     * NullPointerException thrown when the key or description field code is unset. Callers
     * therefore cannot tell "no units" apart from a failure.
     */
    public static List<NovoPedidoProdutoUnidade> buildUnidades(ProdutoSkwEntity produtoSkwEntity, 
                                                               NovoPedidoSkwEntity configuracao, 
                                                               TabelaRegistroGateway registroTabelaGateway,
                                                               Set<TabelaArgumentoContexto> argumentoContextos) {
        try{
            String codProd = produtoSkwEntity.getId().getCodProd().toString();
            String formularioID = configuracao.getFormularioSeletorID() != null ? configuracao.getFormularioSeletorID().toString() : null;
            boolean existeVariacaoSelecao = configuracao.getTipoSeletor() != null;
            String codCampoSeletor = existeVariacaoSelecao ? configuracao.getTipoSeletor().toString() : null;
            // Restricts the query to the key and description fields, plus the selector field only
            // when a selector type is configured.
            Set<String> onlyCamposIDs = new HashSet<>();
            String codCampoChave = configuracao.getCodCampoChaveUnidade().toString();
            String codCampoDescricao = configuracao.getCodCampoDescricaoUnidade().toString();
            onlyCamposIDs.add(codCampoChave);
            onlyCamposIDs.add(codCampoDescricao);
            if(existeVariacaoSelecao) {
                onlyCamposIDs.add(codCampoSeletor);
            }
            // Copies the caller's arguments into a new set, so adding CODPROD does not change the
            // caller's set.
            Set<TabelaArgumentoContexto> argumentos = new HashSet<>();
            if(argumentoContextos != null){
                argumentos.addAll(argumentoContextos);
            }
            argumentos.add(TabelaArgumentoContexto.from("CODPROD", codProd));
            // The portal comes from the configuration's own portal code, and the table from its
            // unit table id.
            TabelaID tabelaID = TabelaID.from(
                    PortalID.from(configuracao.getId().getCodPortal().toString()),
                    configuracao.getTabelaUnidadeID().toString());
            TabelaContexto context = TabelaContexto.from(
                    tabelaID, null,
                    null, argumentos,
                    onlyCamposIDs, null,
                    false);
            TabelaDados<TabelaRegistro> dados = registroTabelaGateway.findAll(context);
            return buildLista(dados, produtoSkwEntity, existeVariacaoSelecao, codCampoChave, codCampoDescricao, codCampoSeletor, formularioID);
        } catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Linear search that returns the first unit whose id equals unidade, or null if there is none
     * or the list is empty. unidade must not be null, because equals is called on it.
     */
    public static NovoPedidoProdutoUnidade findUnidade(String unidade, List<NovoPedidoProdutoUnidade> unidades) {
        for(NovoPedidoProdutoUnidade u : unidades) {
            if(unidade.equals(u.getId().getId())) {
                return u;
            }
        }
        return null;
    }

    /**
     * Here a selector is considered present when the form id is non-empty, not when a selector
     * type is set. The context is filtered by CODPROD plus a copy of the caller's arguments. It
     * passes null where buildUnidades passes its field restriction set.
     */
    public static TabelaContexto buildContextoTabela(NovoPedido configuracao, String produtoID, Set<TabelaArgumentoContexto> argumentos){
        String formularioID = configuracao.getFormularioSeletorID();
        boolean existeVariacaoSelecao = !StringUtils.isEmpty(formularioID);
        configuracao.getCodCampoTipoSeletorUnidade();
        configuracao.getCodCampoChaveUnidade();
        configuracao.getCodCampoDescricaoUnidade();
        Set<TabelaArgumentoContexto> argumentosUnidade = new HashSet<>();
        if(argumentos != null){
            argumentosUnidade.addAll(argumentos);
        }
        argumentosUnidade.add(TabelaArgumentoContexto.from("CODPROD", produtoID));
        TabelaID tabelaID = TabelaID.from(configuracao.getId().getPortalID(), configuracao.getTabelaUnidadeID());
        TabelaContexto contextoTabela = TabelaContexto.from(tabelaID, null, null,
                argumentosUnidade, null, null,false);
        return contextoTabela;
    }

    /**
     * Builds one unit per row, in row order. Any exception thrown here reaches buildUnidades and
     * empties the whole result for that product.
     */
    private static List<NovoPedidoProdutoUnidade> buildLista(TabelaDados<TabelaRegistro> dados, 
                                                             ProdutoSkwEntity produtoSkwEntity,
                                                             boolean existeVariacaoSelecao,
                                                             String codCampoChave,
                                                             String codCampoDescricao,
                                                             String codCampoSeletor,
                                                             String formularioID){
        List<NovoPedidoProdutoUnidade> unidades = new ArrayList<>();
        String codProd = produtoSkwEntity.getId().getCodProd().toString();
        for(TabelaRegistro unidade : dados.getItems()) {
            // The selector stays CONTADOR when no selector is configured, when the row lacks the
            // field, or when its value is null.
            NovoPedidoProdutoUnidadeSeletorType seletorType = NovoPedidoProdutoUnidadeSeletorType.CONTADOR;
            String chave = null;
            String descricao = null;
            for(TabelaRegistroCampo campo : unidade.getValores()) {
                if(campo.getMapeamentoCampo().equals(codCampoChave)) {
                    // The key value may not be a String. The failed cast is caught and
                    // String.valueOf used instead, so a numeric 12 becomes "12". A null value
                    // casts to a null key without error.
                    try {
                        chave = (String)campo.getValor();
                    } catch (Exception e) {
                        chave = String.valueOf(campo.getValor());
                    }
                }
                if(campo.getMapeamentoCampo().equals(codCampoDescricao)) {
                    // The description is cast without a fallback, so a non-String value throws
                    // ClassCastException and ends in the empty list.
                    descricao = (String)campo.getValor();
                }
                if(existeVariacaoSelecao && campo.getMapeamentoCampo().equals(codCampoSeletor)) {
                    seletorType = campo.getValor() == null 
                    ? NovoPedidoProdutoUnidadeSeletorType.CONTADOR
                    : NovoPedidoProdutoUnidadeSeletorType.valueOf((String)campo.getValor());
                }
            }
            // Unidade Padrão
            if(produtoSkwEntity.getUnidadePadrao().equals(chave)){
                // The default unit gets no operation, factors ZERO and ZERO, and ONE. The form id
                // is attached only for the PROJETO selector. continue skips the alternative-volume
                // lookup.
                unidades.add(NovoPedidoProdutoUnidade.from(
                        NovoPedidoProdutoUnidadeID.from(codProd, chave),
                        descricao,
                        true,
                        null,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ONE,
                        seletorType,
                        NovoPedidoProdutoUnidadeSeletorType.PROJETO.equals(seletorType) ? formularioID : null));
                continue;
            }
            // Unidade Alternativa
            NovoPedidoProdutoUnidade novoPedidoProdutoUnidade = null;
            // There is no break, so when several alternative volumes share the key, the last one
            // wins. Operation "D" maps to DIVIDE, and any other value, including null, maps to
            // MULTIPLICA. Quantity and value multiplier are copied from the volume.
            for(VolumeAlternativoSkwEntity volumeAlternativo : produtoSkwEntity.getUnidadeAlternativas()){
                if(volumeAlternativo.getId().getCodVol().equals(chave)){
                    novoPedidoProdutoUnidade = NovoPedidoProdutoUnidade.from(
                            NovoPedidoProdutoUnidadeID.from(codProd, chave),
                            descricao,
                            false,
                            "D".equals(volumeAlternativo.getOperacao()) 
                                ? NovoPedidoProdutoUnidadeOperacaoType.DIVIDE 
                                : NovoPedidoProdutoUnidadeOperacaoType.MULTIPLICA,
                            volumeAlternativo.getQuantidade(),
                            volumeAlternativo.getMultiplicadorValor(),
                            BigDecimal.ONE,
                            seletorType,
                            NovoPedidoProdutoUnidadeSeletorType.PROJETO.equals(seletorType) ? formularioID : null);
                }
            }
            // Rows matching neither the default unit nor any alternative volume are kept as
            // non-default units with no operation and zero factors, not dropped.
            if(novoPedidoProdutoUnidade == null){
                novoPedidoProdutoUnidade = NovoPedidoProdutoUnidade.from(
                        NovoPedidoProdutoUnidadeID.from(codProd, chave),
                        descricao,
                        false,
                        null,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ONE,
                        seletorType,
                        NovoPedidoProdutoUnidadeSeletorType.PROJETO.equals(seletorType) ? formularioID : null);
            }
            unidades.add(novoPedidoProdutoUnidade);
        }
        return unidades;
    }

}
