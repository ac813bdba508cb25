/*
 * Wires the cart use cases. Static fields build form, automation and cart repositories and
 * gateways in declaration order. The purchase-cart gateway also reads static gateways from
 * TabelaUseCaseConfig, NovoPedidoUseCaseConfig and FormularioUseCaseConfig, so initializing this
 * class initializes those too. Create and Load receive the same six gateways. Get and
 * UpdateByEvento both receive the purchase-cart gateway plus the NovoPedido gateway. Each factory
 * method returns a new use case, while all of them share the same gateways.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.novopedido.carrinho.CreateCarrinhoUseCase;
import br.com.obsano.b2b.application.novopedido.carrinho.DefaultCreateCarrinhoUseCase;
import br.com.obsano.b2b.application.novopedido.carrinho.DefaultLoadCarrinhoUseCase;
import br.com.obsano.b2b.application.novopedido.carrinho.LoadCarrinhoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.get.DefaultGetCarrinhoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.get.GetCarrinhoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.update.DefaultUpdateCarrinhoUseCaseByEvento;
import br.com.obsano.b2b.application.pedido.retrive.carrinho.update.UpdateCarrinhoUseCaseByEvento;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.carrinho.CarrinhoComprasObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;

public class CarrinhoUseCaseConfig {
    /**
     * Field order matters: every gateway below reads repositories declared above it, and static
     * initializers run top to bottom, so moving a gateway above its repositories would hand it
     * null.
     */
    private static final FormularioObsanoRepository FORMULARIO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getFormularioRepository();
    /**
     * This one campo repository instance reaches five gateways: the campo, registro,
     * registro-campo, formulario and automacao gateways.
     */
    private static final FormularioCampoObsanoRepository FORMULARIO_CAMPO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getFormularioCampoRepository();
    private static final FormularioCampoObsanoGateway FORMULARIO_CAMPO_OBSANO_GATEWAY = new FormularioCampoObsanoGateway(FORMULARIO_CAMPO_OBSANO_REPOSITORY);
    private static final FormularioPaginaObsanoRepository FORMULARIO_PAGINA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getFormularioPaginaRepository();
    private static final FormularioRegistroObsanoRepository FORMULARIO_REGISTRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getRegistroFormularioRepository();
    /**
     * Constructor order is the campo repository, then the registro repository.
     */
    private static final FormularioRegistroObsanoGateway FORMULARIO_REGISTRO_OBSANO_GATEWAY = new FormularioRegistroObsanoGateway(
            FORMULARIO_CAMPO_OBSANO_REPOSITORY,
            FORMULARIO_REGISTRO_OBSANO_REPOSITORY);
    private static final FormularioRegistroCampoObsanoRepository FORMULARIO_REGISTRO_CAMPO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getFormularioRegistroCampoRepository();
    /**
     * Here the order is reversed from the registro gateway: the registro-campo repository first,
     * then the campo repository.
     */
    private static final FormularioRegistroCampoCodeGateway FORMULARIO_REGISTRO_CAMPO_CODE_GATEWAY = new FormularioRegistroCampoCodeGateway(
            FORMULARIO_REGISTRO_CAMPO_OBSANO_REPOSITORY,
            FORMULARIO_CAMPO_OBSANO_REPOSITORY);
    /**
     * Takes all five form repositories declared above, in the order form, campo, pagina, registro,
     * registro-campo.
     */
    private static final FormularioObsanoGateway FORMULARIO_OBSANO_GATEWAY = new FormularioObsanoGateway(
            FORMULARIO_OBSANO_REPOSITORY,
            FORMULARIO_CAMPO_OBSANO_REPOSITORY,
            FORMULARIO_PAGINA_OBSANO_REPOSITORY,
            FORMULARIO_REGISTRO_OBSANO_REPOSITORY,
            FORMULARIO_REGISTRO_CAMPO_OBSANO_REPOSITORY
    );
    private static final FormularioAutomacaoObsanoRepository FORMULARIO_AUTOMACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getFormularioAutomacaoObsanoRepository();
    private static final FormularioAutomacaoCampoObsanoRepository FORMULARIO_AUTOMACAO_CAMPO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getFormularioAutomacaoCampoObsanoRepository();
    /**
     * The instance repository comes from getMapeamentoInstanciaRepository, and the campo
     * repository from geCampoObsanoRepository, the getter names as they stand.
     */
    private static final InstanciaCodeRepository INSTANCIA_CODE_REPOSITORY = ObsanoRepositoryConfig.getMapeamentoInstanciaRepository();
    private static final CampoObsanoRepository CAMPO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.geCampoObsanoRepository();
    /**
     * Seven dependencies: the two automation repositories plus the registro, registro-campo,
     * instance, campo and form-campo repositories, the shared ones being the same objects the form
     * gateways hold.
     */
    private static final FormularioAutomacaoGateway FORMULARIO_AUTOMACAO_GATEWAY = new FormularioAutomacaoObsanoGateway(
            FORMULARIO_AUTOMACAO_OBSANO_REPOSITORY,
            FORMULARIO_AUTOMACAO_CAMPO_OBSANO_REPOSITORY,
            FORMULARIO_REGISTRO_OBSANO_REPOSITORY,
            FORMULARIO_REGISTRO_CAMPO_OBSANO_REPOSITORY,
            INSTANCIA_CODE_REPOSITORY,
            CAMPO_OBSANO_REPOSITORY,
            FORMULARIO_CAMPO_OBSANO_REPOSITORY
    );
    /**
     * Both cart repositories are shared by the history gateway below and by the purchase-cart
     * gateway.
     */
    private static final NovoPedidoHistoricoCarrinhoObsanoRepository CARRINHO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrinhoRepository();
    private static final NovoPedidoHistoricoCarrinhoItemObsanoRepository CARRINHO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getItemCarrinhoRepository();
    private static final NovoPedidoHistoricoCarrinhoObsanoGateway CARRINHO_OBSANO_GATEWAY = new NovoPedidoHistoricoCarrinhoObsanoGateway(
            CARRINHO_OBSANO_REPOSITORY,
            CARRINHO_ITEM_OBSANO_REPOSITORY
    );
    /**
     * Reads static fields of three other config classes, and those must already hold values when
     * this line runs. If one of those classes reads this class while it is still initializing,
     * Java hands it a field that is still null.
     */
    private static final CarrinhoComprasGateway CARRINHO_COMPRAS_GATEWAY = new CarrinhoComprasObsanoGateway(
            CARRINHO_OBSANO_REPOSITORY,
            CARRINHO_ITEM_OBSANO_REPOSITORY,
            TabelaUseCaseConfig.GATEWAY_REGISTRO,
            NovoPedidoUseCaseConfig.PRODUTO_GATEWAY,
            NovoPedidoUseCaseConfig.UNIDADE_GATEWAY,
            FormularioUseCaseConfig.GATEWAY,
            FormularioUseCaseConfig.REGISTRO_CAMPO_GATEWAY
    );

    private CarrinhoUseCaseConfig() {

    }

    /**
     * Create and load take the same six gateways in the same order, so any difference in behaviour
     * lies in the use-case classes themselves.
     */
    public static final CreateCarrinhoUseCase createCarrinhoUseCase() {
        return new DefaultCreateCarrinhoUseCase(
                FORMULARIO_OBSANO_GATEWAY,
                FORMULARIO_CAMPO_OBSANO_GATEWAY,
                FORMULARIO_REGISTRO_OBSANO_GATEWAY,
                FORMULARIO_REGISTRO_CAMPO_CODE_GATEWAY,
                FORMULARIO_AUTOMACAO_GATEWAY,
                CARRINHO_OBSANO_GATEWAY
        );
    }

    public static final LoadCarrinhoUseCase loadCarrinhoUseCase() {
        return new DefaultLoadCarrinhoUseCase(
                FORMULARIO_OBSANO_GATEWAY,
                FORMULARIO_CAMPO_OBSANO_GATEWAY,
                FORMULARIO_REGISTRO_OBSANO_GATEWAY,
                FORMULARIO_REGISTRO_CAMPO_CODE_GATEWAY,
                FORMULARIO_AUTOMACAO_GATEWAY,
                CARRINHO_OBSANO_GATEWAY
        );
    }

    /**
     * Get and update-by-event share the same two gateways; a new use case is built on each call.
     */
    public static final GetCarrinhoUseCase getCarrinhoUseCase() {
        return new DefaultGetCarrinhoUseCase(
                CARRINHO_COMPRAS_GATEWAY,
                NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY
        );
    }

    public static UpdateCarrinhoUseCaseByEvento getUpdateCarrinhoUseCaseByEvento() {
        return new DefaultUpdateCarrinhoUseCaseByEvento(
                CARRINHO_COMPRAS_GATEWAY,
                NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY
        );
    }
}
