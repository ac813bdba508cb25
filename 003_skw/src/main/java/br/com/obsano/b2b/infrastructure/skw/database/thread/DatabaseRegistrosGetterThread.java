/*
 * Reads every row of one configured database definition, page by page, either through a Jape
 * dynamic finder over an instance (INSTANCIA type) or through a paginated native SQL script that
 * wraps the stored query (QUERY type). Each row becomes a DatabaseRegistro holding its configured
 * fields, a JSON key built from the key fields, an MD5 of that key and an MD5 of its field values.
 * Each page goes through DatabaseSincronizacaoHelper.removerRegistrosEnviados, and the list it
 * returns is queued on the shared DatabaseRegistrosReporterThread, which sends in the background.
 * A single AtomicInteger, seeded once per run, is handed to the helper for every page.
 */
package br.com.obsano.b2b.infrastructure.skw.database.thread;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;
import br.com.obsano.b2b.domain.database.registro.campo.DatabaseRegistroCampo;
import br.com.obsano.b2b.domain.database.registro.campo.DatabaseRegistroCampoID;
import br.com.obsano.b2b.domain.database.types.DatabaseTipoType;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.helper.DatabaseSincronizacaoHelper;
import br.com.obsano.b2b.infrastructure.skw.database.types.DatabaseTipoSkwType;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwID;
import br.com.obsano.b2b.infrastructure.skw.sql.criteria.utils.CriteriaUtils;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThreadControl;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.DbUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.google.gson.JsonObject;
import com.sankhya.util.Base64Impl;
import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.JdbcUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.IOUtils;

public class DatabaseRegistrosGetterThread extends B2BThread {
	private final DatabaseObsanoRepository databaseObsanoRepository;
	private final InstanciaCodeRepository instanciaCodeRepository;
	private final DatabaseCampoObsanoRepository databaseCampoObsanoRepository;
	private final DatabaseChaveObsanoRepository databaseChaveObsanoRepository;
	private final DatabaseSkwID databaseSkwID;
	private final String urlSincronizacao;

	public DatabaseRegistrosGetterThread(final DatabaseSkwID databaseSkwID, final String urlSincronizacao,
			final DatabaseObsanoRepository databaseObsanoRepository, final InstanciaCodeRepository instanciaCodeRepository,
			final DatabaseCampoObsanoRepository databaseCampoObsanoRepository, final DatabaseChaveObsanoRepository databaseChaveObsanoRepository) {
		// The thread id is the MD5 of the description, so two getters built for the same database
		// id get the same id.
		super(CryptUtils.generateMD5("B2bDatabaseBuscaRegistros_" + databaseSkwID),"B2bDatabaseBuscaRegistros_" + databaseSkwID);

		this.databaseObsanoRepository = databaseObsanoRepository;
		this.instanciaCodeRepository = instanciaCodeRepository;
		this.databaseCampoObsanoRepository = databaseCampoObsanoRepository;
		this.databaseChaveObsanoRepository = databaseChaveObsanoRepository;
		this.databaseSkwID = databaseSkwID;
		this.urlSincronizacao = urlSincronizacao;
	}

