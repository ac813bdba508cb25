/*
 * Builds, once when the class is initialised, the gateways behind the Refazer pedido use cases,
 * and hands out use case objects wired to them. Static fields are set in declaration order:
 * repositories come first from ObsanoRepositoryConfig, and are then composed into
 * PEDIDO_OBSANO_GATEWAY, NOVO_PEDIDO_GATEWAY and NOVO_PEDIDO_REFAZER_GATEWAY. A gateway field must
 * therefore stay below every field it reads. Reading fields of FormularioUseCaseConfig,
 * TabelaUseCaseConfig and NovoPedidoUseCaseConfig during this setup also triggers initialisation
 * of those classes. Each factory method builds a new use case on every call, but always passes the
 * same gateway instances.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.DefaultGetConfiguracaoNovoPedidoRefazerUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.config.GetConfiguracaoNovoPedidoRefazerUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.create.CreateRefazerPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.create.DefaultCreateRefazerPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.get.DefaultGetNovoPedidoRefazerUseCase;
import br.com.obsano.b2b.application.novopedido.refazer.retrive.get.GetNovoPedidoRefazerUseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.NovoPedidoRefazerGateway;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.NovoPedidoRefazerObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

/**
 * Holds only static state and static factories, so no instance of it is ever needed.
 */
public class NovoPedidoRefazerUseCaseConfig {
    /**
     * Passed to both NOVO_PEDIDO_GATEWAY and NOVO_PEDIDO_REFAZER_GATEWAY, so the two gateways work
     * on the same repository object.
     */
    private static final NovoPedidoObsanoRepository NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoRepository();
    /**
     * Passed to both the general and the refazer gateway.
     */
    private static final ProdutoObsanoRepository PRODUTO_CODE_REPOSITORY = ObsanoRepositoryConfig.getProdutoObsanoRepository();
    /**
     * Read only by NOVO_PEDIDO_GATEWAY.
     */
    private static final ParceiroObsanoRepository PARCEIRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getParceiroObsanoRepository();
    /**
     * Passed to both NOVO_PEDIDO_GATEWAY and NOVO_PEDIDO_REFAZER_GATEWAY.
     */
    private static final CabecalhoNotaObsanoRepository CABECALHO_NOTA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCabecalhoNotaObsanoRepository();
    /**
     * Used in three places: it goes into PEDIDO_OBSANO_GATEWAY, and it is also handed directly to
     * both larger gateways next to that wrapper.
     */
    private static final PedidoObsanoRepository PEDIDO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoObsanoRepository();
    /**
     * Feeds only PEDIDO_OBSANO_GATEWAY. The refazer gateway instead takes
     * ITEM_NOTA_OBSANO_REPOSITORY, which comes from a second call to the same getter. Whether the
     * two fields hold one object depends on that getter.
     */
    private static final ItemNotaObsanoRepository ITEM_NOTA_REPOSITORY = ObsanoRepositoryConfig.getItemNotaObsanoRepository();

    /**
     * Goes into PEDIDO_OBSANO_GATEWAY and is also passed on its own to NOVO_PEDIDO_GATEWAY.
     */
    private static final PedidoItemObsanoRepository PEDIDO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoItemObsanoRepository();

    private static final PedidoArgumentoObsanoRepository PEDIDO_ARGUMENTO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoArgumentoObsanoRepository();

    /**
     * Public so other config classes can share it. Its four repositories must be declared above
     * it, because a forward reference by simple name in a static initializer does not compile.
     */
    public static final PedidoObsanoGateway PEDIDO_OBSANO_GATEWAY =
            new PedidoObsanoGateway(PEDIDO_OBSANO_REPOSITORY,
                    ITEM_NOTA_REPOSITORY, PEDIDO_ITEM_OBSANO_REPOSITORY, PEDIDO_ARGUMENTO_OBSANO_REPOSITORY);

    /**
     * This field and the two below it are read only by NOVO_PEDIDO_GATEWAY.
     */
    private static final UsuarioNovoPedidoCodeRepository USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioNovoPedidoCodeRepository();
    private static final GrupoUsuarioNovoPedidoCodeRepository GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioNovoPedidoCodeRepository();
    private static final PortalUsuarioCodeRepository USUARIO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
    /**
     * Read only by NOVO_PEDIDO_REFAZER_GATEWAY.
     */
    private static final NovoPedidoCampoPersistenciaObsanoRepository CAMPO_PERSISTENCIA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoCampoPersistenciaObsanoRepository();


    //Refazer Pedido
    private static final ItemNotaObsanoRepository ITEM_NOTA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getItemNotaObsanoRepository();
    /**
     * Shared by both the general and the refazer gateway.
     */
    private static final PortalObsanoRepository PORTAL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    /**
     * This field and the three below it are used only by NOVO_PEDIDO_REFAZER_GATEWAY.
     */
    private static final FormularioCampoObsanoRepository FORMULARIO_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getFormularioCampoRepository();
    private static final FormularioCampoOpcaoObsanoRepository FORMULARIO_CAMPO_OPCAO_REPOSITORY = ObsanoRepositoryConfig.getFormularioCampoOpcaoRepository();
    private static final TabelaCampoObsanoRepository TABELA_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getCampoTabelaRepository();
    private static final CampoObsanoRepository CAMPO_REPOSITORY = ObsanoRepositoryConfig.geCampoObsanoRepository();

