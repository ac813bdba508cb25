/*
 * Turns a portal cart into Sankhya sales orders and builds one response per resulting order.
 * calculo and salvar follow the same path: they fill the shared NovoPedidoContexto with form data,
 * procedure parameters and the location, price and stock rules, price each cart item, pick the
 * standard or personalized template, and ask it for order ids. Each id's header is then reloaded
 * by NUNOTA and mapped to a SalvarPedidoResponse with its summary and the cart items.
 * confirmarPedido and sendEmailSucessoPedido are separate steps: the first confirms a note through
 * Sankhya's confirmation rules, the second queues a success email.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.comercial.BarramentoRegra;
import br.com.sankhya.modelcore.comercial.ConfirmacaoNotaHelper;
import br.com.sankhya.modelcore.comercial.centrais.CACHelper;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResumo;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.InicializarDados;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.SendEmailSucessoPedidoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque.ProdutoEstoqueRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local.ProdutoRegraLocal;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.ProdutoPrecoRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar.SalvarPedidoPadraoImpl;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar.SalvarPedidoPersonalizadoImpl;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar.SalvarPedidoSKWContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar.SalvarPedidoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.salvar.resume.SalvarPedidoResumoHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.fila.FilaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sankhya-backed SalvarPedidoGateway. Its only state is the three constructor-supplied
 * collaborators, so each call's result comes from its arguments and those collaborators.
 */
public class SalvarPedidoObsanoGateway implements SalvarPedidoGateway {

    /**
     * Used to reload each generated order header, filtered by NUNOTA, after the template returns
     * its ids.
     */
    private final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;
    /**
     * Gives each cart item its product record and the priced ProdutoCarrinho that goes into the
     * item set.
     */
    private final ProdutoGateway produtoObsanoGateway;
    /**
     * Resolves the unit chosen for a cart item against the product record.
     */
    private final ProdutoUnidadeGateway produtoUnidadeGateway;

    public SalvarPedidoObsanoGateway(CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository, ProdutoGateway produtoObsanoGateway, ProdutoUnidadeGateway produtoUnidadeGateway) {
        this.cabecalhoNotaObsanoRepository = cabecalhoNotaObsanoRepository;
        this.produtoObsanoGateway = produtoObsanoGateway;
        this.produtoUnidadeGateway = produtoUnidadeGateway;
    }

    /**
     * Previews the order through the template's calcular step, then maps each returned id exactly
     * as salvar does. If the template returns no ids, the result is an empty set.
     */
    @Override
    public Set<SalvarPedidoResponse> calculo(final NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        final Set<SalvarPedidoResponse> response = new HashSet<>();

        // Form data is stored on the context before the procedure parameters are built, so it is
        // already present on the context passed to the second call.
        novoPedidoContexto.setDadosFormulario(InicializarDados.inicializarDadosPersistencia(configuracao, novoPedidoContexto));
        novoPedidoContexto.setParametrosProcedure(InicializarDados.inicializarParametrosProcedure(configuracao, novoPedidoContexto));

        // Each rule getter receives the context with the earlier settings in place. All three
        // rules are set before buildItensCarrinho runs, and that context is handed to every item's
        // ProdutoContexto.
        novoPedidoContexto.setRegraLocal(ProdutoRegraLocal.get(configuracao, novoPedidoContexto));
        novoPedidoContexto.setRegraCalculoPreco(ProdutoPrecoRegra.get(configuracao, novoPedidoContexto));
        novoPedidoContexto.setRegraEstoque(ProdutoEstoqueRegra.get(configuracao, novoPedidoContexto));

        // Read once and reused for every returned id.
        final String endereco = novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID();
        // Built once; the same set is attached to every response in the loop below.
        final Set<ProdutoCarrinho> itensCarrinho = this.buildItensCarrinho(configuracao, novoPedidoContexto);
        final SalvarPedidoTemplate implementacao = getImplementacao(configuracao, novoPedidoContexto);
        // Each id in the returned list yields one response.
        final List<String> ids = implementacao.calcular(itensCarrinho);

        ids.stream().forEach(pedido -> {
            // The id is placed into the filter text unchanged. For example, id "1234" becomes the
            // filter "NUNOTA = 1234".
            final DynamicVO pedidoSkwVO = this.cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + pedido);

            final SalvarPedidoSKWContexto salvarPedidoSKWContexto = SalvarPedidoSKWContexto.with(pedido, pedidoSkwVO);
            final Set<SalvarPedidoResumo> resumo = this.buildResumo(configuracao, salvarPedidoSKWContexto);
            // Endereço com "-" é mantido; caso contrário usa o contato da nota.
            final String enderecoID = endereco.contains("-") ? endereco : pedidoSkwVO.asBigDecimalOrZero("CODCONTATO").toString();
            // A missing CODTIPVENDA yields the text "0" rather than null; CODPARC is read the same
            // way.
            final String tipoNegociacaoID = pedidoSkwVO.asBigDecimalOrZero("CODTIPVENDA").toString();
            // The description comes from the note's related TipoNegociacao record, not from the
            // header itself.
            final String tipoNegociacaoDescricao = pedidoSkwVO.asDymamicVO("TipoNegociacao").asString("DESCRTIPVENDA");
            final String parceiroID = pedidoSkwVO.asBigDecimalOrZero("CODPARC").toString();

            // The order total comes from VLRNOTA. The user id comes from the request context, not
            // from the note.
            final SalvarPedidoResponse pedidoResponse = SalvarPedidoResponse.with(pedido, pedidoSkwVO.asBigDecimal("VLRNOTA"), tipoNegociacaoID, enderecoID, parceiroID, novoPedidoContexto.getCurrentUserID());
            pedidoResponse.setItems(itensCarrinho);
            pedidoResponse.setResumo(resumo);
            pedidoResponse.setEnderecoDescricao(novoPedidoContexto.getCarrinho().getCheckout().getEndereco());
            pedidoResponse.setTipoNegocicaoDescricao(tipoNegociacaoDescricao);

            // Results are held in a HashSet, so the order of ids from the template is not kept in
            // the returned set.
            response.add(pedidoResponse);
        });

