/*
 * Supplies repository objects to the rest of the program through static getters, and builds each
 * composite repository from the child repositories its constructor needs. Nine getters keep their
 * result in a static field, created on the first call and returned on later calls. Every other
 * getter builds a new instance on each call, so two calls to a composite getter give two separate
 * object graphs. Several getters call postLoad(true) on the new object before returning it.
 * Composites are built depth-first: child getters run as constructor arguments, and any postLoad
 * on a child runs before the parent exists.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.repository;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.CardArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem.CarrosselImagemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.database.DatabaseObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.database.campo.DatabaseCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.database.chave.DatabaseChaveObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.database.registro.DatabaseRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.faq.FaqObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.FormularioArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.campo.FormularioCondicionalAcaoCampoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineParcelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.NovoPedidoProdutoCampoFixoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campoflexivel.NovoPedidoProdutoCampoFlexCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.NovoPedidoProjetoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.NovoPedidoResumoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.argumento.NovoPedidoWidgetArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoObsanoRepositoy;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioZydoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.parametro.TabelaRelatorioParametroRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.TabelaVariavelObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes.ProdutoComponenteKitRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.grade.ProdutoGradeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

/**
 * Holds only static members and no instance state, so callers use the class name to reach every
 * getter.
 */
public class ObsanoRepositoryConfig {

    /**
     * Lazily filled caches. These nine fields start null, and each is written only by its own
     * getter on the first call. Because they are static, an object stored here is reused for as
     * long as this class stays loaded.
     */
    private static PortalObsanoRepository portalRepository;
    /**
     * Keeps the vendedor, contato and grupo repositories passed at its first build. The contato
     * and grupo ones come from cached getters, so they are the same objects those getters return.
     * The vendedor one comes from an uncached getter and is not shared.
     */
    private static PortalUsuarioCodeRepository usuarioRepository;
    private static UsuarioAcessoPermissaoCodeRepository usuarioAcessoPermissaoRepository;
    private static UsuarioContatoCodeRepository usuarioContatoRepository;
    private static GrupoUsuarioCodeRepository grupoUsuarioRepository;
    private static GrupoUsuarioAcessoPermissaoCodeRepository grupoUsuarioAcessoPermissaoCodeRepository;
    private static GrupoUsuarioNovoPedidoCodeRepository grupoUsuarioNovoPedidoCodeRepository;
    private static UsuarioNovoPedidoCodeRepository usuarioNovoPedidoCodeRepository;
    private static UsuarioProdutoFavoritoObsanoRepository usuarioProdutoFavoritoObsanoRepository;

    /**
     * Cached. Every call after the first returns the same PortalObsanoRepository.
     */
    public static PortalObsanoRepository getPortalRepository() {
        // A null field means no instance has been stored yet. Only the contato getter can leave it
        // null after a call, when its load step throws.
        if (portalRepository == null) {
            portalRepository = new PortalObsanoRepository();
        }
        return portalRepository;
    }

    /**
     * The three constructor arguments are evaluated left to right: a new vendedor repository, then
     * the cached contato repository, then the cached grupo repository. If the contato getter
     * throws, the assignment never happens. The field stays null, the vendedor instance just made
     * is dropped, and the next call starts over.
     */
    public static PortalUsuarioCodeRepository getUsuarioRepository() {
        if (usuarioRepository == null) {
            // Example: on the first call with nothing cached, this builds one
            // VendedorCodeRepository, then builds and loads the contato repository, then creates
            // the grupo repository. A later getGrupoUsuarioRepository() call returns the same
            // grupo object that this usuario repository holds.
            usuarioRepository = new PortalUsuarioCodeRepository(
                    getVendedorRepository(),
                    getUsuarioContatoRepository(),
                    getGrupoUsuarioRepository()
            );
        }
        return usuarioRepository;
    }

    /**
     * Same lazy pattern with a no-argument constructor. The first call creates the object, and
     * later calls skip the branch and return the stored one.
     */
    public static UsuarioAcessoPermissaoCodeRepository getUsuarioAcessoPermissaoRepository() {
        if (usuarioAcessoPermissaoRepository == null) {
            usuarioAcessoPermissaoRepository = new UsuarioAcessoPermissaoCodeRepository();
        }

        return usuarioAcessoPermissaoRepository;
    }

