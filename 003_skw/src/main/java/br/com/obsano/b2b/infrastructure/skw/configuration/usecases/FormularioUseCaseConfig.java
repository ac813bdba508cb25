/*
 * Builds the form-related use cases from one set of repository and gateway objects held in static
 * fields. Repositories come from ObsanoRepositoryConfig, gateways wrap them, and each public
 * factory method hands a chosen subset of those gateways to a new Default use case. Several
 * gateways receive the same repository instances; the form field repository above all goes into
 * six of them. Three factories also read TabelaUseCaseConfig.GATEWAY_REGISTRO, so using them ties
 * this class to that class's own static setup.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.formulario.campo.retrieve.get.DefaultGetCampoFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.get.GetCampoFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.DefaultListFormularioCampoOpcaoByFormularioCampoIdPublicoUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.DefaultListFormularioCampoOpcaoByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.DefaultListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoOpcaoByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.pagina.retrieve.get.DefaultGetPaginaFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.pagina.retrieve.get.GetPaginaFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.publico.retrive.get.DefaultGetFormularioPublicoByChaveUseCase;
import br.com.obsano.b2b.application.formulario.publico.retrive.get.GetFormularioPublicoByChaveUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCarrinhoUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.DefaultCreateFormularioRegistroCarrinhoUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.DefaultCreateFormularioRegistroPublicoUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.DefaultCreateFormularioRegistroUseCase;
import br.com.obsano.b2b.application.formulario.registro.retrieve.add.AddRegistroFormularioUseCase;
import br.com.obsano.b2b.application.formulario.registro.retrieve.add.DefaultAddRegistroFormularioUseCase;
import br.com.obsano.b2b.application.formulario.registro.retrieve.list.DefaultListRegistroFormularioByFormularioIdUseCase;
import br.com.obsano.b2b.application.formulario.registro.retrieve.list.ListRegistroFormularioByFormularioIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.DefaultGetFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.DefaultGetFormularioCampoEnderecoBuscaCepUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.DefaultGetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.DefaultGetFormularioWithPaginasAndCamposUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioCampoEnderecoBuscaCepUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioWithPaginasAndCamposUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.list.DefaultListCampoFormularioByFormularioIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.list.ListCampoFormularioByFormularioIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.save.DefaultSaveFormularioCampoEnderecoUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.save.SaveFormularioCampoEnderecoUseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.TabelaGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoCodeTXGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.dependencia.FormularioCampoDependenciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;

/**
 * Wires the form use cases. All repositories and gateways are created once, in the static block,
 * when the class is first initialized. Each factory method then returns a new use case object
 * built around those shared gateway instances. If any ObsanoRepositoryConfig lookup throws, the
 * whole class fails to initialize, and every later call to any method here fails as well.
 */
public class FormularioUseCaseConfig {