	@Override
	public void run() {
		try {

			// The counter starts one past the highest CODZBR stored for this database; a null max
			// becomes zero, so a max of 41 gives 42 and no rows gives 1.
			BigDecimal ultimoCodigoHash = NativeSql.getBigDecimal("MAX(CODZBR)", "ZDBZBR", "CODZBA = ? ", new Object[]{databaseSkwID.getCodDatabase()});
			ultimoCodigoHash = BigDecimalUtil.getValueOrZero(ultimoCodigoHash).add(BigDecimal.ONE);
			final AtomicInteger atomicProximoCodigoHash = new AtomicInteger(ultimoCodigoHash.intValue());

			final DatabaseSkwEntity databaseSkwEntity = this.databaseObsanoRepository.findById(this.databaseSkwID);
			final List<DatabaseCampoSkwEntity> campoSkwEntityList = this.databaseCampoObsanoRepository.findByDatabaseSkwID(this.databaseSkwID);
			final List<DatabaseChaveSkwEntity> chaveSkwEntityList = this.databaseChaveObsanoRepository.findByDatabaseSkwID(this.databaseSkwID);

			// Every row's identity is built from key fields, so a database without keys fails
			// before any query runs.
			if (chaveSkwEntityList.isEmpty()) {
				throw new RuntimeException("Chave Primária deve ser definida para database -> " + databaseSkwEntity.getTitulo());
			}

			// A type that is neither INSTANCIA nor QUERY reads nothing, but the reporter is still
			// flagged and stopped below.
			if (DatabaseTipoSkwType.of(DatabaseTipoType.INSTANCIA).equals(databaseSkwEntity.getTipo())) {
				this.getRegistrosInstancia(atomicProximoCodigoHash, databaseSkwEntity, campoSkwEntityList, chaveSkwEntityList);
			} else if (DatabaseTipoSkwType.of(DatabaseTipoType.QUERY).equals(databaseSkwEntity.getTipo())) {
				this.getRegistrosQuery(atomicProximoCodigoHash, databaseSkwEntity, campoSkwEntityList, chaveSkwEntityList);
			}

			// This only sets the reporter's terminated flag, so it finishes once its queue is
			// empty; stopInstance in finally then joins it and clears the shared reference on
			// every exit path, letting the next run create a fresh reporter.
			DatabaseRegistrosReporterThread.waitUntilSendAll();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		} finally {
			DatabaseRegistrosReporterThread.stopInstance();
		}
	}

	/**
	 * Fields are sorted by name so the digest does not depend on HashSet iteration order, and null
	 * values are written as the text null; fields B=2 and A=null give "A:null-B:2-", which is then
	 * MD5-hashed, so changing this format changes every field hash.
	 */
	public void setHashFields(final DatabaseRegistro registro) {
		final StringBuilder databaseRegistroKey = new StringBuilder();

		final List<DatabaseRegistroCampo> list = new ArrayList<>(registro.getCampos());
		list.sort(Comparator.comparing(DatabaseRegistroCampo::getNome));

		for (final DatabaseRegistroCampo databaseRegistroCampo : list) {
			final Object value = databaseRegistroCampo.getValue() == null ? "null" : databaseRegistroCampo.getValue();
			databaseRegistroKey.append(databaseRegistroCampo.getNome()).append(":").append(value).append("-");
		}

		registro.setHashFields(CryptUtils.generateMD5(databaseRegistroKey.toString()));
	}