    /**
     * This is the only cached getter that loads its object before storing it. The parceiro and
     * contato repositories it passes come from uncached getters, so a retry after a failed load
     * builds new ones as well.
     */
    public static UsuarioContatoCodeRepository getUsuarioContatoRepository() {
        if (usuarioContatoRepository == null) {
            // The new object is held in a local variable, not in the field, so no caller can get
            // it from the field before postLoad has run.
            UsuarioContatoCodeRepository repository = new UsuarioContatoCodeRepository(
                    getParceiroRepository(),
                    getContatoRepository()
            );

            // The field is assigned only after postLoad finishes. If postLoad throws, the field
            // stays null, and the next call builds and loads a new instance.
            repository.postLoad(true);
            usuarioContatoRepository = repository;
        }
        return usuarioContatoRepository;
    }

    /**
     * The object cached here is also the one passed into the usuario repository, whichever of the
     * two getters runs first.
     */
    public static GrupoUsuarioCodeRepository getGrupoUsuarioRepository() {
        if (grupoUsuarioRepository == null) {
            grupoUsuarioRepository = new GrupoUsuarioCodeRepository();
        }

        return grupoUsuarioRepository;
    }

    /**
     * Cached with no dependencies. No other getter in this class uses it as a constructor
     * argument.
     */
    public static GrupoUsuarioAcessoPermissaoCodeRepository getGrupoUsuarioAcessoPermissaoRepository() {
        if (grupoUsuarioAcessoPermissaoCodeRepository == null) {
            grupoUsuarioAcessoPermissaoCodeRepository = new GrupoUsuarioAcessoPermissaoCodeRepository();
        }

        return grupoUsuarioAcessoPermissaoCodeRepository;
    }

    /**
     * Cached in the same way as the user-level novo pedido repository below. Neither of the two is
     * passed into NovoPedidoObsanoRepository.
     */
    public static GrupoUsuarioNovoPedidoCodeRepository getGrupoUsuarioNovoPedidoCodeRepository() {
        if (grupoUsuarioNovoPedidoCodeRepository == null) {
            grupoUsuarioNovoPedidoCodeRepository = new GrupoUsuarioNovoPedidoCodeRepository();
        }

        return grupoUsuarioNovoPedidoCodeRepository;
    }

    /**
     * First call creates the object and stores it. Later calls return that stored object.
     */
    public static UsuarioNovoPedidoCodeRepository getUsuarioNovoPedidoCodeRepository() {
        if (usuarioNovoPedidoCodeRepository == null) {
            usuarioNovoPedidoCodeRepository = new UsuarioNovoPedidoCodeRepository();
        }

        return usuarioNovoPedidoCodeRepository;
    }

    /**
     * Cached favourites repository. It has no constructor arguments and is not wired into any
     * other getter here.
     */
    public static UsuarioProdutoFavoritoObsanoRepository getUsuarioProdutoFavoritoRepository() {
        if (usuarioProdutoFavoritoObsanoRepository == null) {
            usuarioProdutoFavoritoObsanoRepository = new UsuarioProdutoFavoritoObsanoRepository();
        }

        return usuarioProdutoFavoritoObsanoRepository;
    }

    /**
     * Not cached, despite sitting among the cached user getters. Each call returns a new
     * ItemMenuObsanoRepository.
     */
    public static ItemMenuObsanoRepository getItemMenuRepository() {
        return new ItemMenuObsanoRepository();
    }

    //<editor-fold desc="Tabela" defaultstate="collapsed">
    public static TabelaObsanoRepository getTabelaRepository() {
        // Builds nine new children on every call, in argument order, and none of them is cached.
        // The relatorio child has already run postLoad(true) before this constructor receives it.
        // If that load throws, the exception leaves this getter and no table repository is
        // returned.
        return new TabelaObsanoRepository(
                getMapeamentoInstanciaRepository(),
                getCampoTabelaRepository(),
                getStatusTabelaRepository(),
                getAcaoTabelaRepository(),
                getOrdenacaoTabelaRepository(),
                getTabelaArgumentoObsanoRepository(),
                getTabelaAgrupamentoObsanoRepository(),
                getTabelaRelatorioZydoRepository(),
                getTabelaVariavelObsanoRepository()
        );
    }

