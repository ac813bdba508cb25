/*
 * Wires the table-related use cases by hand, with no container: at class initialization it fetches
 * each repository once from ObsanoRepositoryConfig, builds one instance of each table gateway from
 * them, and keeps all of them in static finals. The public factory methods then build a new use
 * case on every call, around those shared gateways. Several gateways receive the same repository
 * instances, and GATEWAY_REGISTRO also pulls in FormularioUseCaseConfig.GATEWAY and
 * GATEWAY_HISTORICO. Because static fields initialize in the order they are written, a gateway
 * must be declared below everything it is built from.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.tabela.acoes.retrive.execute.DefaultExecuteAcaoTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.acoes.retrive.execute.ExecuteTabelaAcaoByIdUseCase;
import br.com.obsano.b2b.application.tabela.campo.retrieve.config.DefaultCamposTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.campo.retrieve.config.GetCampoTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.historico.DefaultGetTabelaHistoricoBuscaUseCase;
import br.com.obsano.b2b.application.tabela.historico.GetTabelaHistoricoBuscaUseCase;
import br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get.DefaultGetDadosDetalheTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get.GetDadosDetalheTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.DefaultDadosTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.DefaultDadosTabelaPaginadoByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.DefaultRegistroTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetDadosTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetDadosTabelaPaginadoByIdUseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetRegistroTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.relatorio.retrive.print.DefaultImpressaoRelatorioByContextoUseCase;
import br.com.obsano.b2b.application.tabela.relatorio.retrive.print.ImpressaoRelatorioByContextoUseCase;
import br.com.obsano.b2b.application.tabela.retrieve.config.DefaultTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.retrieve.config.GetTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.status.retrive.config.DefaultStatusTabelaByIdUseCase;
import br.com.obsano.b2b.application.tabela.status.retrive.config.GetStatusTabelaByIdUseCase;
import br.com.obsano.b2b.domain.portal.tabela.TabelaGateway;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoGateway;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoGateway;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacaoGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioGateway;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoObsanoRepositoy;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioZydoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;

public class TabelaUseCaseConfig {

    /**
     * Each repository is fetched once, when the class is first initialized, and that same instance
     * is handed to every gateway below that needs it. For example, CAMPO_TABELA_REPOSITORY goes
     * into GATEWAY, GATEWAY_CAMPO and GATEWAY_REGISTRO.
     */
    private static final TabelaObsanoRepository TABELA_REPOSITORY = ObsanoRepositoryConfig.getTabelaRepository();
    private static final TabelaCampoObsanoRepository CAMPO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getCampoTabelaRepository();
    private static final TabelaStatusObsanoRepository STATUS_TABELA_REPOSITORY = ObsanoRepositoryConfig.getStatusTabelaRepository();
    private static final TabelaCampoOpcaoCodeRepository OPCAO_CAMPO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getOpcaoCampoTabelaRepository();
    private static final TabelaRegistroObsanoRepository REGISTRO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getTabelaRegistroRepository();
    private static final TabelaAcaoObsanoRepository ACAO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getAcaoTabelaRepository();
    private static final TabelaOrdenacaoObsanoRepository ORDENACAO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getOrdenacaoTabelaRepository();
    private static final InstanciaCodeRepository MAPEAMENTO_INSTANCIA_REPOSITORY = ObsanoRepositoryConfig.getMapeamentoInstanciaRepository();
    private static final TabelaRelatorioZydoRepository RELATORIO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getTabelaRelatorioZydoRepository();
    private static final TabelaHistoricoObsanoRepositoy HISTORICO_OBSANO_REPOSITOY = ObsanoRepositoryConfig.getTabelaHistoricoObsanoRepositoy();

    /**
     * Built from six of the repositories above. In this class only getTabelaByIdUseCase consumes
     * it.
     */
    protected static final TabelaGateway GATEWAY = new TabelaObsanoGateway(
        TABELA_REPOSITORY,
        CAMPO_TABELA_REPOSITORY,
        STATUS_TABELA_REPOSITORY,
        OPCAO_CAMPO_TABELA_REPOSITORY,
        ACAO_TABELA_REPOSITORY,
        MAPEAMENTO_INSTANCIA_REPOSITORY
    );
    /**
     * Keep this declaration above GATEWAY_REGISTRO. Static finals are assigned in textual order,
     * so if it were moved below, GATEWAY_REGISTRO would receive null here. The history search use
     * case gets this same instance.
     */
    protected static final TabelaHistoricoGateway GATEWAY_HISTORICO = new TabelaHistoricoObsanoGateway(
        HISTORICO_OBSANO_REPOSITOY
    );
    protected static final TabelaCampoGateway GATEWAY_CAMPO = new TabelaCampoCodeGateway(CAMPO_TABELA_REPOSITORY);
    protected static final TabelaStatusGateway GATEWAY_STATUS = new TabelaStatusCodeGateway(STATUS_TABELA_REPOSITORY);
    /**
     * Public, unlike the other gateways here, so code outside this package can reach it. Reading
     * FormularioUseCaseConfig.GATEWAY makes the JVM initialize that class first if it has not been
     * initialized yet. Four factories below share this one instance: the plain data, paginated
     * data, single record and detail use cases.
     */
    public static final TabelaRegistroGateway GATEWAY_REGISTRO = new TabelaRegistroObsanoGateway(
        TABELA_REPOSITORY,
        CAMPO_TABELA_REPOSITORY,
        STATUS_TABELA_REPOSITORY,
        OPCAO_CAMPO_TABELA_REPOSITORY,
        REGISTRO_TABELA_REPOSITORY,
        ORDENACAO_TABELA_REPOSITORY,
        FormularioUseCaseConfig.GATEWAY,
        GATEWAY_HISTORICO
    );
    /**
     * Receives the same ORDENACAO_TABELA_REPOSITORY instance that is also passed into
     * GATEWAY_REGISTRO above.
     */
    protected static final TabelaOrdenacaoGateway GATEWAY_ORDENACAO = new TabelaOrdenacaoObsanoGateway(ORDENACAO_TABELA_REPOSITORY);
    protected static final TabelaAcaoGateway GATEWAY_ACAO = new TabelaAcaoObsanoGateway(ACAO_TABELA_REPOSITORY);
    /**
     * Shared by getTabelaByIdUseCase and getImpressaoRelatorioByContextoUseCase, which therefore
     * use one report gateway between them.
     */
    protected static final TabelaRelatorioGateway GATEWAY_RELATORIO = new TabelaRelatorioObsanoGateway(RELATORIO_TABELA_REPOSITORY);

    /**
     * Each factory here returns a fresh use case object on every call, but the gateways inside are
     * the static singletons. Any state a gateway keeps is therefore shared by all callers and
     * threads. This use case is the only one that combines three gateways: table, action and
     * report.
     */
    public static GetTabelaByIdUseCase getTabelaByIdUseCase() {
        return new DefaultTabelaByIdUseCase(GATEWAY, GATEWAY_ACAO, GATEWAY_RELATORIO);
    }

    /**
     * Uses GATEWAY_REGISTRO, the same instance the paginated variant below uses.
     */
    public static GetDadosTabelaByIdUseCase getDadosTabelaByIdUseCase() {
        return new DefaultDadosTabelaByIdUseCase(GATEWAY_REGISTRO);
    }

    /**
     * The method name is used as it stands by callers, so renaming it means updating every call
     * site.
     */
    public static GetDadosTabelaPaginadoByIdUseCase getDadosTabelaPaginaoByIdUseCase() {
        return new DefaultDadosTabelaPaginadoByIdUseCase(GATEWAY_REGISTRO);
    }

    /**
     * Uses GATEWAY_CAMPO, which wraps only the field repository, although that repository instance
     * is also shared with GATEWAY and GATEWAY_REGISTRO.
     */
    public static GetCampoTabelaByIdUseCase getCampoTabelaByIdUseCase() {
        return new DefaultCamposTabelaByIdUseCase(GATEWAY_CAMPO);
    }

    public static GetStatusTabelaByIdUseCase getStatusTabelaByIdUseCase() {
        return new DefaultStatusTabelaByIdUseCase(GATEWAY_STATUS);
    }

    /**
     * Another consumer of the shared GATEWAY_REGISTRO.
     */
    public static GetRegistroTabelaByIdUseCase getGetRegistroByIdUseCase() {
        return new DefaultRegistroTabelaByIdUseCase(GATEWAY_REGISTRO);
    }

    /**
     * Executes actions through GATEWAY_ACAO, the same instance that getTabelaByIdUseCase receives.
     */
    public static ExecuteTabelaAcaoByIdUseCase getExecuteTabelaAcaoByIdUseCase() {
        return new DefaultExecuteAcaoTabelaByIdUseCase(GATEWAY_ACAO);
    }

    public static GetDadosDetalheTabelaByIdUseCase getDadosDetalheTabelaByIdUseCase() {
        return new DefaultGetDadosDetalheTabelaByIdUseCase(GATEWAY_REGISTRO);
    }

    /**
     * Reuses GATEWAY_RELATORIO rather than building a new report gateway.
     */
    public static ImpressaoRelatorioByContextoUseCase getImpressaoRelatorioByContextoUseCase() {
        return new DefaultImpressaoRelatorioByContextoUseCase(GATEWAY_RELATORIO);
    }

    /**
     * Reads history through GATEWAY_HISTORICO, the same instance GATEWAY_REGISTRO was built with.
     */
    public static GetTabelaHistoricoBuscaUseCase getTabelaHistoricoBuscaUseCase() {
        return new DefaultGetTabelaHistoricoBuscaUseCase(GATEWAY_HISTORICO);
    }
}