	/**
	 * Repeats finder queries with growing page numbers until one returns no rows, so a full read
	 * always ends with one extra empty query. Each page opens its own JapeSession and JDBC session
	 * and closes both in finally, even when a row fails.
	 */
	public void getRegistrosInstancia(final AtomicInteger atomicProximoCodigoHash, final DatabaseSkwEntity databaseSkwEntity, final List<DatabaseCampoSkwEntity> campoSkwEntityList, final List<DatabaseChaveSkwEntity> chaveSkwEntityList)
			throws Exception {
		final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
		final InstanciaSkwEntity instanciaSkwEntity = this.instanciaCodeRepository.findById(InstanciaSkwID.with(databaseSkwEntity.getInstanciaID()));

		int page = 0;
		boolean hasMorePages;

		do {
			JapeSession.SessionHandle hnd = null;
			final ArrayList<DatabaseRegistro> registrosPage = new ArrayList<>();
			JdbcWrapper jdbc = null;

			try {
				// A kill request unregisters this thread and returns before the page is read; run
				// still flags and stops the reporter afterwards.
				if (this.checkIfHasKilledExternally()) {
					B2BThreadControl.unregisterThread(this.getB2bThreadId());
					return;
				}

				hnd = JapeSession.open();
				jdbc = dwf.getJdbcWrapper();
				jdbc.openSession();
				hasMorePages = false;
				final FinderWrapper.Pagination pagination = new FinderWrapper.Pagination();
				pagination.setPage(page);
				pagination.setPageSize(DatabaseObsanoGateway.MAX_ROWS_BY_QUERY);
				final FinderWrapper finderWrapper = new FinderWrapper(instanciaSkwEntity.getNomeInstancia(), new String(databaseSkwEntity.getQuery()));
				finderWrapper.setMaxResults(-1);
				finderWrapper.setPagination(pagination);
				final Collection<DynamicVO> coll = dwf.findByDynamicFinderAsVO(finderWrapper);
				for (final DynamicVO vo : coll) {
					// Any row marks that another page must be fetched.
					hasMorePages = true;

					final HashSet<DatabaseRegistroCampo> databaseRegistroCampos = new HashSet<>();
					for (final DatabaseCampoSkwEntity campoSkwEntity : campoSkwEntityList) {
						// Each configured field takes the VO property with the same name; a
						// missing value stays null and is hashed as "null".
						final DatabaseRegistroCampo databaseRegistroCampo = DatabaseRegistroCampo.with(DatabaseRegistroCampoID.from(campoSkwEntity.getId().getCodDatabaseCampo().toString()),
								campoSkwEntity.getNomeCampo(), campoSkwEntity.getTipoCampo().getValue());
						databaseRegistroCampo.setValue(vo.getProperty(campoSkwEntity.getNomeCampo()));
						databaseRegistroCampos.add(databaseRegistroCampo);
					}

					final JsonObject chaveRegistroJson = new JsonObject();
					for (final DatabaseChaveSkwEntity chaveSkwEntity : chaveSkwEntityList) {
						// Key entries need a field id, an order and a non-null row value,
						// otherwise a NullPointerException aborts the run. Entries follow the list
						// order from the repository; ordem is only checked for null. The key field
						// is looked up again for every row.
						Objects.requireNonNull(chaveSkwEntity.getCampoID());
						Objects.requireNonNull(chaveSkwEntity.getOrdem());

						final DatabaseCampoSkwID campoSkwID = DatabaseCampoSkwID.with(chaveSkwEntity.getId().getCodDatabase(), chaveSkwEntity.getCampoID());
						final DatabaseCampoSkwEntity campoSkwEntity = this.databaseCampoObsanoRepository.findById(campoSkwID);

						Objects.requireNonNull(vo.getProperty(campoSkwEntity.getNomeCampo()));
						chaveRegistroJson.addProperty(campoSkwEntity.getNomeCampo(), vo.getProperty(campoSkwEntity.getNomeCampo()).toString());
					}

					// The record key is the key JSON itself, and its hash is the MD5 of the Base64
					// of that JSON's default-charset bytes, so {"ID":"7"} is first Base64-encoded
					// and then hashed.
					final String databaseRegistroKey = Base64Impl.encode(chaveRegistroJson.toString().getBytes());
					final String databaseRegistroHashKey = CryptUtils.generateMD5(databaseRegistroKey);
					final DatabaseRegistro databaseRegistro = DatabaseRegistro
							.with(null, chaveRegistroJson.toString(), databaseRegistroHashKey, null);
					databaseRegistro.getCampos().addAll(databaseRegistroCampos);
					this.setHashFields(databaseRegistro);

					registrosPage.add(databaseRegistro);
				}

				// The helper shares this page's open JDBC session and the run's counter. The empty
				// final page also passes here, and addRegistrosToInstance ignores empty lists.
				final List<DatabaseRegistro> registros = DatabaseSincronizacaoHelper.removerRegistrosEnviados(atomicProximoCodigoHash, this.databaseSkwID, registrosPage, jdbc);
				DatabaseRegistrosReporterThread.addRegistrosToInstance(registros, this.databaseSkwID, this.urlSincronizacao);
			} finally {
				JapeSession.close(hnd);
				JdbcWrapper.closeSession(jdbc);
			}
			// The page number only advances after a page that had rows.
			if (hasMorePages) page++;
		} while (hasMorePages);
	}