    /**
     * The option repository passed in is new for each call, so it is never shared between two
     * TabelaCampoObsanoRepository instances.
     */
    public static TabelaCampoObsanoRepository getCampoTabelaRepository() {
        return new TabelaCampoObsanoRepository(getOpcaoCampoTabelaRepository());
    }

    public static TabelaStatusObsanoRepository getStatusTabelaRepository() {
        return new TabelaStatusObsanoRepository();
    }

    /**
     * A new option repository on each call. The campo getter above relies on this, so that each
     * field repository has its own.
     */
    public static TabelaCampoOpcaoCodeRepository getOpcaoCampoTabelaRepository() {
        return new TabelaCampoOpcaoCodeRepository();
    }

    /**
     * Not passed into TabelaObsanoRepository. Callers that need it call this getter directly and
     * get a new instance each time.
     */
    public static TabelaRegistroObsanoRepository getTabelaRegistroRepository() {
        return new TabelaRegistroObsanoRepository();
    }

    /**
     * A new action repository per call. The table getter passes it as the fourth constructor
     * argument.
     */
    public static TabelaAcaoObsanoRepository getAcaoTabelaRepository() {
        return new TabelaAcaoObsanoRepository();
    }

    /**
     * Fresh ordering repository. Each TabelaObsanoRepository gets its own copy through
     * getTabelaRepository.
     */
    public static TabelaOrdenacaoObsanoRepository getOrdenacaoTabelaRepository() {
        return new TabelaOrdenacaoObsanoRepository();
    }

    /**
     * Also used by the novo pedido widget getter. Since this returns a new object on each call,
     * the widget and any table each hold a different instance.
     */
    public static TabelaArgumentoObsanoRepository getTabelaArgumentoObsanoRepository() {
        return new TabelaArgumentoObsanoRepository();
    }

    public static TabelaVariavelObsanoRepository getTabelaVariavelObsanoRepository() {
        return new TabelaVariavelObsanoRepository();
    }

    /**
     * Fresh grouping repository per call, passed as the seventh argument of the table repository.
     */
    public static TabelaAgrupamentoObsanoRepository getTabelaAgrupamentoObsanoRepository() {
        return new TabelaAgrupamentoObsanoRepository();
    }

    public static TabelaRelatorioZydoRepository getTabelaRelatorioZydoRepository() {
        // The parameter repository is built first and handed to the constructor. postLoad
        // therefore runs on an object that already holds its child.
        TabelaRelatorioZydoRepository tabelaRelatorioRepository = new TabelaRelatorioZydoRepository(getTabelaRelatorioParametroRepository());
        // Runs on every call, because the result is not cached. Building two table repositories
        // runs this load twice, once for each relatorio repository.
        tabelaRelatorioRepository.postLoad(true);

        return tabelaRelatorioRepository;
    }

    /**
     * A new parameter repository per call, so two relatorio repositories never share one.
     */
    public static TabelaRelatorioParametroRepository getTabelaRelatorioParametroRepository() {
        return new TabelaRelatorioParametroRepository();
    }

    //</editor-fold>

    //<editor-fold desc="Formulario" defaultstate="collapsed">
    public static FormularioObsanoRepository getFormularioRepository() {
        // The field repository is built twice here: once directly, and once inside the cenario
        // repository of the condicional branch. The form therefore holds two separate
        // FormularioCampoObsanoRepository instances, and state in one is not seen by the other.
        return new FormularioObsanoRepository(
                getFormularioPaginaRepository(),
                getFormularioCampoRepository(),
                getFormularioCondicionalRepository(),
                getFormularioArgumentoObsanoRepository()
        );
    }

    /**
     * Both children are new on each call. Example: one getFormularioRepository() call makes two
     * field repositories, one direct and one inside the cenario repository. It therefore also
     * makes two option and two dependencia repositories.
     */
    public static FormularioCampoObsanoRepository getFormularioCampoRepository() {
        return new FormularioCampoObsanoRepository(
                getFormularioCampoOpcaoRepository(),
                getFormularioCampoDependenciaRepository()
        );
    }

