/*
 * Loads NovoPedidoSkwEntity rows through the CodeRepository base and, in its postLoad override,
 * fills ten child collections of each loaded entity. Each child repository is given through the
 * constructor and kept in a final field. postLoad reads the three key parts from the entity's id,
 * runs one findByCriteria per child repository with the same CODCGP, CODNPD and PERFIL filter, and
 * wraps each result list in an SkwEntitySet that it sets on the entity. Every postLoad call
 * therefore costs ten queries.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.NovoPedidoProjetoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.NovoPedidoProjetoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixoSkwEntity;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.List;

public class NovoPedidoObsanoRepository extends CodeRepository<NovoPedidoSkwEntity, NovoPedidoSkwID> {

    /**
     * Child repositories queried in postLoad, one per child collection; each is queried with the
     * shared CODCGP/CODNPD/PERFIL criteria.
     */
    private final NovoPedidoProdutoCampoFixoCodeRepository novoPedidoProdutoCampoFixoCodeRepository;
    private final NovoPedidoEnderecoCampoFixoCodeRepository novoPedidoEnderecoCampoFixoCodeRepository;
    private final NovoPedidoCampoPersistenciaObsanoRepository campoPersistenciaObsanoRepository;
    private final NovoPedidoResumoObsanoRepository novoPedidoResumoObsanoRepository;
    private final NovoPedidoProjetoCampoFixoObsanoRepository novoPedidoProjetoCampoFixoObsanoRepository;
    private final NovoPedidoTipoNegociacaoCampoFixoObsanoRepository novoPedidoTipoNegociacaoCampoFixoObsanoRepository;
    private final NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository novoPedidoProdutoPrecoDinamicoParametroObsanoRepository;
    private final NovoPedidoProdutoCampoFlexCodeRepository novoPedidoProdutoCampoFlexCodeRepository;
    private final ProdutoUnidadeCampoFixoCodeRepository produtoUnidadeCampoFixoCodeRepository;
    private final NovoPedidoPagamentoOnlineObsanoRepository pagamentoOnlineObsanoRepository;

    /**
     * Stores all ten repositories as given; a null argument only shows up as a
     * NullPointerException when postLoad reaches that repository.
     */
    public NovoPedidoObsanoRepository(
            NovoPedidoProdutoCampoFixoCodeRepository novoPedidoProdutoCampoFixoCodeRepository,
            NovoPedidoEnderecoCampoFixoCodeRepository novoPedidoEnderecoCampoFixoCodeRepository,
            NovoPedidoCampoPersistenciaObsanoRepository campoPersistenciaObsanoRepository,
            NovoPedidoResumoObsanoRepository novoPedidoResumoObsanoRepository,
            NovoPedidoProjetoCampoFixoObsanoRepository novoPedidoProjetoCampoFixoObsanoRepository,
            NovoPedidoTipoNegociacaoCampoFixoObsanoRepository novoPedidoTipoNegociacaoCampoFixoObsanoRepository,
            NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository novoPedidoProdutoPrecoDinamicoParametroObsanoRepository,
            NovoPedidoProdutoCampoFlexCodeRepository novoPedidoProdutoCampoFlexCodeRepository,
            ProdutoUnidadeCampoFixoCodeRepository produtoUnidadeCampoFixoCodeRepository,
            NovoPedidoPagamentoOnlineObsanoRepository pagamentoOnlineObsanoRepository
    ) {
        this.novoPedidoProdutoCampoFixoCodeRepository = novoPedidoProdutoCampoFixoCodeRepository;
        this.novoPedidoEnderecoCampoFixoCodeRepository = novoPedidoEnderecoCampoFixoCodeRepository;
        this.campoPersistenciaObsanoRepository = campoPersistenciaObsanoRepository;
        this.novoPedidoResumoObsanoRepository = novoPedidoResumoObsanoRepository;
        this.novoPedidoProjetoCampoFixoObsanoRepository = novoPedidoProjetoCampoFixoObsanoRepository;
        this.novoPedidoTipoNegociacaoCampoFixoObsanoRepository = novoPedidoTipoNegociacaoCampoFixoObsanoRepository;
        this.novoPedidoProdutoPrecoDinamicoParametroObsanoRepository = novoPedidoProdutoPrecoDinamicoParametroObsanoRepository;
        this.novoPedidoProdutoCampoFlexCodeRepository = novoPedidoProdutoCampoFlexCodeRepository;
        this.produtoUnidadeCampoFixoCodeRepository = produtoUnidadeCampoFixoCodeRepository;
        this.pagamentoOnlineObsanoRepository = pagamentoOnlineObsanoRepository;
    }

    /**
     * Overrides the base hook to attach children to skwEntity, whose id must hold all three key
     * parts. The steps run in sequence and each collection is set as soon as it is read, so if a
     * later query throws, the earlier collections stay set and the rest keep what they held
     * before.
     */
    @Override
    protected void postLoad(NovoPedidoSkwEntity skwEntity) {
        // The three key parts are read once and reused as the bind values for every child query.
        BigDecimal codPortal = skwEntity.getId().getCodPortal();
        BigDecimal codNovoPedido = skwEntity.getId().getCodNovoPedido();
        // The perfil type is bound by its string value; a null perfil throws here, before any
        // query runs.
        String perfil = skwEntity.getId().getPerfil().getValue();

        // Placeholders are bound by position, so every Object[] below must list codPortal,
        // codNovoPedido and perfil in that order; for example, portal 3, pedido 15 and perfil "V"
        // select children with CODCGP = 3 AND CODNPD = 15 AND PERFIL = 'V'.
        String criteria = "CODCGP = ? AND CODNPD = ? AND PERFIL = ? ";

        // Fixed product fields; a new set is built from the result each time, so a reload replaces
        // the previous children instead of adding to them.
        List<NovoPedidoProdutoCampoFixoSkwEntity> listCamposFixos =
                novoPedidoProdutoCampoFixoCodeRepository.findByCriteria(criteria, new Object[]{codPortal, codNovoPedido, perfil});
        skwEntity.setProdutoCamposFixos(new SkwEntitySet<>(listCamposFixos));

        // Fixed address fields, filtered by the same key as the product fields.
        List<NovoPedidoEnderecoCampoFixoSkwEntity> listCamposFixosEnderecos =
                novoPedidoEnderecoCampoFixoCodeRepository.findByCriteria(criteria, new Object[]{codPortal, codNovoPedido, perfil});
        skwEntity.setEnderecoCamposFixos(new SkwEntitySet<>(listCamposFixosEnderecos));

        // Persistence fields for the same pedido and perfil.
        List<NovoPedidoCampoPersistenciaSkwEntity> listCamposPersistencia =
                campoPersistenciaObsanoRepository.findByCriteria(criteria, new Object[]{codPortal, codNovoPedido, perfil});
        skwEntity.setCamposPersistencia(new SkwEntitySet<>(listCamposPersistencia));

        // Summary fields, loaded and set the same way.
        List<NovoPedidoResumoSkwEntity> listCamposResumo =
                novoPedidoResumoObsanoRepository.findByCriteria(criteria, new Object[]{codPortal, codNovoPedido, perfil});
        skwEntity.setCamposResumo(new SkwEntitySet<>(listCamposResumo));

        // Fixed project fields; this set is built with SkwEntitySet.from, not the constructor, and
        // the same holds for the price parameters, product units and online payments below.
        List<NovoPedidoProjetoCampoFixoSkwEntity> listCamposFixosProjeto =
                novoPedidoProjetoCampoFixoObsanoRepository.findByCriteria(criteria, new Object[]{codPortal, codNovoPedido, perfil});
        skwEntity.setProjetoCamposFixos(SkwEntitySet.from(listCamposFixosProjeto));

        // Fixed negotiation-type fields for this pedido and perfil.
        List<NovoPedidoTipoNegociacaoCampoFixoSkwEntity> listCamposFixosTipoNegociacao =
                novoPedidoTipoNegociacaoCampoFixoObsanoRepository.findByCriteria(criteria, new Object[]{codPortal, codNovoPedido, perfil});
        skwEntity.setTipoNegociacaoCamposFixos(new SkwEntitySet<>(listCamposFixosTipoNegociacao));

        // Dynamic price parameters; the same three bind values are passed in a new array.
        List<NovoPedidoProdutoPrecoDinamicoParametroSkwEntity> listaParametrosPrecoDinamico =
                novoPedidoProdutoPrecoDinamicoParametroObsanoRepository.findByCriteria(
                        criteria, new Object[]{codPortal, codNovoPedido, perfil}
                );
        skwEntity.setPrecoDinamicoParametros(SkwEntitySet.from(listaParametrosPrecoDinamico));

        // Flexible product fields, kept apart from the fixed product fields loaded first.
        final List<NovoPedidoProdutoCampoFlexSkwEntity> listCamposFlexiveis = novoPedidoProdutoCampoFlexCodeRepository.findByCriteria(
                criteria,
                new Object[]{codPortal, codNovoPedido, perfil}
        );
        skwEntity.setProdutoCamposFlexiveis(new SkwEntitySet<>(listCamposFlexiveis));

        // Product unit fields come from the pedido.produtos.unidades package but are still
        // filtered by this novo pedido's key.
        final List<ProdutoUnidadeCampoFixoSkwEntity> produtoUnidadeCampoFixoSkwEntityList =
                produtoUnidadeCampoFixoCodeRepository.findByCriteria(
                        criteria,
                        new Object[]{codPortal, codNovoPedido, perfil}
                );
        skwEntity.setProdutoUnidadeCampoFixos(SkwEntitySet.from(produtoUnidadeCampoFixoSkwEntityList));

        // Online payments are the last child read; once this set is stored, all ten collections
        // come from the current key.
        final List<NovoPedidoPagamentoOnlineSkwEntity> pagamentoOnlineSkwEntityList =
                pagamentoOnlineObsanoRepository.findByCriteria(
                        criteria,
                        new Object[]{codPortal, codNovoPedido, perfil}
                );
        skwEntity.setPagamentosOnline(SkwEntitySet.from(pagamentoOnlineSkwEntityList));
    }

}