    /**
     * The repository fields are assigned exactly once, in the static block, and being static final
     * they keep those instances for the life of the class.
     */
    private static final FormularioObsanoRepository FORMULARIO_REPOSITORY;
    private static final FormularioCampoObsanoRepository FORMULARIO_CAMPO_REPOSITORY;
    private static final FormularioPaginaObsanoRepository PAGINA_REPOSITORY;
    private static final FormularioRegistroObsanoRepository REGISTRO_REPOSITORY;
    private static final FormularioRegistroCampoObsanoRepository REGISTRO_CAMPO_REPOSITORY;
    private final static FormularioCampoDependenciaCodeRepository CAMPO_DEPENDENCIA_REPOSITORY;
    private final static FormularioCondicionalObsanoRepository CONDICIONAL_REPOSITORY;
    private final static FormularioCondicionalAcaoObsanoRepository CONDICIONAL_ACAO_REPOSITORY;
    private static final TabelaObsanoRepository TABELA_OBSANO_REPOSITORY;
    private static final TabelaCampoObsanoRepository TABELA_CAMPO_OBSANO_REPOSITORY;
    private static final TabelaStatusObsanoRepository TABELA_STATUS_OBSANO_REPOSITORY;
    private static final TabelaCampoOpcaoCodeRepository TABELA_CAMPO_OPCAO_CODE_REPOSITORY;
    private static final TabelaAcaoObsanoRepository TABELA_ACAO_OBSANO_REPOSITORY;
    /**
     * These two repositories are fetched in the static block but are not handed to any gateway or
     * use case built in this class.
     */
    private static final TabelaRegistroObsanoRepository TABELA_REGISTRO_OBSANO_REPOSITORY;
    private static final TabelaOrdenacaoObsanoRepository TABELA_ORDENACAO_OBSANO_REPOSITORY;
    private static final FormularioAutomacaoObsanoRepository AUTOMACAO_REPOSITORY;
    private static final FormularioAutomacaoCampoObsanoRepository AUTOMACAO_CAMPO_REPOSITORY;
    /**
     * The gateway fields are protected, so subclasses and other classes in this package can reach
     * the same instances the factories here pass to their use cases.
     */
    protected static final FormularioGateway GATEWAY;
    protected static final FormularioPaginaGateway PAGINA_GATEWAY;
    protected static final FormularioCampoGateway CAMPO_GATEWAY;
    /**
     * A second form field gateway of a different implementing class, built on the same
     * FORMULARIO_CAMPO_REPOSITORY as CAMPO_GATEWAY. The private and public registro create
     * factories take this one, and the carrinho create factory takes CAMPO_GATEWAY instead.
     */
    protected static final FormularioCampoGateway CAMPO_TX_GATEWAY;
    protected static final FormularioRegistroGateway REGISTRO_GATEWAY;
    protected static final FormularioRegistroCampoGateway REGISTRO_CAMPO_GATEWAY;
    /**
     * Unlike most gateway fields here, these two are typed as concrete classes rather than domain
     * interfaces, so anything reading them is bound to those implementations.
     */
    protected static final FormularioCondicionalObsanoGateway CONDICIONAL_GATEWAY;
    protected static final FormularioCondicionalAcaoObsanoGateway CONDICIONAL_ACAO_GATEWAY;
    protected static final TabelaGateway TABELA_GATEWAY;
    protected static final FormularioAutomacaoGateway AUTOMACAO_GATEWAY;
    /**
     * Both repositories feed gateways built below. INSTANCIA_REPOSITORY is shared by
     * TABELA_GATEWAY and AUTOMACAO_GATEWAY.
     */
    private final static InstanciaCodeRepository INSTANCIA_REPOSITORY;
    private final static CampoObsanoRepository CAMPO_REPOSITORY;

