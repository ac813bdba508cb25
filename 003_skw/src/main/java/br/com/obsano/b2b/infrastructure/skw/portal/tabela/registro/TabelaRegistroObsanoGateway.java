/*
 * Reads the records of a configured portal table. Each query method loads the table configuration
 * by ID, stops if the table is inactive, then gathers its fields, statuses, orderings, the
 * optional filter form's fields and, for the listing methods, the default ordering. These go into
 * a TabelaContextoObsano, which is turned into a TabelaFinderParam, run through findAllPaginado on
 * the record repository and mapped to domain records by TabelaRegistroResultSetBuilder. The
 * listing methods also read the total count and may save a history entry with the elapsed time.
 * Any failure comes out as a RuntimeException carrying only the message text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro;

import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoGateway;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacaoID;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.TabelaRegistroResultSetBuilder;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sql.model.ResultSql;
import br.com.obsano.b2b.infrastructure.skw.sql.model.TabelaFinderParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Every repository and gateway is supplied through the constructor and never replaced afterwards,
 * so one instance can be reused for many queries.
 */
public class TabelaRegistroObsanoGateway implements TabelaRegistroGateway {

    private final TabelaObsanoRepository tabelaRepository;
    private final TabelaCampoObsanoRepository campoTabelaCodeRepository;
    private final TabelaStatusObsanoRepository statusTabelaCodeRepository;
    private final TabelaCampoOpcaoCodeRepository opcaoCampoTabelaJapeRepository;
    private final TabelaRegistroObsanoRepository registroTabelaCodeRepository;
    private final TabelaOrdenacaoObsanoRepository ordenacaoTabelaCodeRepository;

    private final FormularioGateway formularioGateway;

    private final TabelaHistoricoGateway tabelaHistoricoGateway;

    public TabelaRegistroObsanoGateway(final TabelaObsanoRepository tabelaRepository,
                                        final TabelaCampoObsanoRepository campoTabelaCodeRepository,
                                        final TabelaStatusObsanoRepository statusTabelaCodeRepository,
                                        final TabelaCampoOpcaoCodeRepository opcaoCampoTabelaCodeRepository,
                                        final TabelaRegistroObsanoRepository registroTabelaCodeRepository,
                                        final TabelaOrdenacaoObsanoRepository ordenacaoTabelaCodeRepository,
                                        final FormularioGateway formularioGateway,
                                      final TabelaHistoricoGateway tabelaHistoricoGateway) {
        this.tabelaRepository = tabelaRepository;
        this.tabelaHistoricoGateway = tabelaHistoricoGateway;
        // postLoad(true) is called on the injected table repository once, at construction, before
        // any of the query methods can use it.
        this.tabelaRepository.postLoad(true);
        this.campoTabelaCodeRepository = campoTabelaCodeRepository;
        this.statusTabelaCodeRepository = statusTabelaCodeRepository;
        this.opcaoCampoTabelaJapeRepository = opcaoCampoTabelaCodeRepository;
        this.registroTabelaCodeRepository = registroTabelaCodeRepository;
        this.ordenacaoTabelaCodeRepository = ordenacaoTabelaCodeRepository;
        this.formularioGateway = formularioGateway;
    }

