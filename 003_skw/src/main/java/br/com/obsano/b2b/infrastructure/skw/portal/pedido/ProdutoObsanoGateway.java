/*
 * Builds the product rows and single-product views of a portal order screen by combining catalog
 * data, unit conversion, location, price with tax and promotion, stock, grid variations and kit
 * composition. getProdutos loads the order configuration and fills the shared NovoPedidoContexto
 * with form data, procedure parameters and the location, price and stock rules. It then adds a
 * NUTAB argument, fetches one page of table records and builds products from them on a thread
 * pool. Each product goes through getProduto, which resolves units and then builds either a grid
 * or a standard product. Both kinds get their cart item from getPrecoEstoque, which sets location,
 * then price, then stock. Kit products call getProduto again for every component.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlexivel;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel.NovoPedidoProdutoCampoFlex;
import br.com.obsano.b2b.domain.portal.pedido.produtos.Produto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGrade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoItemKit;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoKit;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoQuantidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.estoque.RegraEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.local.RegraLocal;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.RegraCalculoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastroID;
import br.com.obsano.b2b.domain.portal.produto.componentes.ProdutoComponenteKit;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.InicializarDados;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque.ProdutoEstoqueRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.grade.ProdutoGradeHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local.ProdutoRegraLocal;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.ProdutoPrecoRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.RegraCalculoPrecoByPersonalizacaoImpl;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.RegraCalculoPrecoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.promocao.ProdutoPromocaoHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.grade.ProdutoGradeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.utils.TempoExecucaoUtils;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Implements ProdutoGateway on top of the Sankhya repositories. It keeps no mutable state of its
 * own: every request's state lives in the ProdutoContexto and NovoPedidoContexto objects that its
 * methods receive and change in place.
 */
public class ProdutoObsanoGateway implements ProdutoGateway {
    /**
     * Used only by the DIVIDE unit conversion in getQuantidade. It gives 64 significant digits
     * with HALF_UP, so a quotient that never ends, such as 10 / 3, does not throw
     * ArithmeticException before it is rounded.
     */
    private static final MathContext mathCtx = new MathContext(
        64,
        RoundingMode.HALF_UP
    );
    /**
     * Collaborators come in through the constructor. produtoCodeRepository serves both catalog
     * lookups and the favorite check.
     */
    private final NovoPedidoObsanoRepository novoPedidoObsanoRepository;
    private final TabelaRegistroGateway registroTabelaGateway;
    private final ProdutoObsanoRepository produtoCodeRepository;
    private final ProdutoGradeObsanoRepository produtoGradeObsanoRepository;
    private final ProdutoUnidadeGateway produtoUnidadeGateway;

    public ProdutoObsanoGateway(
        NovoPedidoObsanoRepository novoPedidoObsanoRepository,
        TabelaRegistroGateway registroTabelaGateway,
        ProdutoObsanoRepository produtoCodeRepository,
        ProdutoGradeObsanoRepository produtoGradeObsanoRepository,
        ProdutoUnidadeGateway produtoUnidadeGateway
    ) {
        this.novoPedidoObsanoRepository = novoPedidoObsanoRepository;
        this.registroTabelaGateway = registroTabelaGateway;
        this.produtoCodeRepository = produtoCodeRepository;
        this.produtoGradeObsanoRepository = produtoGradeObsanoRepository;
        this.produtoUnidadeGateway = produtoUnidadeGateway;
    }