    static {
        // All repositories are fetched before any gateway is built. The gateway constructions read
        // these fields, and Java rejects reading a blank static final field before it is
        // definitely assigned, so moving a gateway line above the repository it uses will not
        // compile.
        FORMULARIO_REPOSITORY = ObsanoRepositoryConfig.getFormularioRepository();
        FORMULARIO_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getFormularioCampoRepository();
        PAGINA_REPOSITORY = ObsanoRepositoryConfig.getFormularioPaginaRepository();
        REGISTRO_REPOSITORY = ObsanoRepositoryConfig.getRegistroFormularioRepository();
        REGISTRO_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getFormularioRegistroCampoRepository();
        CAMPO_DEPENDENCIA_REPOSITORY = ObsanoRepositoryConfig.getFormularioCampoDependenciaRepository();
        CONDICIONAL_REPOSITORY = ObsanoRepositoryConfig.getFormularioCondicionalRepository();
        CONDICIONAL_ACAO_REPOSITORY = ObsanoRepositoryConfig.getFormularioCondicionalAcaoRepository();
        TABELA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRepository();
        TABELA_CAMPO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCampoTabelaRepository();
        TABELA_STATUS_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getStatusTabelaRepository();
        TABELA_CAMPO_OPCAO_CODE_REPOSITORY = ObsanoRepositoryConfig.getOpcaoCampoTabelaRepository();
        TABELA_ACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getAcaoTabelaRepository();
        TABELA_REGISTRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRegistroRepository();
        TABELA_ORDENACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getOrdenacaoTabelaRepository();
        AUTOMACAO_REPOSITORY = ObsanoRepositoryConfig.getFormularioAutomacaoObsanoRepository();
        AUTOMACAO_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getFormularioAutomacaoCampoObsanoRepository();
        INSTANCIA_REPOSITORY = ObsanoRepositoryConfig.getMapeamentoInstanciaRepository();
        // CAMPO_REPOSITORY is passed only to AUTOMACAO_GATEWAY.
        CAMPO_REPOSITORY = ObsanoRepositoryConfig.geCampoObsanoRepository();
        // The general form gateway is given the form, field, page, record and record-field
        // repositories, in that argument order. Most factory methods below pass it to their use
        // cases.
        GATEWAY = new FormularioObsanoGateway(FORMULARIO_REPOSITORY, FORMULARIO_CAMPO_REPOSITORY, PAGINA_REPOSITORY,
                REGISTRO_REPOSITORY, REGISTRO_CAMPO_REPOSITORY);
        // The page gateway wraps PAGINA_REPOSITORY, the same instance handed to GATEWAY above, so
        // both read through one repository object.
        PAGINA_GATEWAY = new FormularioPaginaCodeGateway(PAGINA_REPOSITORY);
        // FORMULARIO_CAMPO_REPOSITORY goes into GATEWAY, CAMPO_GATEWAY, CAMPO_TX_GATEWAY,
        // REGISTRO_GATEWAY, REGISTRO_CAMPO_GATEWAY and AUTOMACAO_GATEWAY, so all six work with one
        // instance.
        CAMPO_GATEWAY = new FormularioCampoObsanoGateway(FORMULARIO_CAMPO_REPOSITORY);
        CAMPO_TX_GATEWAY = new FormularioCampoCodeTXGateway(FORMULARIO_CAMPO_REPOSITORY);
        // The field repository comes first and the record repository second;
        // REGISTRO_CAMPO_GATEWAY below takes its field repository in the second position instead.
        REGISTRO_GATEWAY = new FormularioRegistroObsanoGateway(FORMULARIO_CAMPO_REPOSITORY, REGISTRO_REPOSITORY);
        REGISTRO_CAMPO_GATEWAY = new FormularioRegistroCampoCodeGateway(REGISTRO_CAMPO_REPOSITORY,
                FORMULARIO_CAMPO_REPOSITORY);
        // The two conditional gateways each wrap a single repository and are used by just one
        // factory, getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase.
        CONDICIONAL_GATEWAY = new FormularioCondicionalObsanoGateway(CONDICIONAL_REPOSITORY);
        CONDICIONAL_ACAO_GATEWAY = new FormularioCondicionalAcaoObsanoGateway(CONDICIONAL_ACAO_REPOSITORY);
        // The table gateway combines five table repositories with INSTANCIA_REPOSITORY. It is
        // distinct from TabelaUseCaseConfig.GATEWAY_REGISTRO, which some factories here also use.
        TABELA_GATEWAY = new TabelaObsanoGateway(TABELA_OBSANO_REPOSITORY, TABELA_CAMPO_OBSANO_REPOSITORY,
                TABELA_STATUS_OBSANO_REPOSITORY, TABELA_CAMPO_OPCAO_CODE_REPOSITORY, TABELA_ACAO_OBSANO_REPOSITORY,
                INSTANCIA_REPOSITORY);
        // The automation gateway takes seven repositories. Its record and record-field
        // repositories are the same instances held by GATEWAY, REGISTRO_GATEWAY and
        // REGISTRO_CAMPO_GATEWAY.
        AUTOMACAO_GATEWAY = new FormularioAutomacaoObsanoGateway(AUTOMACAO_REPOSITORY, AUTOMACAO_CAMPO_REPOSITORY,
                REGISTRO_REPOSITORY, REGISTRO_CAMPO_REPOSITORY, INSTANCIA_REPOSITORY, CAMPO_REPOSITORY,
                FORMULARIO_CAMPO_REPOSITORY);
    }

    /**
     * Each call returns a new use case, but all of them share GATEWAY, so creating many use cases
     * builds no further gateways or repositories.
     */
    public static GetFormularioByIdUseCase getFormularioByIdUseCase() {
        return new DefaultGetFormularioByIdUseCase(GATEWAY);
    }

    /**
     * Reading TabelaUseCaseConfig.GATEWAY_REGISTRO makes the JVM initialize TabelaUseCaseConfig on
     * the first such read if it is not already initialized. An exception thrown during that
     * class's static setup therefore surfaces from this call.
     */
    public static ListFormularioCampoOpcaoByFormularioCampoIdUseCase listFormularioCampoOpcaoByFormularioCampoIdUseCase() {
        return new DefaultListFormularioCampoOpcaoByFormularioCampoIdUseCase(CAMPO_GATEWAY,
                TabelaUseCaseConfig.GATEWAY_REGISTRO, GATEWAY);
    }

    /**
     * Gets table data through two gateways: TABELA_GATEWAY, built in this class, and the record
     * gateway owned by TabelaUseCaseConfig. The form gateway comes first and the field gateway
     * second.
     */
    public static ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase() {
        return new DefaultListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase(GATEWAY, CAMPO_GATEWAY,
                TABELA_GATEWAY, TabelaUseCaseConfig.GATEWAY_REGISTRO);
    }


    /**
     * Returns the same interface type as listFormularioCampoOpcaoByFormularioCampoIdUseCase and
     * passes identical arguments, but builds the Publico implementation. Callers choose between
     * the two behaviours only by which factory they call.
     */
    public static ListFormularioCampoOpcaoByFormularioCampoIdUseCase listFormularioCampoOpcaoByFormularioCampoPublicoIdUseCase() {
        return new DefaultListFormularioCampoOpcaoByFormularioCampoIdPublicoUseCase(CAMPO_GATEWAY,
                TabelaUseCaseConfig.GATEWAY_REGISTRO, GATEWAY);
    }