    /**
     * Wraps the result of its own call to getCampoTabelaRepository rather than reusing
     * TABELA_CAMPO_REPOSITORY. This gateway is passed to both larger gateways.
     */
    private static final TabelaCampoGateway TABELA_CAMPO_GATEWAY = new TabelaCampoCodeGateway(ObsanoRepositoryConfig.getCampoTabelaRepository());
    /**
     * Read only by NOVO_PEDIDO_GATEWAY, as are the ordering and record repositories below.
     */
    private static final TabelaObsanoRepository TABELA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRepository();
    private static final TabelaOrdenacaoObsanoRepository TABELA_ORDENACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getOrdenacaoTabelaRepository();
    /**
     * Borrowed from FormularioUseCaseConfig. Reading it here initialises that class if it has not
     * been initialised yet.
     */
    private static final FormularioGateway FORMULARIO_GATEWAY = FormularioUseCaseConfig.GATEWAY;
    private static final TabelaRegistroObsanoRepository TABELA_REGISTRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRegistroRepository();
    /**
     * Read only by NOVO_PEDIDO_REFAZER_GATEWAY, where it is the last constructor argument.
     */
    private static final NovoPedidoTipoNegociacaoCampoFixoObsanoRepository NOVO_PEDIDO_TIPO_NEGOCIACAO_CAMPO_FIXO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoTipoNegociacaoCampoFixoRepository();

    //GTW
    public static final NovoPedidoGateway NOVO_PEDIDO_GATEWAY =
            new NovoPedidoObsanoGateway(NOVO_PEDIDO_CODE_REPOSITORY,
                    PRODUTO_CODE_REPOSITORY,
                    TabelaUseCaseConfig.GATEWAY_REGISTRO,
                    PARCEIRO_OBSANO_REPOSITORY,
                    CABECALHO_NOTA_OBSANO_REPOSITORY,
                    PEDIDO_OBSANO_GATEWAY,
                    USUARIO_NOVO_PEDIDO_CODE_REPOSITORY,
                    GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY,
                    USUARIO_CODE_REPOSITORY,
                    TABELA_CAMPO_GATEWAY,
                    TABELA_OBSANO_REPOSITORY,
                    TABELA_ORDENACAO_OBSANO_REPOSITORY,
                    FORMULARIO_GATEWAY,
                    TABELA_REGISTRO_OBSANO_REPOSITORY,
                    PORTAL_OBSANO_REPOSITORY,
                    PEDIDO_OBSANO_REPOSITORY,
                    PEDIDO_ITEM_OBSANO_REPOSITORY,
                    NovoPedidoUseCaseConfig.NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY);

    /**
     * Private, so it can only be reached through the three factories below. Its 14 arguments are
     * positional and must follow the constructor's parameter order. NOVO_PEDIDO_GATEWAY above
     * takes 18 arguments in the same way, including this class's PEDIDO_OBSANO_GATEWAY.
     */
    private static final NovoPedidoRefazerGateway NOVO_PEDIDO_REFAZER_GATEWAY =
            new NovoPedidoRefazerObsanoGateway(NOVO_PEDIDO_CODE_REPOSITORY,
                    PRODUTO_CODE_REPOSITORY,
                    CABECALHO_NOTA_OBSANO_REPOSITORY,
                    PEDIDO_OBSANO_REPOSITORY,
                    CAMPO_PERSISTENCIA_OBSANO_REPOSITORY,
                    ITEM_NOTA_OBSANO_REPOSITORY,
                    TabelaUseCaseConfig.GATEWAY_REGISTRO,
                    PORTAL_OBSANO_REPOSITORY,
                    FORMULARIO_CAMPO_REPOSITORY,
                    FORMULARIO_CAMPO_OPCAO_REPOSITORY,
                    TABELA_CAMPO_REPOSITORY,
                    CAMPO_REPOSITORY, TABELA_CAMPO_GATEWAY, NOVO_PEDIDO_TIPO_NEGOCIACAO_CAMPO_FIXO_OBSANO_REPOSITORY);


    //UC
    public static GetNovoPedidoRefazerUseCase getNovoPedidoByIdUseCase() {
        // Pairs the refazer gateway with the NOVO_PEDIDO_GATEWAY built in this class, which is an
        // instance of its own, separate from any other config class's field of the same name.
        return new DefaultGetNovoPedidoRefazerUseCase(NOVO_PEDIDO_REFAZER_GATEWAY, NOVO_PEDIDO_GATEWAY);
    }

    public static CreateRefazerPedidoByContextUseCase getCreateRefazerPedidoByContextUseCase() {
        // Gets the same two gateway instances as the factory above, so both use cases read and
        // write through shared objects.
        return new DefaultCreateRefazerPedidoByContextUseCase(NOVO_PEDIDO_REFAZER_GATEWAY, NOVO_PEDIDO_GATEWAY);
    }

    public static GetConfiguracaoNovoPedidoRefazerUseCase getConfiguracaoNovoPedidoRefazerUseCase() {
        // Needs only the refazer gateway.
        return new DefaultGetConfiguracaoNovoPedidoRefazerUseCase(NOVO_PEDIDO_REFAZER_GATEWAY);
    }


}
