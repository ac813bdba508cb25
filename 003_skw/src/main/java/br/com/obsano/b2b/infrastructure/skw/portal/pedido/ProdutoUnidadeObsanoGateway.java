/*
 * Resolves the units of measure a product can be ordered in, reading them from the table
 * configured for the new order and adding conversion data. getUnidades lists every unit row for a
 * product. getUnidade looks up one selected unit and, when the table has no row for it, builds the
 * unit from the Volume entity instead. Both paths mark a unit as default when it equals the
 * product's default unit. Otherwise they copy the operation, quantity and value multiplier from
 * the first alternative-volume record for that product and unit.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.application.utils.StringUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeOperacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.types.NovoPedidoProdutoUnidadeSeletorType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeReferencia;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.types.ProdutoUnidadeCampoFixoReferenciaType;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper.NovoPedidoProdutoUnidadeHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.utils.TabelaRegistroUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoUnidadeObsanoGateway implements ProdutoUnidadeGateway {

    private final TabelaRegistroGateway registroTabelaGateway;
    /**
     * Source of the alternative-volume records, queried by product code and unit code.
     */
    private final VolumeAlternativoCodeRepository produtoVolumeAlternativoCodeRepository;

    public ProdutoUnidadeObsanoGateway(
            final TabelaRegistroGateway registroTabelaGateway,
            final VolumeAlternativoCodeRepository produtoVolumeAlternativoCodeRepository
    ) {
        this.registroTabelaGateway = registroTabelaGateway;
        this.produtoVolumeAlternativoCodeRepository = produtoVolumeAlternativoCodeRepository;
    }

    @Override
    public ProdutoUnidade getUnidade(
            final NovoPedido configuracao,
            final ProdutoCadastro cadastro,
            final String unidadeSelecionada,
            final Set<TabelaArgumentoContexto> argumentos
    ) {
        final TabelaContexto tabelaContexto = NovoPedidoProdutoUnidadeHelper
                .buildContextoTabela(configuracao, cadastro.getId().getId(), argumentos);

        // Embedded quotes are doubled so the unit fits inside the SQL literal; for example M'2
        // becomes CODVOL = 'M''2'. String.valueOf turns a null unit into the text null.
        tabelaContexto.addFiltroAdicional("CODVOL = '" + String.valueOf(unidadeSelecionada).replace("'", "''") + "'");

        final TabelaDados<TabelaRegistro> registros = registroTabelaGateway.findAll(tabelaContexto);

        // A table row takes precedence over every fallback below; when several rows match, only
        // the first is used.
        if (registros.getItems() != null && !registros.getItems().isEmpty())
            return buildUnidade(
                    cadastro.getId().getId(),
                    registros.getItems().get(0),
                    configuracao,
                    cadastro
            );
        else {
            // The description comes from the Volume record whose primary key is the selected unit,
            // and is null when that record cannot be found.
            final DynamicVO unidadeVO = getVO(unidadeSelecionada);
            final ProdutoUnidade produtoUnidade = ProdutoUnidade
                    .with(unidadeSelecionada, unidadeVO != null ? unidadeVO.asString("DESCRVOL") : null, NovoPedidoProdutoUnidadeSeletorType.CONTADOR);

            // The default unit needs no conversion, so it returns before the alternative-volume
            // lookup; a product with no default unit throws NullPointerException here.
            if (cadastro.getUnidadePadrao().equals(unidadeSelecionada)) {
                produtoUnidade.setPadrao(true);
                return produtoUnidade;
            }

            final List<VolumeAlternativoSkwEntity> volumesAlternativos = produtoVolumeAlternativoCodeRepository.findByCriteria(
                    "CODPROD = ? AND CODVOL = ?",
                    new Object[]{
                            cadastro.getId().getId(),
                            unidadeSelecionada
                    });

            if (volumesAlternativos != null && !volumesAlternativos.isEmpty()) {
                final VolumeAlternativoSkwEntity volumeAlternativo = volumesAlternativos.get(0);
                // Only the code "D" means divide; any other value, including null, is treated as
                // multiply.
                produtoUnidade.setOperacao("D".equals(volumeAlternativo.getOperacao()) ?
                        NovoPedidoProdutoUnidadeOperacaoType.DIVIDE : NovoPedidoProdutoUnidadeOperacaoType.MULTIPLICA);
                produtoUnidade.setMultiplicador(volumeAlternativo.getQuantidade());
                produtoUnidade.setMultiplicadorValor(volumeAlternativo.getMultiplicadorValor());
            }
            return produtoUnidade;
        }
    }

    @Override
    public Set<ProdutoUnidade> getUnidades(final ProdutoContexto contexto) {
        final Set<ProdutoUnidade> unidades = new HashSet<>();

        // Failures while building the context, querying or building a unit are printed and
        // swallowed. Units added before the failure are still returned, so the result may be
        // partial or empty.
        try {
            final TabelaContexto tabelaContexto = NovoPedidoProdutoUnidadeHelper
                    .buildContextoTabela(contexto.getConfiguracao(), contexto.getId(), contexto.getArgumentos());
            final TabelaDados<TabelaRegistro> registros = registroTabelaGateway.findAll(tabelaContexto);

            for (final TabelaRegistro registro : registros.getItems())
                unidades.add(
                        buildUnidade(
                                contexto.getId(),
                                registro,
                                contexto.getConfiguracao(),
                                contexto.getCadastro()
                        )
                );

        } catch (Exception e) {
            e.printStackTrace();
        }

        return unidades;
    }

    /**
     * Builds a unit from one table row: the id and description come from the configured key and
     * description fields, and each configured fixed field becomes a reference that carries that
     * field's value from the row.
     */
    private ProdutoUnidade buildUnidade(
            final String produtoID,
            final TabelaRegistro registro,
            final NovoPedido configuracao,
            final ProdutoCadastro cadastro
    ) {
        final String id = TabelaRegistroUtils.getValorAsString(registro.getValores(), configuracao.getCodCampoChaveUnidade());
        final String descricao = TabelaRegistroUtils.getValorAsString(registro.getValores(), configuracao.getCodCampoDescricaoUnidade());
        final ProdutoUnidade unidade = ProdutoUnidade.with(id, descricao, NovoPedidoProdutoUnidadeSeletorType.CONTADOR);

        final Set<ProdutoUnidadeReferencia> referencias = new HashSet<>();

        configuracao.getProdutoUnidadeCampoFixos().stream().forEach(referencia -> {
            final Object valor = TabelaRegistroUtils.getValor(registro.getValores(), referencia.getMapeamentoCampo());
            referencias.add(ProdutoUnidadeReferencia.from(referencia.getId().getReferencia(), valor));

            // A SELETOR reference with a non-empty value replaces the CONTADOR selector set above.
            // The value must be a String naming a NovoPedidoProdutoUnidadeSeletorType constant;
            // otherwise the cast or valueOf throws.
            if (ProdutoUnidadeCampoFixoReferenciaType.SELETOR.equals(referencia.getId().getReferencia()) && StringUtils.isNotEmpty((String) valor))
                unidade.alteraSeletor(NovoPedidoProdutoUnidadeSeletorType.valueOf((String) valor));

        });

        unidade.setReferencias(referencias);
        // The unit is the default when the product's default unit equals the row's id; a product
        // with no default unit throws NullPointerException here.
        unidade.setPadrao(cadastro.getUnidadePadrao().equals(id));
        unidade.setFormularioID(configuracao.getFormularioSeletorID());

        // Non-default units take their conversion from the first alternative-volume record for
        // this product and unit; with no record they keep the values ProdutoUnidade.with gave
        // them.
        if (!unidade.isPadrao()) {

            final List<VolumeAlternativoSkwEntity> volumesAlternativos = produtoVolumeAlternativoCodeRepository.findByCriteria(
                    "CODPROD = ? AND CODVOL = ?",
                    new Object[]{
                            produtoID,
                            id
                    });

            if (volumesAlternativos != null && !volumesAlternativos.isEmpty()) {
                final VolumeAlternativoSkwEntity volumeAlternativo = volumesAlternativos.get(0);
                unidade.setOperacao("D".equals(volumeAlternativo.getOperacao()) ?
                        NovoPedidoProdutoUnidadeOperacaoType.DIVIDE : NovoPedidoProdutoUnidadeOperacaoType.MULTIPLICA);
                unidade.setMultiplicador(volumeAlternativo.getQuantidade());
                unidade.setMultiplicadorValor(volumeAlternativo.getMultiplicadorValor());
            }
        }

        return unidade;
    }

    /**
     * Reads the Volume entity by primary key inside its own JapeSession; any exception is printed
     * and yields null. The finally block closes the session handle in every case, even when open
     * failed and the handle is still null.
     */
    private DynamicVO getVO(final String id) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            final JapeWrapper unidadeDAO = JapeFactory.dao("Volume");

            return unidadeDAO.findByPK(id);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }
}