    /**
     * Combines the record, TX field, automation and record-field gateways, so one create use case
     * can reach the record, its field values and the form's automations.
     */
    public static CreateFormularioRegistroUseCase createFormularioRegistroUseCase() {
        return new DefaultCreateFormularioRegistroUseCase(REGISTRO_GATEWAY, CAMPO_TX_GATEWAY, AUTOMACAO_GATEWAY,
                REGISTRO_CAMPO_GATEWAY);
    }

    /**
     * The public variant passes GATEWAY as an extra first argument ahead of the same four
     * gateways, in the same order, that createFormularioRegistroUseCase uses.
     */
    public static CreateFormularioRegistroUseCase createFormularioRegistroPublicoUseCase() {
        return new DefaultCreateFormularioRegistroPublicoUseCase(GATEWAY, REGISTRO_GATEWAY, CAMPO_TX_GATEWAY,
                AUTOMACAO_GATEWAY, REGISTRO_CAMPO_GATEWAY);
    }

    /**
     * Receives the form, page and field gateways, matching the three parts named in the use case:
     * the form, its pages and its fields.
     */
    public static GetFormularioWithPaginasAndCamposUseCase getFormularioWithPaginasAndCamposUseCase() {
        return new DefaultGetFormularioWithPaginasAndCamposUseCase(GATEWAY, PAGINA_GATEWAY, CAMPO_GATEWAY);
    }

    /**
     * Page lookups need only the page gateway.
     */
    public static GetPaginaFormularioByIdUseCase getPaginaFormularioByIdUseCase() {
        return new DefaultGetPaginaFormularioByIdUseCase(PAGINA_GATEWAY);
    }

    /**
     * The two field use cases below each wrap only CAMPO_GATEWAY.
     */
    public static GetCampoFormularioByIdUseCase getCampoFormularioByIdUseCase() {
        return new DefaultGetCampoFormularioByIdUseCase(CAMPO_GATEWAY);
    }

    public static ListCampoFormularioByFormularioIdUseCase listCampoFormularioByFormularioIdUseCase() {
        return new DefaultListCampoFormularioByFormularioIdUseCase(CAMPO_GATEWAY);
    }

    /**
     * The record list and record add use cases each wrap only REGISTRO_GATEWAY.
     */
    public static ListRegistroFormularioByFormularioIdUseCase listRegistroFormularioByFormularioIdUseCase() {
        return new DefaultListRegistroFormularioByFormularioIdUseCase(REGISTRO_GATEWAY);
    }

    public static AddRegistroFormularioUseCase addRegistroFormularioUseCase() {
        return new DefaultAddRegistroFormularioUseCase(REGISTRO_GATEWAY);
    }

    /**
     * Looks up the public form through the same general GATEWAY as the lookup by id.
     */
    public static GetFormularioPublicoByChaveUseCase getFormularioPublicoByChaveUseCase() {
        return new DefaultGetFormularioPublicoByChaveUseCase(GATEWAY);
    }

    /**
     * The only factory that passes on the two conditional gateways, handing over the condition
     * gateway first and the action gateway second.
     */
    public static GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase() {
        return new DefaultGetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase(CONDICIONAL_GATEWAY,
                CONDICIONAL_ACAO_GATEWAY);
    }
    /**
     * The CEP lookup and the address save both go through CAMPO_GATEWAY and not CAMPO_TX_GATEWAY.
     */
    public static GetFormularioCampoEnderecoBuscaCepUseCase getFormularioCampoEnderecoBuscaCepUseCase() {
        return new DefaultGetFormularioCampoEnderecoBuscaCepUseCase(CAMPO_GATEWAY);
    }
    public static SaveFormularioCampoEnderecoUseCase saveFormularioCampoEnderecoUseCase() {
        return new DefaultSaveFormularioCampoEnderecoUseCase(CAMPO_GATEWAY);
    }

    /**
     * Uses the same argument order as createFormularioRegistroUseCase but passes CAMPO_GATEWAY
     * where that factory passes CAMPO_TX_GATEWAY; the record, automation and record-field gateways
     * are the same shared instances.
     */
    public static CreateFormularioRegistroCarrinhoUseCase createFormularioRegistroCarrinhoUseCase() {
        return new DefaultCreateFormularioRegistroCarrinhoUseCase(REGISTRO_GATEWAY, CAMPO_GATEWAY, AUTOMACAO_GATEWAY,
                REGISTRO_CAMPO_GATEWAY);
    }

}