	/**
	 * Builds rows the same way as getRegistrosInstancia, but reads them from a resource SQL script
	 * into which CriteriaUtils inserts the stored query and an offset of page times
	 * MAX_ROWS_BY_QUERY; with a page size of 500, page 2 starts at offset 1000. A fresh JDBC
	 * session, NativeSql and ResultSet are used per page and released in finally.
	 */
	public void getRegistrosQuery(final AtomicInteger atomicProximoCodigoHash, final DatabaseSkwEntity databaseSkwEntity, final List<DatabaseCampoSkwEntity> campoSkwEntityList,
			final List<DatabaseChaveSkwEntity> chaveSkwEntityList) throws Exception {

		int page = 0;
		boolean hasNextPage;

		do {
			final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
			JdbcWrapper jdbc = null;
			NativeSql nSql = null;
			ResultSet rSet = null;

			try {
				jdbc = dwf.getJdbcWrapper();
				jdbc.openSession();

				// Unlike the instance path, the kill check runs after the session opens; the
				// finally still closes it on return.
				if (this.checkIfHasKilledExternally()) {
					B2BThreadControl.unregisterThread(this.getB2bThreadId());
					return;
				}

				hasNextPage = false;
				final ArrayList<DatabaseRegistro> registrosPage = new ArrayList<>();

				nSql = new NativeSql(jdbc);
				// The script text is read again for every page.
				try (final InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/database/" + getQueryFilename())) {
					nSql.appendSql(IOUtils.toString(scriptIS));
				}
				CriteriaUtils.replaceQuery(nSql, new String(databaseSkwEntity.getQuery()));
				CriteriaUtils.replacePaginacao(nSql, (page * DatabaseObsanoGateway.MAX_ROWS_BY_QUERY), DatabaseObsanoGateway.MAX_ROWS_BY_QUERY);

				rSet = nSql.executeQuery();

				while (rSet.next()) {
					hasNextPage = true;

					final HashSet<DatabaseRegistroCampo> databaseRegistroCampos = new HashSet<>();
					for (final DatabaseCampoSkwEntity campoSkwEntity : campoSkwEntityList) {
						final DatabaseRegistroCampo databaseRegistroCampo = DatabaseRegistroCampo.with(DatabaseRegistroCampoID.from(campoSkwEntity.getId().getCodDatabaseCampo().toString()),
								campoSkwEntity.getNomeCampo(), campoSkwEntity.getTipoCampo().getValue());
						// Each configured field reads the result-set column whose label equals the
						// field name.
						databaseRegistroCampo.setValue(rSet.getObject(campoSkwEntity.getNomeCampo()));
						databaseRegistroCampos.add(databaseRegistroCampo);
					}

					final JsonObject chaveRegistroJson = new JsonObject();
					for (final DatabaseChaveSkwEntity chaveSkwEntity : chaveSkwEntityList) {
						Objects.requireNonNull(chaveSkwEntity.getCampoID());
						Objects.requireNonNull(chaveSkwEntity.getOrdem());

						final DatabaseCampoSkwID campoSkwID = DatabaseCampoSkwID.with(chaveSkwEntity.getId().getCodDatabase(), chaveSkwEntity.getCampoID());
						final DatabaseCampoSkwEntity campoSkwEntity = this.databaseCampoObsanoRepository.findById(campoSkwID);

						// A null key column aborts the run with a NullPointerException, as on the
						// instance path.
						Objects.requireNonNull(rSet.getObject(campoSkwEntity.getNomeCampo()));
						chaveRegistroJson.addProperty(campoSkwEntity.getNomeCampo(), rSet.getObject(campoSkwEntity.getNomeCampo()).toString());
					}

					final String databaseRegistroKey = Base64Impl.encode(chaveRegistroJson.toString().getBytes());
					final String databaseRegistroHashKey = CryptUtils.generateMD5(databaseRegistroKey);
					final DatabaseRegistro databaseRegistro = DatabaseRegistro
							.with(null, chaveRegistroJson.toString(), databaseRegistroHashKey, null);
					databaseRegistro.getCampos().addAll(databaseRegistroCampos);
					this.setHashFields(databaseRegistro);

					registrosPage.add(databaseRegistro);
				}

				final List<DatabaseRegistro> registros = DatabaseSincronizacaoHelper.removerRegistrosEnviados(atomicProximoCodigoHash, this.databaseSkwID, registrosPage, jdbc);
				DatabaseRegistrosReporterThread.addRegistrosToInstance(registros, this.databaseSkwID, this.urlSincronizacao);

				// The loop condition reads hasNextPage after the finally block has released this
				// page's resources.
				if (hasNextPage) page++;
			} finally {
				JdbcUtils.closeResultSet(rSet);
				JdbcWrapper.closeSession(jdbc);
				NativeSql.releaseResources(nSql);
			}
		} while (hasNextPage);
	}

	/**
	 * The Oracle 11g check chooses a separate paginated script; both files are loaded from
	 * code/queries/database/.
	 */
	public static String getQueryFilename() {
		String queryPaginado = "DatabaseQueryBuilder_queFindPaginado.sql";

		if (DbUtils.isOracle11g()) {
			queryPaginado = "DatabaseQueryBuilder_queFindPaginado-ORCL11.sql";
		}
		return queryPaginado;
	}
}