    /**
     * Lists the records without paging: no page or size is put on the context, and the result
     * reports page 0 and size 0 together with the real total.
     */
    @Override
    public TabelaDados findAll(final TabelaContexto tabelaContexto) {
        try {
            long tempoInicial = System.currentTimeMillis();
            final TabelaSkwID tabelaSkwID = TabelaSkwID.from(tabelaContexto.getId());

            // Nothing here checks for a missing configuration; its fields are read directly right
            // after this call.
            final TabelaSkwEntity configuracao = tabelaRepository.findById(tabelaSkwID);

            final BigDecimal codPortal = tabelaSkwID.getCodPortal();
            final BigDecimal codTabela = tabelaSkwID.getCodTabela();

            // An inactive table is rejected before any other query, and the message below is what
            // the caller finally sees in the RuntimeException.
            if (CheckboxType.NAO.equals(configuracao.getAtivo().getType())) {
                throw new Exception("Ative a tabela para realizar a listagem dos registros!");
            }

            final List<TabelaCampoSkwEntity> campos = configuracao.getCampos().getList();
            final List<TabelaStatusSkwEntity> status = configuracao.getStatus().getList();
            // Here the orderings are fetched from the ordering repository by portal and table
            // code, whereas findAllPaginado takes them from configuracao.getOrdenacoes().
            final List<TabelaOrdenacaoSkwEntity> ordenacoes = ordenacaoTabelaCodeRepository.findByCriteria("CODCGP = ? AND CODCTL = ?  ", new Object[] {codPortal, codTabela});

            // Stays null when the table has no filter form; otherwise the form is looked up by the
            // context's portal ID and the filter form ID turned into a string.
            Set<FormularioCampo> camposFiltro = null;
            if (configuracao.getFormularioFiltroID() != null){
                final Formulario filtro = formularioGateway.findByID(FormularioID.from(tabelaContexto.getId().getPortalID(), configuracao.getFormularioFiltroID().toString()));
                camposFiltro = filtro.getCampos();
            }

            TabelaOrdenacaoSkwEntity ordenacaoPadraoSkw = null;
            // The stored default ordering code is turned into a string, for example 5 becomes "5",
            // and combined with the table ID to locate the ordering entity; without a code, null
            // is passed on.
            if (configuracao.getCodOrdenacaoPadrao() != null) {
                final TabelaOrdenacaoID tabelaOrdenacaoID = TabelaOrdenacaoID.from(tabelaContexto.getId(), String.valueOf(configuracao.getCodOrdenacaoPadrao()));
                final TabelaOrdenacaoSkwID ordenacaoSkwID = TabelaOrdenacaoSkwID.from(tabelaOrdenacaoID);
                ordenacaoPadraoSkw = ordenacaoTabelaCodeRepository.findById(ordenacaoSkwID);
            }

            final TabelaContextoObsano tabelaContextoObsano = TabelaContextoObsano
                    .builder(tabelaContexto, configuracao)
                    .setCampos(campos)
                    .setStatus(status)
                    .setOrdenacoes(ordenacoes)
                    .setConfiguracaoFiltros(camposFiltro)
                    .setOrdenacaoPadrao(ordenacaoPadraoSkw)
                    .build();

            TabelaFinderParam tabelaFinderParam = null;
            // Building the finder can fail on its own; its exception is printed and rethrown as a
            // plain Exception with only its message, which the outer catch then wraps again.
            try {
                tabelaFinderParam = TabelaFinderParam.build(tabelaContextoObsano);
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(e.getMessage());
            }

            // The same paginated repository query serves all three methods; the context, with or
            // without page and size, decides what it returns.
            List<ResultSql> resultSet = registroTabelaCodeRepository.findAllPaginado(tabelaFinderParam);

            final TabelaRegistroResultSetBuilder registroTabelaBuildHelper = new TabelaRegistroResultSetBuilder(configuracao, campos, status);
            final List<TabelaRegistro> registros = registroTabelaBuildHelper.build(resultSet);

            // The total is read from the TOTAL column of the first row, so every row is expected
            // to carry it; for instance three rows with TOTAL 42 give 42, while an empty result
            // gives zero.
            final BigDecimal total = resultSet.size() == 0 ? BigDecimal.ZERO : resultSet.get(0).getBigDecimal("TOTAL");

            long tempoFinal = System.currentTimeMillis();
            // The elapsed time covers configuration loading, the query and the mapping; a start at
            // 1000 ms and an end at 1250 ms record 250.
            long tempoTotal = tempoFinal - tempoInicial;
            // History is saved only when the table's SalvarHistorico flag is set, and it happens
            // before returning, so a failure here also turns into a RuntimeException.
            if (configuracao.getSalvarHistorico().asBoolean()) {
                tabelaHistoricoGateway.salvar(tabelaContexto, total, BigDecimal.valueOf(tempoTotal));
            }

            return TabelaDados.from(tabelaContexto.getId().getId(), 0, 0, total, registros);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }


    }