        return response;
    }

    /**
     * Same flow as calculo, except that the template's salvar step produces the ids. A change to
     * the response mapping in one method must be repeated in the other to keep both results alike.
     */
    @Override
    public Set<SalvarPedidoResponse> salvar(final NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        final Set<SalvarPedidoResponse> response = new HashSet<>();

        novoPedidoContexto.setDadosFormulario(InicializarDados.inicializarDadosPersistencia(configuracao, novoPedidoContexto));
        novoPedidoContexto.setParametrosProcedure(InicializarDados.inicializarParametrosProcedure(configuracao, novoPedidoContexto));

        novoPedidoContexto.setRegraLocal(ProdutoRegraLocal.get(configuracao, novoPedidoContexto));
        novoPedidoContexto.setRegraCalculoPreco(ProdutoPrecoRegra.get(configuracao, novoPedidoContexto));
        novoPedidoContexto.setRegraEstoque(ProdutoEstoqueRegra.get(configuracao, novoPedidoContexto));

        final String endereco = novoPedidoContexto.getCarrinho().getCheckout().getEnderecoID();
        final Set<ProdutoCarrinho> itensCarrinho = this.buildItensCarrinho(configuracao, novoPedidoContexto);
        final SalvarPedidoTemplate implementacao = getImplementacao(configuracao, novoPedidoContexto);
        final List<String> ids = implementacao.salvar(itensCarrinho);

        ids.stream().forEach(pedido -> {
            final DynamicVO pedidoSkwVO = this.cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + pedido);

            final SalvarPedidoSKWContexto salvarPedidoSKWContexto = SalvarPedidoSKWContexto.with(pedido, pedidoSkwVO);
            final Set<SalvarPedidoResumo> resumo = this.buildResumo(configuracao, salvarPedidoSKWContexto);
            // Endereço com "-" é mantido; caso contrário usa o contato da nota.
            final String enderecoID = endereco.contains("-") ? endereco : pedidoSkwVO.asBigDecimalOrZero("CODCONTATO").toString();
            final String tipoNegociacaoID = pedidoSkwVO.asBigDecimalOrZero("CODTIPVENDA").toString();
            final String tipoNegociacaoDescricao = pedidoSkwVO.asDymamicVO("TipoNegociacao").asString("DESCRTIPVENDA");
            final String parceiroID = pedidoSkwVO.asBigDecimalOrZero("CODPARC").toString();

            final SalvarPedidoResponse pedidoResponse = SalvarPedidoResponse.with(pedido, pedidoSkwVO.asBigDecimal("VLRNOTA"), tipoNegociacaoID, enderecoID, parceiroID, novoPedidoContexto.getCurrentUserID());
            pedidoResponse.setItems(itensCarrinho);
            pedidoResponse.setResumo(resumo);
            pedidoResponse.setEnderecoDescricao(novoPedidoContexto.getCarrinho().getCheckout().getEndereco());
            pedidoResponse.setTipoNegocicaoDescricao(tipoNegociacaoDescricao);

            response.add(pedidoResponse);
        });

        return response;
    }

    /**
     * Only works with a SalvarPedidoSKWContexto; any other SalvarPedidoContexto fails the cast
     * with a ClassCastException. The summary is built from the reloaded header VO.
     */
    @Override
    public Set<SalvarPedidoResumo> buildResumo(final NovoPedido configuracao, final SalvarPedidoContexto salvarPedidoContexto) {
        final SalvarPedidoSKWContexto contexto = (SalvarPedidoSKWContexto) salvarPedidoContexto;
        return SalvarPedidoResumoHelper.build(configuracao, contexto.getPedidoVO());
    }

    /**
     * For each cart item, the product record is loaded first because both the ProdutoContexto and
     * the unit lookup need it. The context then gets the item's discounts, project values, the
     * selected unit and the request arguments. The priced result of getPrecoEstoque is what enters
     * the set.
     */
    @Override
    public Set<ProdutoCarrinho> buildItensCarrinho(final NovoPedido configuracao, final NovoPedidoContexto novoPedidoContexto) {
        final Set<ProdutoCarrinho> items = new HashSet<>();

        try {
            novoPedidoContexto.getCarrinho().getItems().stream().forEach(item -> {

                final ProdutoCadastro cadastro = this.produtoObsanoGateway.getCadastro(item.getId());
                final ProdutoContexto produtoContexto = ProdutoContexto.with(configuracao, item.getId(), item.getUnidade(), item.getControle(), item.getQuantidade(), cadastro, novoPedidoContexto.getCurrentUserID());

                produtoContexto.setValorDesconto(item.getValorDesconto());
                produtoContexto.setPercentualDesconto(item.getPercentualDesconto());
                produtoContexto.setNovoPedidoContexto(novoPedidoContexto);
                // The unit is resolved from the item's own unit code together with the request
                // arguments.
                produtoContexto.setUnidadeSelecionada(this.produtoUnidadeGateway.getUnidade(configuracao, cadastro, item.getUnidade(), novoPedidoContexto.getArgumentos()));
                produtoContexto.setValoresProjeto(item.getValoresProjeto());
                produtoContexto.setArgumentos(novoPedidoContexto.getArgumentos());

                items.add(this.produtoObsanoGateway.getPrecoEstoque(produtoContexto));
            });
        } catch (Exception e) {
            // Any failure while building an item is caught here, printed and rethrown wrapped in a
            // RuntimeException, so no partial or empty item set is returned.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return items;
    }

    /**
     * Builds the email body from the portal, the user, the response and the history, then queues
     * it on the portal's SMTP account. For id 1234 the subject reads "Novo pedido (Nº 1234)
     * realizado com sucesso!". Errors are printed and swallowed, so a failed email never fails the
     * caller.
     */
    @Override
    public void sendEmailSucessoPedido(final Portal portal, SalvarPedidoResponse pedido, final Pedido historico, final PortalUsuario currentUsuario) {
        try {
            final String template = SendEmailSucessoPedidoHelper.buildTemplate(portal, currentUsuario, pedido, historico);
            FilaObsanoRepository.with("Novo pedido (Nº " + pedido.getId() + ") realizado com sucesso!", currentUsuario.getEmail(), template, portal.getCodContaSmtp()).sendEmailWithoutTX();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a rule bus from CACHelper's "regrasConfirmacaoCAC.xml" with the current
     * authentication, then confirms the note whose id is given as text. Any failure is rethrown
     * wrapped in a RuntimeException, so the caller sees that confirmation did not happen.
     */
    @Override
    public void confirmarPedido(final NovoPedido configuracao, final String idPedido) {
        try {
            ServiceContext.getCurrent();

            final BarramentoRegra bRegrasCab = BarramentoRegra.build(CACHelper.class, "regrasConfirmacaoCAC.xml", AuthenticationInfo.getCurrent());
            ConfirmacaoNotaHelper.confirmarNota(BigDecimalUtils.buildByString(idPedido), bRegrasCab);
        } catch (Exception e) {
            // The fixed marker line is printed to standard output just before the stack trace.
            System.out.println("[b2b.erro.gerar.nota.confirmacao]");
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Only NovoPedidoType.PERSONALIZADO selects the personalized template. Every other type,
     * including a null one, falls back to the standard template. Each call creates a new instance
     * bound to this configuration and context.
     */
    private SalvarPedidoTemplate getImplementacao(final NovoPedido configuracao, final NovoPedidoContexto novoPedidoContexto) {
        if (NovoPedidoType.PERSONALIZADO.equals(configuracao.getTipo())) {
            return new SalvarPedidoPersonalizadoImpl(configuracao, novoPedidoContexto);
        }

        return new SalvarPedidoPadraoImpl(configuracao, novoPedidoContexto);
    }
}