    /**
     * Fresh option repository, held only by the field repository built in the same call.
     */
    public static FormularioCampoOpcaoObsanoRepository getFormularioCampoOpcaoRepository() {
        return new FormularioCampoOpcaoObsanoRepository();
    }

    /**
     * Fresh page repository, the first argument of FormularioObsanoRepository.
     */
    public static FormularioPaginaObsanoRepository getFormularioPaginaRepository() {
        return new FormularioPaginaObsanoRepository();
    }

    /**
     * Evaluates the cenario argument first, which builds its own field repository, then the acao
     * argument with its own acao campo repository.
     */
    public static FormularioCondicionalObsanoRepository getFormularioCondicionalRepository() {
        return new FormularioCondicionalObsanoRepository(
                getFormularioCondicionalCenarioRepository(),
                getFormularioCondicionalAcaoRepository()
        );
    }

    public static FormularioCondicionalCenarioCodeRepository getFormularioCondicionalCenarioRepository() {
        // This receives a fresh field repository, not the one FormularioObsanoRepository holds
        // directly.
        return new FormularioCondicionalCenarioCodeRepository(getFormularioCampoRepository());
    }

    /**
     * Wraps a new acao campo repository. The acao campo repository is not shared with the cenario
     * side.
     */
    public static FormularioCondicionalAcaoObsanoRepository getFormularioCondicionalAcaoRepository() {
        return new FormularioCondicionalAcaoObsanoRepository(getFormularioCondicionalAcaoCampoRepository());
    }

    /**
     * Fresh on each call. The only getter in this class that uses it is the acao getter.
     */
    public static FormularioCondicionalAcaoCampoCodeRepository getFormularioCondicionalAcaoCampoRepository() {
        return new FormularioCondicionalAcaoCampoCodeRepository();
    }

    /**
     * Not wired into FormularioObsanoRepository. Its campo counterpart below is likewise not
     * passed in here, so callers fetch each one on its own.
     */
    public static FormularioRegistroObsanoRepository getRegistroFormularioRepository() {
        return new FormularioRegistroObsanoRepository();
    }

    /**
     * Independent record-field repository, created new per call and not held by the record
     * repository.
     */
    public static FormularioRegistroCampoObsanoRepository getFormularioRegistroCampoRepository() {
        return new FormularioRegistroCampoObsanoRepository();
    }

    /**
     * A new dependencia repository per call. It is the second argument of each field repository.
     */
    public static FormularioCampoDependenciaCodeRepository getFormularioCampoDependenciaRepository() {
        return new FormularioCampoDependenciaCodeRepository();
    }

    /**
     * Fresh argument repository, the fourth and last constructor argument of the form repository.
     */
    public static FormularioArgumentoObsanoRepository getFormularioArgumentoObsanoRepository() {
        return new FormularioArgumentoObsanoRepository();
    }

    /**
     * Automacao and automacao campo are built separately. Neither receives the other, unlike the
     * campo and opcao pair above.
     */
    public static FormularioAutomacaoObsanoRepository getFormularioAutomacaoObsanoRepository() {
        return new FormularioAutomacaoObsanoRepository();
    }