    /**
     * Same flow as findAll, but page and size go into the context and are echoed in the result,
     * and the orderings come from the loaded configuration.
     */
    @Override
    public TabelaDados findAllPaginado(final TabelaContexto tabelaContexto, final int page, final int size) {

        try {
            long tempoInicial = System.currentTimeMillis();
            final TabelaSkwID tabelaSkwID = TabelaSkwID.from(tabelaContexto.getId());

            final TabelaSkwEntity configuracao = tabelaRepository.findById(tabelaSkwID);

            final BigDecimal codPortal = tabelaSkwID.getCodPortal();
            final BigDecimal codTabela = tabelaSkwID.getCodTabela();

            if (CheckboxType.NAO.equals(configuracao.getAtivo().getType())) {
                throw new Exception("Ative a tabela para realizar a listagem dos registros!");
            }

            final List<TabelaCampoSkwEntity> campos = configuracao.getCampos().getList();
            final List<TabelaStatusSkwEntity> status = configuracao.getStatus().getList();
            final List<TabelaOrdenacaoSkwEntity> ordenacoes = configuracao.getOrdenacoes().getList();

            Set<FormularioCampo> camposFiltro = null;
            if (configuracao.getFormularioFiltroID() != null){
                final Formulario filtro = formularioGateway.findByID(FormularioID.from(tabelaContexto.getId().getPortalID(), configuracao.getFormularioFiltroID().toString()));
                camposFiltro = filtro.getCampos();
            }

            TabelaOrdenacaoSkwEntity ordenacaoPadraoSkw = null;
            if (configuracao.getCodOrdenacaoPadrao() != null) {
                final TabelaOrdenacaoID tabelaOrdenacaoID = TabelaOrdenacaoID.from(tabelaContexto.getId(), String.valueOf(configuracao.getCodOrdenacaoPadrao()));
                final TabelaOrdenacaoSkwID ordenacaoSkwID = TabelaOrdenacaoSkwID.from(tabelaOrdenacaoID);
                ordenacaoPadraoSkw = ordenacaoTabelaCodeRepository.findById(ordenacaoSkwID);
            }

            final TabelaContextoObsano tabelaContextoObsano = TabelaContextoObsano
                    .builder(tabelaContexto, configuracao)
                    .setCampos(campos)
                    .setStatus(status)
                    .setOrdenacoes(ordenacoes)
                    .setConfiguracaoFiltros(camposFiltro)
                    .setPage(page)
                    .setSize(size)
                    .setOrdenacaoPadrao(ordenacaoPadraoSkw)
                    .build();

            // Unlike findAll, the finder's exception is not printed here before being rethrown;
            // the outer catch prints only the rewrapped exception.
            TabelaFinderParam tabelaFinderParam = null;
            try {
                tabelaFinderParam = TabelaFinderParam.build(tabelaContextoObsano);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }

            List<ResultSql> resultSet = registroTabelaCodeRepository.findAllPaginado(tabelaFinderParam);

            final TabelaRegistroResultSetBuilder registroTabelaBuildHelper = new TabelaRegistroResultSetBuilder(configuracao, campos, status);
            final List<TabelaRegistro> registros = registroTabelaBuildHelper.build(resultSet);

            final BigDecimal total = resultSet.size() == 0 ? BigDecimal.ZERO : resultSet.get(0).getBigDecimal("TOTAL");

            long tempoFinal = System.currentTimeMillis();
            long tempoTotal = tempoFinal - tempoInicial;
            if (configuracao.getSalvarHistorico().asBoolean()) {
                tabelaHistoricoGateway.salvar(tabelaContexto, total, BigDecimal.valueOf(tempoTotal));
            }

            // The page and size returned are the ones received, not values checked against the
            // total, so a page past the end comes back with an empty record list.
            return TabelaDados.from(tabelaContexto.getId().getId(), page, size, total, registros);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns a single detail built from the query rows, with neither paging nor a default
     * ordering in the context, and with no timing or history saving.
     */
    public TabelaRegistroDetalhe findDetalhe(final TabelaContexto tabelaContexto) {
        try {
            final TabelaSkwID tabelaSkwID = TabelaSkwID.from(tabelaContexto.getId());

            final TabelaSkwEntity configuracao = tabelaRepository.findById(tabelaSkwID);

            final BigDecimal codPortal = tabelaSkwID.getCodPortal();
            final BigDecimal codTabela = tabelaSkwID.getCodTabela();

            if (CheckboxType.NAO.equals(configuracao.getAtivo().getType())) {
                throw new Exception("Ative a tabela para o retorno do detalhe.");
            }

            final List<TabelaCampoSkwEntity> campos = configuracao.getCampos().getList();
            final List<TabelaStatusSkwEntity> status = configuracao.getStatus().getList();
            // Orderings are loaded from the ordering repository by portal and table code, as in
            // findAll.
            final List<TabelaOrdenacaoSkwEntity> ordenacoes = ordenacaoTabelaCodeRepository.findByCriteria("CODCGP = ? AND CODCTL = ?  ", new Object[] {codPortal, codTabela});

            Set<FormularioCampo> camposFiltro = null;
            if (configuracao.getFormularioFiltroID() != null){
                final Formulario filtro = formularioGateway.findByID(FormularioID.from(tabelaContexto.getId().getPortalID(), configuracao.getFormularioFiltroID().toString()));
                camposFiltro = filtro.getCampos();
            }

            final TabelaContextoObsano tabelaContextoObsano = TabelaContextoObsano
                    .builder(tabelaContexto, configuracao)
                    .setCampos(campos)
                    .setStatus(status)
                    .setOrdenacoes(ordenacoes)
                    .setConfiguracaoFiltros(camposFiltro)
                    .build();

            TabelaFinderParam tabelaFinderParam = null;
            try {
                tabelaFinderParam = TabelaFinderParam.build(tabelaContextoObsano);
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(e.getMessage());
            }

            List<ResultSql> resultSet = registroTabelaCodeRepository.findAllPaginado(tabelaFinderParam);

            final TabelaRegistroResultSetBuilder registroTabelaBuildHelper = new TabelaRegistroResultSetBuilder(configuracao, campos, status);

            // The mapping uses buildDetalhe instead of build, and the TOTAL column is not read.
            return registroTabelaBuildHelper.buildDetalhe(resultSet);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }
}