    /**
     * Returns one page of products for the table described by tabelaContexto. Any exception in the
     * main block is printed, and the method then returns a page whose total is zero, holding
     * whatever products were built before the failure (normally none).
     */
    public TabelaDados<Produto> getProdutos(
        NovoPedidoContexto novoPedidoContexto,
        TabelaContexto tabelaContexto,
        int page,
        int size
    ) {
        List<Produto> produtos = new ArrayList<>();
        TabelaDados<TabelaRegistro> registros;

        try {
            // If the configuration lookup yields null, toAggregate throws and the outer catch
            // turns the call into an empty page.
            NovoPedidoSkwEntity configuracaoSkwEntity = novoPedidoObsanoRepository.findById(
                NovoPedidoSkwID.from(novoPedidoContexto.getId())
            );
            NovoPedido configuracao = configuracaoSkwEntity.toAggregate();

            // These rule objects are stored on the shared order context. Every product built later
            // reads them through getPrecoEstoque, so they must be set before any record is
            // processed.
            novoPedidoContexto
                .setDadosFormulario(
                    InicializarDados.inicializarDadosPersistencia(
                        configuracao,
                        novoPedidoContexto
                    )
                )
                .setParametrosProcedure(
                    InicializarDados.inicializarParametrosProcedure(
                        configuracao,
                        novoPedidoContexto
                    )
                )
                .setRegraLocal(
                    ProdutoRegraLocal.get(configuracao, novoPedidoContexto)
                )
                .setRegraCalculoPreco(
                    ProdutoPrecoRegra.get(configuracao, novoPedidoContexto)
                )
                .setRegraEstoque(
                    ProdutoEstoqueRegra.get(configuracao, novoPedidoContexto)
                )
                .setArgumentos(tabelaContexto.getArgumentos());

            try {
                // The cast throws ClassCastException when the price rule is not a
                // RegraCalculoPrecoTemplate. The catch then adds NUTAB as the literal text "NULL",
                // just as it does for a null or zero table number. A table number of 5, for
                // example, becomes the argument NUTAB = 5.
                RegraCalculoPrecoTemplate regraCalculoPrecoTemplate =
                    (RegraCalculoPrecoTemplate) novoPedidoContexto.getRegraCalculoPreco();
                BigDecimal nuTab = regraCalculoPrecoTemplate.getNuTab();
                if (BigDecimalUtil.isNullOrZero(nuTab)) {
                    tabelaContexto.getArgumentos().add(
                        TabelaArgumentoContexto.from("NUTAB", "NULL")
                    );
                } else {
                    tabelaContexto.getArgumentos().add(
                        TabelaArgumentoContexto.from("NUTAB", nuTab)
                    );
                }
            } catch (Exception e) {
                tabelaContexto.getArgumentos().add(
                    TabelaArgumentoContexto.from("NUTAB", "NULL")
                );
                e.printStackTrace();
            }


            // The page query runs with the table arguments, including the NUTAB entry added above.
            registros =
                registroTabelaGateway.findAllPaginado(
                    tabelaContexto,
                    page,
                    size
                );

            // The private builder is found through its name string and called with these three
            // arguments, so renaming it or changing its parameters is not caught by the compiler.
            // The returned Object is cast to the product list without a check.
            produtos =
                (List<Produto>) TempoExecucaoUtils.medirTempoExecucao(
                    "Construção de produtos",
                    this,
                    "construirProdutosMultiThread",
                    configuracao,
                    novoPedidoContexto,
                    registros
                );

            // The total comes from the record query, not from the product list. Records whose
            // product failed to build are dropped, so the list can be shorter than both the page
            // size and the total.
            return TabelaDados.from(
                tabelaContexto.getId().getId(),
                page,
                size,
                registros.getTotal(),
                produtos
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TabelaDados.from(
            tabelaContexto.getId().getId(),
            page,
            size,
            BigDecimal.ZERO,
            produtos
        );
    }

    /**
     * Builds one fully priced product. Every call rebuilds the form data and rules and writes them
     * onto the NovoPedidoContexto. In a listing that is the single context object shared by every
     * record and kit component, so each product overwrites the rules the previous one set.
     */
    public Produto getProduto(ProdutoContexto contexto) {
        contexto
            .getNovoPedidoContexto()
            .setDadosFormulario(
                InicializarDados.inicializarDadosPersistencia(
                    contexto.getConfiguracao(),
                    contexto.getNovoPedidoContexto()
                )
            )
            .setParametrosProcedure(
                InicializarDados.inicializarParametrosProcedure(
                    contexto.getConfiguracao(),
                    contexto.getNovoPedidoContexto()
                )
            )
            .setRegraLocal(
                ProdutoRegraLocal.get(
                    contexto.getConfiguracao(),
                    contexto.getNovoPedidoContexto()
                )
            )
            .setRegraCalculoPreco(
                ProdutoPrecoRegra.get(
                    contexto.getConfiguracao(),
                    contexto.getNovoPedidoContexto()
                )
            )
            .setRegraEstoque(
                ProdutoEstoqueRegra.get(
                    contexto.getConfiguracao(),
                    contexto.getNovoPedidoContexto()
                )
            );

        // Units are loaded and stored on the context before the cadastro and the selected unit are
        // resolved, because the selection below chooses among exactly these units.
        Set<ProdutoUnidade> unidades =
            produtoUnidadeGateway.getUnidades(contexto);
        contexto.setUnidades(unidades);
        // The listing and kit paths always supply a cadastro, so the catalog is only read here for
        // callers that leave it null.
        ProdutoCadastro cadastro =
            (contexto.getCadastro() != null)
                ? contexto.getCadastro()
                : getCadastro(contexto.getId());

        // The Set is copied into a list so the fallback can take index 0. Which unit is "first"
        // therefore depends on the Set's iteration order.
        ProdutoUnidade unidadeSelecionada =
            this.getUnidadeSelecionada(
                    contexto.getUnidadeSelecionadaID(),
                    new ArrayList<>(unidades)
                );

        // The requested unit id is replaced only when a unit was resolved. A null selection is
        // still stored, and with it getQuantidade leaves the quantity unconverted.
        if (unidadeSelecionada != null) {
            contexto.setUnidadeSelecionadaID(unidadeSelecionada.getId());
        }
        contexto.setUnidadeSelecionada(unidadeSelecionada);

        boolean isFavorito =
            this.isFavorito(contexto.getId(), contexto.getCurrentUserID());
        Produto produto = null;
        // For kits, getComposicaoKit calls getProduto for each component before this product is
        // priced. The result is put on the context first and attached to the built product
        // afterwards.
        ProdutoKit kit = cadastro.isKit() ? getComposicaoKit(contexto) : null;
        contexto.setKit(kit);

        // Grid products (stock control "G" in getCadastro) choose a variation before pricing. Both
        // builders return a new Produto, so setKit below always has a target.
        if (cadastro.isGrade()) {
            produto = this.buildProdutoGrade(contexto, cadastro, isFavorito, unidades);
        } else {
            produto = this.buildProdutoPadrao(contexto, cadastro, isFavorito, unidades);
        }
        produto.setKit(kit);

        return produto;
    }

    /**
     * Assembles the cart item from the context's converted quantity and selected unit. The item is
     * put on the context before the rules run so they can reach it. Location, price and stock are
     * then set in that order, each by the matching rule stored on the order context.
     */
    @Override
    public ProdutoCarrinho getPrecoEstoque(ProdutoContexto contexto) {
        ProdutoCadastro cadastro = contexto.getCadastro();
        ProdutoQuantidade quantidade = getQuantidade(contexto);
        ProdutoCarrinho produtoCarrinho = ProdutoCarrinho.with(
            contexto.getId(),
            cadastro.getDescricao(),
            quantidade,
            contexto.getUnidadeSelecionada()
        );

        produtoCarrinho.setControle(contexto.getControle());
        contexto.setItemCarrinho(produtoCarrinho);

        produtoCarrinho.setLocal(
            this.getLocal(
                    contexto,
                    contexto.getNovoPedidoContexto().getRegraLocal()
                )
        );

        produtoCarrinho.setPreco(
            this.getPreco(
                    contexto,
                    contexto.getNovoPedidoContexto().getRegraCalculoPreco()
                )
        );

        produtoCarrinho.setEstoque(
            getEstoque(
                contexto,
                contexto.getNovoPedidoContexto().getRegraEstoque()
            )
        );
        return produtoCarrinho;
    }

    /**
     * Lets the rule compute the unit prices. Unless the rule is the personalization one, whose
     * totals are kept as it returns them, the totals are derived from quantity. They are computed
     * once before the promotion step and again after it, because tax and promotion change the unit
     * prices in place. Example: quantity 3, unit price 10.00 and a promotional unit price of 8.00
     * give a total of 30.00 and a discounted total of 24.00.
     */
    public ProdutoPreco getPreco(ProdutoContexto contexto, RegraCalculoPreco regraCalculo) {
        ProdutoPreco preco = regraCalculo.calculo(contexto);
        try {
            // Only template rules expose a table code. For any other rule the cast fails, the
            // exception is printed, and the codTab on the context is left unchanged.
            RegraCalculoPrecoTemplate regraCalculoPrecoTemplate = (RegraCalculoPrecoTemplate) regraCalculo;
            BigDecimal codTab = regraCalculoPrecoTemplate.getCodTab();
            contexto.setCodTab(codTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!(regraCalculo instanceof RegraCalculoPrecoByPersonalizacaoImpl)) {
            try {
                preco.setPrecoTotal(
                    contexto.getQuantidade().multiply(preco.getPrecoUnitario())
                );
                // Without a discounted unit price the discounted total equals the plain total, so
                // the promotion helpers always find both totals filled.
                if(preco.getPrecoUnitarioDesconto() != null) {
                    preco.setPrecoTotalDesconto(
                        contexto.getQuantidade().multiply(
                            preco.getPrecoUnitarioDesconto()
                        )
                    );
                } else {
                    preco.setPrecoTotalDesconto(preco.getPrecoTotal());
                }
                // The stored promotion is null when aplicarTaxaAndPromocao fails internally. The
                // totals below are still recomputed from whatever unit prices remain.
                preco.setPromocao(
                    this.aplicarTaxaAndPromocao(contexto, preco)
                );
                preco.setPrecoTotalDesconto(
                    contexto.getQuantidade().multiply(
                        preco.getPrecoUnitarioDesconto() != null
                            ? preco.getPrecoUnitarioDesconto()
                            : preco.getPrecoUnitario()
                    )
                );
                preco.setPrecoTotal(
                    contexto.getQuantidade().multiply(preco.getPrecoUnitario())
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return preco;
    }

    /**
     * Changes preco in place by applying the payment-type tax and, if the configuration enables
     * it, the promotional price. It returns the promotion descriptor, or null if any step throws.
     */
    public ProdutoPreco.ProdutoPrecoPromocao aplicarTaxaAndPromocao(ProdutoContexto contexto, ProdutoPreco preco) {
        try {
            // Diagnostic output goes to standard output once for each product priced.
            System.out.println(
                "Produto: " + contexto.getId()
            );
            System.out.println(
                "b2b - aplicando taxa de tipo de negociação"
            );
            System.out.println(
                "preço:" + preco.getPrecoUnitario()
            );
            ComercialUtils.ParametrosPercentualPromocao parametrosPercentualPromocao =
                ProdutoPromocaoHelper.getParamsPromocao(contexto);
            ComercialUtils.DescontoPromocao descontoPromocao =
                ComercialUtils.getPercentualPromocao(parametrosPercentualPromocao);
            // This parameter decides the order of tax and promotion. When it is false, the
            // payment-type tax changes the unit price first, and the promotional price is computed
            // from the taxed price. When it is true, the tax is applied after the promotion
            // step below.
            boolean aplicarTxJurosAposDescontoPromocional = MGECoreParameter.getParameterAsBoolean(
                    "mge.aplica.juros.tpv.apos.desconto.promocional"
            );

            if(!aplicarTxJurosAposDescontoPromocional) {
                ProdutoPromocaoHelper.aplicarTaxaFormaPagamento(contexto, preco, parametrosPercentualPromocao.getTpvVO());
                System.out.println(
                    "preço após taxa:" + preco.getPrecoUnitario()
                );
            }

            // With promotional discount disabled, the promotion result looked up above is ignored
            // and a non-promotion descriptor is returned, but the tax still runs when the
            // parameter puts it after the promotion.
            if (contexto.getConfiguracao().isHabilitaDecontoPromocional()) {
                ProdutoPreco.ProdutoPrecoPromocao promocao =
                    ProdutoPreco.ProdutoPrecoPromocao.with(
                        descontoPromocao.getNuPromocao() != null
                    );

                // A promotion exists only when the lookup returned a promotion number. That number
                // becomes the string id of the descriptor.
                if (promocao.isPromocao()) {
                    promocao.setPromocaoID(
                        descontoPromocao.getNuPromocao().toString()
                    );
                    // The promotional price starts from the current unit price, which may already
                    // include the tax. The quantity discount rule then refines it.
                    BigDecimal valorVendaComPromocao =
                        ProdutoPromocaoHelper.getPrecoPromoProduto(
                            BigDecimalUtils.buildByString(contexto.getId()),
                            preco,
                            promocao,
                            contexto.getCadastro(),
                            preco.getPrecoUnitario(),
                            descontoPromocao,
                            contexto.getUnidadeSelecionada()
                        );
                    valorVendaComPromocao =
                        ProdutoPromocaoHelper.buildDescontoQuantidade(
                            descontoPromocao,
                            descontoPromocao.getNuPromocao(),
                            parametrosPercentualPromocao,
                            preco,
                            promocao,
                            valorVendaComPromocao
                        );
                    // A null or zero promotional price cancels the promotion flag and leaves the
                    // discounted unit price untouched, so the totals fall back to the plain unit
                    // price.
                    if (
                        !BigDecimalUtil.isNullOrZero(valorVendaComPromocao)
                    ) {
                        preco.setPrecoUnitarioDesconto(valorVendaComPromocao);
                    } else {
                        promocao.setPromocao(false);
                    }
                }

                if(aplicarTxJurosAposDescontoPromocional) {
                    ProdutoPromocaoHelper.aplicarTaxaFormaPagamento(
                        contexto,
                        preco,
                        parametrosPercentualPromocao.getTpvVO()
                    );
                }

                return promocao;
            }
            if(aplicarTxJurosAposDescontoPromocional) {
                ProdutoPromocaoHelper.aplicarTaxaFormaPagamento(
                    contexto,
                    preco,
                    parametrosPercentualPromocao.getTpvVO()
                );
            }
            return ProdutoPreco.ProdutoPrecoPromocao.with(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stock comes entirely from the configured rule. getPrecoEstoque calls it last, after price.
     */
    public ProdutoEstoque getEstoque(ProdutoContexto contexto, RegraEstoque regraEstoque) {
        return regraEstoque.calculaEstoque(contexto);
    }

    /**
     * Returns the location chosen by the configured rule. It is the first of the three rules
     * getPrecoEstoque runs.
     */
    public String getLocal(ProdutoContexto contexto, RegraLocal regraLocal) {
        return regraLocal.buscaLocal(contexto);
    }

    /**
     * Requires a cadastro whose grid configuration id is set, which getCadastro does only for
     * stock control type "G". The helper receives this gateway so it can call back into it while
     * building the variations.
     */
    @Override
    public ProdutoGrade getGrade(ProdutoContexto contexto) {
        DynamicVO configuracaoGradeVO =
            produtoGradeObsanoRepository.findByIdAsDynamicVO(
                contexto.getCadastro().getConfiguracaoGradeID()
            );
        ProdutoGradeHelper gradeHelper = new ProdutoGradeHelper(
            this,
            configuracaoGradeVO,
            contexto
        );
        return gradeHelper.build();
    }

    /**
     * Converts the context's typed quantity into the product's default unit. See the private
     * overload for the conversion rules.
     */
    public ProdutoQuantidade getQuantidade(ProdutoContexto contexto) {
        return getQuantidade(
            contexto.getUnidadeSelecionada(),
            contexto.getQuantidade()
        );
    }

    /**
     * Maps the catalog entity into a ProdutoCadastro. Stock control "G" makes the product a grid
     * and carries its grid configuration id. A non-null kit configuration makes it a kit. The
     * local, grouping and configuration ids become strings only when present and are null
     * otherwise.
     */
    @Override
    public ProdutoCadastro getCadastro(String id) {
        ProdutoSkwID skwID = ProdutoSkwID.with(
            BigDecimalUtils.buildByString(id)
        );
        ProdutoSkwEntity produtoSkwEntity = produtoCodeRepository.findById(skwID);
        boolean isGrade = "G".equals(produtoSkwEntity.getTipoControleEstoque());
        ProdutoCadastro produtoCadastro = ProdutoCadastro.with(
            ProdutoCadastroID.from(id),
            produtoSkwEntity.getDescricao(),
            produtoSkwEntity.getUnidadePadrao(),
            produtoSkwEntity.getCodLocalPadrao() != null
                ? produtoSkwEntity.getCodLocalPadrao().toString()
                : null,
            produtoSkwEntity.getAgrupamentoMinimo() != null
                ? produtoSkwEntity.getAgrupamentoMinimo().toString()
                : null,
            produtoSkwEntity.getCodGrupoProd().toString(),
            "",
            isGrade,
            isGrade
                ? produtoSkwEntity.getConfiguracaoGradeID().toString()
                : null,
                produtoSkwEntity.getDecimaisParaValor(),
                produtoSkwEntity.getConfiguracaoKit() != null,
                produtoSkwEntity.getConfiguracaoKit() != null
                    ? produtoSkwEntity.getConfiguracaoKit().toString()
                    : null,
                    produtoSkwEntity.isSomaPrecoComponentes(),
                    produtoSkwEntity.isUtilizaPrecoAbaComponentes()
        );
        // The component list always starts as an empty list, so getComposicaoKit can iterate it
        // even when the entity has no components.
        produtoCadastro.setComponentesKit(new ArrayList<>());
        if(produtoSkwEntity.getComponenteKit() != null) {
            produtoSkwEntity
                .getComponenteKit()
                .stream()
                .forEach(
                    componente ->
                        produtoCadastro
                            .getComponentesKit()
                            .add(componente.toAggregate())
                );
        }
        return produtoCadastro;
    }

    /**
     * The product id arrives as a string and is converted to a number before the repository checks
     * the user's favorites.
     */
    @Override
    public boolean isFavorito(String id, PortalUsuarioID usuarioID) {
        return produtoCodeRepository.isProdutoFavorito(BigDecimalUtils.buildByString(id), usuarioID);
    }

    /**
     * Returns one reference per fixed field of the configuration, in configuration order, using
     * the first record value whose field mapping matches. Fields with no matching value are left
     * out, and a null record (as for kit components) gives an empty list.
     */
    @Override
    public List<NovoPedidoProdutoReferencia> buildCamposFixos(
        NovoPedido configuracao,
        TabelaRegistro registro
    ) {
        List<NovoPedidoProdutoReferencia> referencias = new ArrayList<>();
        if (registro == null) return referencias;

        for (NovoPedidoProdutoCampoFixo campoFixo : configuracao.getProdutoCamposFixos()) {
            for (TabelaRegistroCampo dado : registro.getValores()) {
                if (
                    dado.getMapeamentoCampo().equals(campoFixo.getMapeamentoCampo())
                ) {
                    referencias.add(
                        NovoPedidoProdutoReferencia.from(
                            campoFixo.getId().getReferencia(),
                            dado.getValor()
                        )
                    );
                    // Stops at the first match, so a repeated mapping in the record contributes
                    // only its first value.
                    break;
                }
            }
        }
        return referencias;
    }

    /**
     * Unlike the fixed fields there is no break here, so every matching record value is added. A
     * field mapped twice yields two entries. A null record or a null flexible field list gives an
     * empty list.
     */
    @Override
    public List<NovoPedidoProdutoFlexivel> buildCamposFlexiveis(
        NovoPedido configuracao,
        TabelaRegistro registro
    ) {
        List<NovoPedidoProdutoFlexivel> flexiveis = new ArrayList<>();
        if (registro == null) return flexiveis;
        if (configuracao.getProdutoCamposFlexiveis() != null) {
            for (NovoPedidoProdutoCampoFlex campoFlex : configuracao.getProdutoCamposFlexiveis()) {
                for (TabelaRegistroCampo dado : registro.getValores()) {
                    if (
                        dado
                            .getMapeamentoCampo()
                            .equals(campoFlex.getMapeamentoCampo())
                    ) {
                        flexiveis.add(
                            NovoPedidoProdutoFlexivel.from(
                                campoFlex.getMapeamentoCampo(),
                                dado.getValor()
                            )
                        );
                    }
                }
            }
        }
        return flexiveis;
    }

    /**
     * Prices each kit component as a product of its own by building a child context and calling
     * getProduto, so a component that is itself a kit recurses further. Components are gathered in
     * a HashSet, so their order is not kept and items equal under ProdutoItemKit equality are
     * merged.
     */
    public ProdutoKit getComposicaoKit(ProdutoContexto contexto) {
        if(!contexto.getCadastro().isKit()) {
            return null;
        }
        // If the parameter cannot be read, the typed component price stays off and component
        // prices come from product pricing.
        boolean prefUsaPrecoAbaComponenteHab = false;
        try {
            prefUsaPrecoAbaComponenteHab = MGECoreParameter.getParameterAsBoolean("com.informar.preco.componente.kit");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Set<ProdutoItemKit> componenteKits = new HashSet<>();
        for (
            ProdutoComponenteKit produtoComponenteKit : contexto
                .getCadastro()
                .getComponentesKit()
        ) {
            ProdutoCadastro cadastroMateriaPrima =
                this.getCadastro(
                        produtoComponenteKit
                            .getId()
                            .getMateriaPrimaID()
                    );
            // The child context uses the component's raw material id, its default unit, the
            // component's controle and quantity, and the parent's user. It shares the parent's
            // order context and arguments.
            ProdutoContexto contextoMateriaPrima =
                ProdutoContexto.with(
                    contexto.getConfiguracao(),
                    produtoComponenteKit.getId().getMateriaPrimaID(),
                    cadastroMateriaPrima.getUnidadePadrao(),
                    produtoComponenteKit.getId().getControle(),
                    produtoComponenteKit.getQuantidade(),
                    cadastroMateriaPrima,
                    contexto.getCurrentUserID()
                );
            contextoMateriaPrima.setNovoPedidoContexto(
                contexto.getNovoPedidoContexto()
            );
            contextoMateriaPrima.setConfiguracao(contexto.getConfiguracao());
            contextoMateriaPrima.setArgumentos(contexto.getArgumentos());
            Produto produto = this.getProduto(contextoMateriaPrima);
            // Component stock always comes from the component's own product pricing pass,
            // whichever price branch is taken below.
            ProdutoEstoque estoqueMateriaPrima = produto.getItem().getEstoque();

            // Both the parameter and the product flag are required to use the price typed on the
            // component. A missing component price counts as zero, and the total is price times
            // quantity, e.g. 2.50 × 4 = 10.00. Otherwise the unit and total price come from pricing
            // the component as a product.
            if (
                prefUsaPrecoAbaComponenteHab && contexto.getCadastro().isUtilizaPrecoPersonalzadoComponenteKit()
            ) {
                BigDecimal precoTotal =
                    BigDecimalUtil.getValueOrZero(produtoComponenteKit.getPreco()).multiply(
                        produtoComponenteKit.getQuantidade()
                    );
                componenteKits.add(
                    ProdutoItemKit.with(
                        produtoComponenteKit.getId().getMateriaPrimaID(),
                        cadastroMateriaPrima.getDescricao(),
                        produtoComponenteKit.getQuantidade(),
                        produtoComponenteKit.getUnidadeID(),
                        BigDecimalUtil.getValueOrZero(produtoComponenteKit.getPreco()),
                        precoTotal,
                        estoqueMateriaPrima.getEstoque()
                    )
                );
            } else {
                // Here the unit price and total are those of the component priced as a product at
                // the component's quantity, which getPreco multiplies.
                ProdutoPreco preco = produto.getItem().getPreco();
                componenteKits.add(
                    ProdutoItemKit.with(
                        produtoComponenteKit.getId().getMateriaPrimaID(),
                        cadastroMateriaPrima.getDescricao(),
                        produtoComponenteKit.getQuantidade(),
                        produtoComponenteKit.getUnidadeID(),
                        preco.getPrecoUnitario(),
                        preco.getPrecoTotal(),
                        estoqueMateriaPrima.getEstoque()
                    )
                );
            }
        }
        return ProdutoKit.with(componenteKits);
    }

    /**
     * Builds the products of one page in parallel. The pool size is half the processors, at least
     * 1 and at most 20: 8 processors give 4 threads, 1 processor gives max(1, 0) = 1, and 64 give
     * 20. A new pool is created for each call and shut down at the end.
     */
    private List<Produto> construirProdutosMultiThread(
        NovoPedido configuracao,
        NovoPedidoContexto novoPedidoContexto,
        TabelaDados<TabelaRegistro> registros
    ) throws InterruptedException {
        int maxThreads = Math.min(20, Math.max(1, Runtime.getRuntime().availableProcessors() / 2));
        List<Produto> produtos = new ArrayList<>();
        ExecutorService executor = Executors.newFixedThreadPool(maxThreads);
        List<Callable<Produto>> products = new ArrayList<>();
        // The user id and authentication are read on the calling thread, because workers must
        // install them with makeCurrent before doing any work.
        PortalUsuarioID usuarioID = PortalAuthenticacao.getCurrent().getUsuarioID().toIdentifier();
        PortalAuthenticacao current = PortalAuthenticacao.getCurrent();
        for (TabelaRegistro registro : registros.getItems()) {
            // each worker thread needs its own Jape session and the caller's authentication
            Callable<Produto> callable = () -> {
                JapeSession.SessionHandle hnd = null;
                try {
                    hnd = JapeSession.open();
                    PortalAuthenticacao.makeCurrent(current);
                    // The product id is the value of the first index returned by the record's
                    // index iterator.
                    String id = registro
                        .getIndices()
                        .iterator()
                        .next()
                        .getValor()
                        .toString();
                    ProdutoCadastro cadastro = getCadastro(id);
                    // The single-space controle marks that no variation has been chosen, which
                    // buildProdutoGrade tests before it picks one. The quantity starts at one.
                    ProdutoContexto contexto = ProdutoContexto.with(
                        configuracao,
                        id,
                        cadastro.getUnidadePadrao(),
                        " ",
                        BigDecimal.ONE,
                        cadastro,
                        usuarioID
                    );
                    contexto.setRegistro(registro);
                    contexto.setNovoPedidoContexto(novoPedidoContexto);
                    contexto.setConfiguracao(configuracao);
                    // Unlike the sequential builder, each product context receives the order
                    // arguments here.
                    contexto.setArgumentos(novoPedidoContexto.getArgumentos());
                    return getProduto(contexto);
                } finally {
                    JapeSession.close(hnd);
                }
            };
            products.add(callable);
        }
        // One minute bounds the whole batch. Tasks not finished by then are cancelled. Futures
        // come back in task order, so the products keep the record order.
        List<Future<Produto>> futures = executor.invokeAll(
            products,
            1L,
            TimeUnit.MINUTES
        );
        produtos =
            futures
                .stream()
                .map(
                    f -> {
                        try {
                            // A failed, cancelled or timed-out task is printed and mapped to null,
                            // and the filter then drops it, so that record simply has no product
                            // in the page.
                            return f.get(1L, TimeUnit.MINUTES);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                            return null;
                        }
                    }
                )
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // The pool is shut down after all results have been collected, since invokeAll has already
        // waited for or cancelled every task.
        executor.shutdown();
        return produtos;
    }

    /**
     * Sequential variant on the calling thread and its existing session. Each catalog lookup is
     * timed separately under the label "Produto - " followed by the id. It does not copy the order
     * arguments onto each product context.
     */
    private List<Produto> construirProdutos(
        NovoPedido configuracao,
        NovoPedidoContexto novoPedidoContexto,
        TabelaDados<TabelaRegistro> registros
    ) {
        PortalUsuarioID usuarioID = PortalAuthenticacao
            .getCurrent()
            .getUsuarioID()
            .toIdentifier();
        List<Produto> produtos = new ArrayList<>();
        for (TabelaRegistro registro : registros.getItems()) {
            String id = registro
                .getIndices()
                .iterator()
                .next()
                .getValor()
                .toString();
            ProdutoCadastro cadastro =
                (ProdutoCadastro) TempoExecucaoUtils.medirTempoExecucao(
                    "Produto - " + id,
                    this,
                    "getCadastro",
                    id
                );

            ProdutoContexto contexto = ProdutoContexto.with(
                configuracao,
                id,
                cadastro.getUnidadePadrao(),
                " ",
                BigDecimal.ONE,
                cadastro,
                usuarioID
            );
            contexto.setRegistro(registro);
            contexto.setNovoPedidoContexto(novoPedidoContexto);
            contexto.setConfiguracao(configuracao);
            Produto produto = this.getProduto(contexto);
            produtos.add(produto);
        }
        return produtos;
    }

    /**
     * Returns the typed quantity together with that quantity converted to the default unit,
     * treating a null quantity as 1. Only a selected non-default unit with an operation is
     * converted. MULTIPLICA with multiplier 12 turns 3 into 36. DIVIDE with multiplier 4 turns 10
     * into 2.5. In both cases the result goes through getRounded with scale 2. Any other operation
     * leaves the quantity unchanged.
     */
    private ProdutoQuantidade getQuantidade(
        ProdutoUnidade unidadeSelecionada,
        BigDecimal quantidadeInformada
    ) {
        if(quantidadeInformada == null) {
            quantidadeInformada = BigDecimal.ONE;
        }
        if (
            unidadeSelecionada != null &&
            !unidadeSelecionada.isPadrao() &&
            unidadeSelecionada.getOperacao() != null
        ) {
            BigDecimal quantidadeConvertidaParaPadrao = null;
            switch (unidadeSelecionada.getOperacao()) {
                case MULTIPLICA:
                    {
                        quantidadeConvertidaParaPadrao =
                            BigDecimalUtil.getRounded(
                                quantidadeInformada.multiply(
                                        unidadeSelecionada.getMultiplicador()
                                    ),
                                2
                            );
                        break;
                    }
                case DIVIDE:
                    {
                        quantidadeConvertidaParaPadrao =
                            BigDecimalUtil.getRounded(
                                quantidadeInformada.divide(
                                        unidadeSelecionada.getMultiplicador(),
                                        mathCtx
                                    ),
                                2
                            );
                        break;
                    }
                default:
                    {
                        quantidadeConvertidaParaPadrao = quantidadeInformada;
                        break;
                    }
            }
            return ProdutoQuantidade.with(
                quantidadeInformada,
                quantidadeConvertidaParaPadrao
            );
        }
        return ProdutoQuantidade.with(
            quantidadeInformada,
            quantidadeInformada
        );
    }

    /**
     * Standard product: the cart item is priced at the context's current controle. There is no
     * grid. Without a record (as for kit components) the indices and values are null and both
     * field lists are empty.
     */
    private Produto buildProdutoPadrao(
            ProdutoContexto contexto,
            ProdutoCadastro cadastro,
            boolean isFavorito,
            Set<ProdutoUnidade> unidades)
    {
        final ProdutoCarrinho itemCarrinho = this.getPrecoEstoque(contexto);

        return Produto.with(
                contexto.getRegistro() != null ? contexto.getRegistro().getIndices() : null,
                isFavorito,
                cadastro.getUnidadePadrao(),
                new ArrayList<>(unidades),
                itemCarrinho,
                this.buildCamposFixos(contexto.getConfiguracao(), contexto.getRegistro()),
                this.buildCamposFlexiveis(contexto.getConfiguracao(), contexto.getRegistro()),
                contexto.getRegistro() != null ? contexto.getRegistro().getValores() : null,
                null);
    }

    /**
     * Grid product: the grid is built first so that a blank controle (the single space set by the
     * listing builders) can be replaced by a chosen variation. That variation is applied to the
     * context before pricing, so price and stock refer to it.
     */
    private Produto buildProdutoGrade(
            ProdutoContexto contexto,
            ProdutoCadastro cadastro,
            boolean isFavorito,
            Set<ProdutoUnidade> unidades)
    {
        final ProdutoGrade grade = cadastro.isGrade() ? this.getGrade(contexto) : null;
        String controle = contexto.getControle();

        if (grade != null) {
            if(" ".equals(controle)) {
                controle = ProdutoGradeHelper.selecionarVariacao(grade.getVariacoes());
            }
            contexto.alterarControle(controle);
        }

        final ProdutoCarrinho itemCarrinho = this.getPrecoEstoque(contexto);
        // The cart item's controle is set again from the local variable, so it is the variation
        // chosen here whatever alterarControle did to the context.
        itemCarrinho.setControle(controle);

        return Produto.with(
                contexto.getRegistro() != null ? contexto.getRegistro().getIndices() : null,
                isFavorito,
                cadastro.getUnidadePadrao(),
                new ArrayList<>(unidades),
                itemCarrinho,
                this.buildCamposFixos(contexto.getConfiguracao(), contexto.getRegistro()),
                this.buildCamposFlexiveis(contexto.getConfiguracao(), contexto.getRegistro()),
                contexto.getRegistro() != null ? contexto.getRegistro().getValores() : null,
                grade);
    }

    /**
     * Returns the unit whose id matches, otherwise the first unit. A null id matches nothing and
     * so selects the first unit. The orElse argument is evaluated before the search, so an empty
     * list throws at get(0) even before any matching. That exception is printed and the method
     * returns null.
     */
    private ProdutoUnidade getUnidadeSelecionada(
        String unidadeSelecionada,
        List<ProdutoUnidade> unidades
    ) {
        try {
            return unidades
                    .stream()
                    .filter(u -> u.getId().equals(unidadeSelecionada))
                    .findFirst()
                    .orElse(unidades.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