    /**
     * Created per call with no arguments, and not passed into any other repository here.
     */
    public static FormularioAutomacaoCampoObsanoRepository getFormularioAutomacaoCampoObsanoRepository() {
        return new FormularioAutomacaoCampoObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Novo pedido" defaultstate="collapsed">
    public static NovoPedidoObsanoRepository getNovoPedidoRepository() {
        // Arguments are evaluated left to right. The persistencia, resumo and pagamento online
        // children each run postLoad(true) inside their own getters before this constructor is
        // called. Example: one call runs postLoad four times, three times for those children and
        // then once for this repository.
        NovoPedidoObsanoRepository novoPedidoObsanoRepository =
                new NovoPedidoObsanoRepository(
                        getNovoPedidoProdutoCampoFixoRepository(),
                        getNovoPedidoEnderecoCampoFixoRepository(),
                        getNovoPedidoCampoPersistenciaObsanoRepository(),
                        getNovoPedidoResumoObsanoRepository(),
                        getNovoPedidoProjetoCampoFixoObsanoRepository(),
                        getNovoPedidoTipoNegociacaoCampoFixoRepository(),
                        getNovoPedidoProdutoPrecoDinamicoParametroObsanoRepository(),
                        getNovoPedidoProdutoCampoFlexRepository(),
                        getProdutoUnidadeCampoFixoCodeRepository(),
                        getNovoPedidoPagamentoOnlineObsanoRepository()
                );

        // Runs last, after every child is built and loaded. If any child's load throws first, this
        // constructor is never reached and nothing is returned.
        novoPedidoObsanoRepository.postLoad(true);

        return novoPedidoObsanoRepository;
    }

    /**
     * Fresh product fixed-field repository, the first constructor argument of
     * NovoPedidoObsanoRepository.
     */
    public static NovoPedidoProdutoCampoFixoCodeRepository getNovoPedidoProdutoCampoFixoRepository() {
        return new NovoPedidoProdutoCampoFixoCodeRepository();
    }

    /**
     * Fresh flexible-field repository, passed as the eighth argument of the novo pedido
     * repository.
     */
    public static NovoPedidoProdutoCampoFlexCodeRepository getNovoPedidoProdutoCampoFlexRepository() {
        return new NovoPedidoProdutoCampoFlexCodeRepository();
    }

    /**
     * Address fixed-field repository, new per call, second argument of the novo pedido repository.
     */
    public static NovoPedidoEnderecoCampoFixoCodeRepository getNovoPedidoEnderecoCampoFixoRepository() {
        return new NovoPedidoEnderecoCampoFixoCodeRepository();
    }

    /**
     * New on each call. It is the sixth argument of the novo pedido repository.
     */
    public static NovoPedidoTipoNegociacaoCampoFixoObsanoRepository getNovoPedidoTipoNegociacaoCampoFixoRepository() {
        return new NovoPedidoTipoNegociacaoCampoFixoObsanoRepository();
    }

    /**
     * This gets its own CampoObsanoRepository. The resumo repository gets another one, so the two
     * never share a campo instance.
     */
    public static NovoPedidoCampoPersistenciaObsanoRepository getNovoPedidoCampoPersistenciaObsanoRepository() {
        // The campo repository is created first and handed over. The persistencia object then
        // loads with that child already in place.
        NovoPedidoCampoPersistenciaObsanoRepository novoPedidoCampoPersistenciaObsanoRepository =
                new NovoPedidoCampoPersistenciaObsanoRepository(geCampoObsanoRepository());

        novoPedidoCampoPersistenciaObsanoRepository.postLoad(true);
        return novoPedidoCampoPersistenciaObsanoRepository;
    }

    /**
     * Same pattern as persistencia: a new CampoObsanoRepository, then postLoad(true) before
     * returning.
     */
    public static NovoPedidoResumoObsanoRepository getNovoPedidoResumoObsanoRepository() {
        // Built and loaded in the same way as persistencia. Its campo repository is a different
        // instance from persistencia's.
        NovoPedidoResumoObsanoRepository novoPedidoResumoObsanoRepository =
                new NovoPedidoResumoObsanoRepository(geCampoObsanoRepository());

        novoPedidoResumoObsanoRepository.postLoad(true);
        return novoPedidoResumoObsanoRepository;
    }

    /**
     * Fresh project fixed-field repository, fifth argument of the novo pedido repository.
     */
    public static NovoPedidoProjetoCampoFixoObsanoRepository getNovoPedidoProjetoCampoFixoObsanoRepository() {
        return new NovoPedidoProjetoCampoFixoObsanoRepository();
    }

    /**
     * Fresh dynamic-price parameter repository, seventh argument of the novo pedido repository.
     */
    public static NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository getNovoPedidoProdutoPrecoDinamicoParametroObsanoRepository() {
        return new NovoPedidoProdutoPrecoDinamicoParametroObsanoRepository();
    }

    /**
     * The tabela argument repository here is a new instance. It is separate from the one inside
     * any TabelaObsanoRepository, so the widget and the table do not share it.
     */
    public static NovoPedidoWidgetObsanoRepository getNovoPedidoWidgetObsanoRepository() {
        // Not among the children of NovoPedidoObsanoRepository. Callers that need the widget
        // repository call this getter, and each call builds and loads a new one.
        NovoPedidoWidgetObsanoRepository widgetRepository = new NovoPedidoWidgetObsanoRepository(
                getWidgetArgumentoObsanoRepository(),
                getTabelaArgumentoObsanoRepository()
        );
        // Loads after both argument repositories are in place. A throw here propagates to the
        // caller, and no widget repository is returned.
        widgetRepository.postLoad(true);
        return widgetRepository;
    }

    /**
     * Fresh widget argument repository, the first constructor argument of the widget repository.
     */
    public static NovoPedidoWidgetArgumentoObsanoRepository getWidgetArgumentoObsanoRepository() {
        return new NovoPedidoWidgetArgumentoObsanoRepository();
    }

    /**
     * Builds a new parcela repository, passes it in, then loads. The novo pedido getter calls this
     * as its tenth argument, so the load happens inside that getter too.
     */
    public static NovoPedidoPagamentoOnlineObsanoRepository getNovoPedidoPagamentoOnlineObsanoRepository() {
        NovoPedidoPagamentoOnlineObsanoRepository novoPedidoPagamentoOnlineObsanoRepository =
                new NovoPedidoPagamentoOnlineObsanoRepository(
                        getNovoPedidoPagamentoOnlineParcelaObsanoRepository()
                );

        novoPedidoPagamentoOnlineObsanoRepository.postLoad(true);

        return novoPedidoPagamentoOnlineObsanoRepository;
    }

    public static NovoPedidoPagamentoOnlineParcelaObsanoRepository getNovoPedidoPagamentoOnlineParcelaObsanoRepository() {
        // Fresh parcela repository. Each pagamento online repository holds its own.
        return new NovoPedidoPagamentoOnlineParcelaObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Card" defaultstate="collapsed">
    public static CardObsanoRepository getCardObsanoRepository() {
        // Constructed with a new argument repository and loaded before it is returned. Nothing is
        // cached, so each call repeats the load.
        CardObsanoRepository cardObsanoRepository = new CardObsanoRepository(
                getCardArgumentoObsanoRepository()
        );

        // Runs after the constructor has the argument repository, and before any caller receives
        // the card repository.
        cardObsanoRepository.postLoad(true);

        return cardObsanoRepository;
    }

    public static CardArgumentoObsanoRepository getCardArgumentoObsanoRepository() {
        // A new card argument repository per call, held only by the card repository built in the
        // same call.
        return new CardArgumentoObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Vitrine" defaultstate="collapsed">
    public static VitrineObsanoRepository getVitrineObsanoRepository() {
        // The three vitrine getters are independent no-argument builds. None of their results is
        // passed into another.
        return new VitrineObsanoRepository();
    }

    public static VitrineComoUtilizarPortalObsanoRepository getVitrineComoUtilizarPortalObsanoRepository() {
        return new VitrineComoUtilizarPortalObsanoRepository();
    }

    public static VitrineLinkRodapeObsanoRepository getVitrineLinkRodapeRepository() {
        return new VitrineLinkRodapeObsanoRepository();
    }
    //</editor-fold>

    public static InstanciaCodeRepository getMapeamentoInstanciaRepository() {
        // Returns an InstanciaCodeRepository despite the getter's name. getTabelaRepository passes
        // it as its first argument, so each table repository has its own.
        return new InstanciaCodeRepository();
    }

    /**
     * Every call returns a new CampoObsanoRepository. The novo pedido persistencia and resumo
     * repositories each hold their own instance.
     */
    public static CampoObsanoRepository geCampoObsanoRepository() {
        return new CampoObsanoRepository();
    }

    //<editor-fold desc="Produto" defaultstate="collapsed">
    public static VolumeAlternativoCodeRepository getProdutoVolumeAlternativoObsanoRepository() {
        // Returns a VolumeAlternativoCodeRepository. It is the first argument of each new
        // ProdutoObsanoRepository.
        return new VolumeAlternativoCodeRepository();
    }

    public static ProdutoComponenteKitRepository getProdutoComponenteKitRepository() {
        // New kit-component repository per call, the second argument of the product repository.
        return new ProdutoComponenteKitRepository();
    }

    public static ProdutoObsanoRepository getProdutoObsanoRepository() {
        // Both children are new on each call, so two product repositories never share volume or
        // kit repositories.
        ProdutoObsanoRepository produtoCodeRepository = new ProdutoObsanoRepository(
                getProdutoVolumeAlternativoObsanoRepository(),
                getProdutoComponenteKitRepository()
        );

        // Loads the product repository after both children are attached. An exception here leaves
        // this getter and nothing is returned.
        produtoCodeRepository.postLoad(true);
        return produtoCodeRepository;
    }
    //</editor-fold>

    //<editor-fold desc="Parceiro" defaultstate="collapsed">
    public static ParceiroObsanoRepository getParceiroObsanoRepository() {
        // This returns the ParceiroObsanoRepository type. The user contato repository is built with
        // ParceiroCodeRepository from getParceiroRepository instead.
        return new ParceiroObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Nota" defaultstate="collapsed">
    public static CabecalhoNotaObsanoRepository getCabecalhoNotaObsanoRepository() {
        // The item repository below is not passed into this header repository. Callers get each
        // one separately.
        return new CabecalhoNotaObsanoRepository();
    }

    public static ItemNotaObsanoRepository getItemNotaObsanoRepository() {
        // Fresh note-item repository, independent of any header repository.
        return new ItemNotaObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Parceiro" defaultstate="collapsed">
    public static ParceiroCodeRepository getParceiroRepository() {
        // Uncached. The usuario contato getter calls this, so a retry after a failed contato load
        // gets a new parceiro repository.
        return new ParceiroCodeRepository();
    }

    //</editor-fold>

    //<editor-fold desc="Contato" defaultstate="collapsed">
    public static ContatoCodeRepository getContatoRepository() {
        // Uncached contato repository, the second argument of the usuario contato repository.
        return new ContatoCodeRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Vendendor" defaultstate="collapsed">
    public static VendedorCodeRepository getVendedorRepository() {
        // New on each call. The cached usuario repository keeps whichever instance it received at
        // its first successful build.
        return new VendedorCodeRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Notificacao" defaultstate="collapsed">
    public static NotificacaoObsanoRepository getNotificacaoRepository() {
        // Notificacao and destinatario repositories are independent no-argument builds, not wired
        // together.
        return new NotificacaoObsanoRepository();
    }

    public static NotificacaoDestinatarioObsanoRepository getNotificacaoDestinatarioRepository() {
        // Fresh recipient repository per call, not held by the notificacao repository.
        return new NotificacaoDestinatarioObsanoRepository();
    }

    //</editor-fold>

    //<editor-fold desc="Pedido" defaultstate="collapsed">
    public static PedidoObsanoRepository getPedidoObsanoRepository() {
        // The three pedido getters each return a new object, and none is passed into another or
        // into the novo pedido repository.
        return new PedidoObsanoRepository();
    }

    public static PedidoItemObsanoRepository getPedidoItemObsanoRepository() {
        // Fresh order-item repository per call.
        return new PedidoItemObsanoRepository();
    }
    
    public static PedidoArgumentoObsanoRepository getPedidoArgumentoObsanoRepository() {
        // Fresh order-argument repository per call.
        return new PedidoArgumentoObsanoRepository(); 
    }

    
    // </editor-fold>

    //<editor-fold desc="Carrossel" defaultstate="collapsed">
    public static CarrosselObsanoRepository getCarrosselObsanoRepository() {
        // The image repository is not given to the carousel repository. Callers fetch both
        // separately.
        return new CarrosselObsanoRepository();
    }

    public static CarrosselImagemObsanoRepository getCarrosselImagemObsanoRepository() {
        // A new carousel image repository on each call.
        return new CarrosselImagemObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="FAQ" defaultstate="collapsed">
    public static FaqObsanoRepository getFaqObsanoRepository() {
        // Fresh FAQ repository per call, no dependencies.
        return new FaqObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Categoria" defaultstate="collapsed">
    public static CategoriaObsanoRepository getCategoriaObsanoRepository() {
        // Fresh category repository per call, no dependencies.
        return new CategoriaObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Campanha" defaultstate="collapsed">
    public static CampanhaObsanoRepository getCampanhaObsanoRepository() {
        // Fresh campanha repository per call, no dependencies.
        return new CampanhaObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Tabela histórico" defaultstate="collapsed">
    public static TabelaHistoricoObsanoRepositoy getTabelaHistoricoObsanoRepositoy() {
        // Returns a TabelaHistoricoObsanoRepositoy, spelled as the type is declared. It is not a
        // child of TabelaObsanoRepository.
        return new TabelaHistoricoObsanoRepositoy();
    }
    //</editor-fold>

    //<editor-fold desc="Produto grade" defaultstate="collapsed">
    public static ProdutoGradeObsanoRepository getProdutoGradeObsanoRepository() {
        // Fresh product grid repository per call, not wired into the product repository.
        return new ProdutoGradeObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Produto unidade alternativa" defaultstate="collapsed">
    public static ProdutoUnidadeCampoFixoCodeRepository getProdutoUnidadeCampoFixoCodeRepository() {
        // Also used as the ninth argument of NovoPedidoObsanoRepository, which gets its own new
        // instance on each build.
        return new ProdutoUnidadeCampoFixoCodeRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Database" defaultstate="collapsed">
    public static DatabaseObsanoRepository getDatabaseObsanoRepository() {
        // The four portal database getters are independent. None receives another as a constructor
        // argument.
        return new DatabaseObsanoRepository();
    }

    public static DatabaseCampoObsanoRepository getDatabaseCampoObsanoRepository() {
        // A new portal database-field repository per call.
        return new DatabaseCampoObsanoRepository();
    }

    public static DatabaseChaveObsanoRepository getDatabaseChaveObsanoRepository() {
        // A new portal database-key repository per call.
        return new DatabaseChaveObsanoRepository();
    }

    public static DatabaseRegistroObsanoRepository getDatabaseRegistroObsanoRepository() {
        // A new portal database-record repository per call.
        return new DatabaseRegistroObsanoRepository();
    }
    //</editor-fold>

    //<editor-fold desc="Carrinho" defaultstate="collapsed">
    public static NovoPedidoHistoricoCarrinhoObsanoRepository getCarrinhoRepository() {
        // The item repository is built first and passed in. The history repository then loads with
        // it attached.
        NovoPedidoHistoricoCarrinhoObsanoRepository historicoCarrinhoObsanoRepository = new NovoPedidoHistoricoCarrinhoObsanoRepository(
                getItemCarrinhoRepository()
        );

        // Runs on every call, since the carrinho repository is not cached.
        historicoCarrinhoObsanoRepository.postLoad(true);

        return historicoCarrinhoObsanoRepository;
    }

    public static NovoPedidoHistoricoCarrinhoItemObsanoRepository getItemCarrinhoRepository() {
        // Fresh cart item repository. Each cart history repository holds its own.
        return new NovoPedidoHistoricoCarrinhoItemObsanoRepository();
    }
    //</editor-fold>

    public static br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoRepository getZDatabaseObsanoRepository() {
        // This DatabaseObsanoRepository comes from the infrastructure database package, not the
        // portal database package imported above. The simple names clash, so the four getZ getters
        // use fully qualified names. They return a separate set of classes from the getDatabase
        // getters.
        return new br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoRepository();
    }

    /**
     * Infrastructure-package field repository, fresh per call, and not passed into the Z database
     * repository.
     */
    public static br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoObsanoRepository getZDatabaseCampoObsanoRepository() {
        return new br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoObsanoRepository();
    }

    public static br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveObsanoRepository getZDatabaseChaveObsanoRepository() {
        // Infrastructure-package key repository, new on each call.
        return new br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveObsanoRepository();
    }

    public static br.com.obsano.b2b.infrastructure.skw.database.registro.DatabaseRegistroObsanoRepository getZDatabaseRegistroObsanoRepository() {
        // Infrastructure-package record repository, new on each call, separate from the portal
        // record getter above.
        return new br.com.obsano.b2b.infrastructure.skw.database.registro.DatabaseRegistroObsanoRepository();
    }
}
