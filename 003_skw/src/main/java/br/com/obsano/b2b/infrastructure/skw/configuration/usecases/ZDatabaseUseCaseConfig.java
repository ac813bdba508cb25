/*
 * Builds the database use cases around one DatabaseObsanoGateway, which is created when the class
 * is first initialized. The static block gets four repositories from ObsanoRepositoryConfig and
 * combines them into GATEWAY. Each factory method returns a new use case wrapping that same
 * gateway, so all five operations share it.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.zdatabase.retrieve.get.AtualizarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.CriarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.DefaultAtualizarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.DefaultCriarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.DefaultLimparCacheDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.DefaultRemoverDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.DefaultSincronizarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.LimparCacheDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.RemoverDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.SincronizarDatabaseUseCase;
import br.com.obsano.b2b.domain.database.DatabaseGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;

public class ZDatabaseUseCaseConfig {
  private static final DatabaseObsanoRepository DATABASE_REPOSITORY;
  private static final InstanciaCodeRepository INSTANCIA_REPOSITORY;
  private static final DatabaseCampoObsanoRepository DATABASE_CAMPO_REPOSITORY;
  private static final DatabaseChaveObsanoRepository DATABASE_CHAVE_REPOSITORY;
  /**
   * The only object the factory methods use; the four repositories above exist only to build it.
   */
  private static final DatabaseGateway GATEWAY;

  /**
   * A new use case per call, but every one delegates to the single shared GATEWAY.
   */
  public static SincronizarDatabaseUseCase getSincronizarDatabaseUseCase() {
    return new DefaultSincronizarDatabaseUseCase(GATEWAY);
  }

  public static LimparCacheDatabaseUseCase getLimparCacheDatabaseUseCase() {
    return new DefaultLimparCacheDatabaseUseCase(GATEWAY);
  }

  public static CriarDatabaseUseCase getCriarDatabaseUseCase() {
    return new DefaultCriarDatabaseUseCase(GATEWAY);
  }

  public static AtualizarDatabaseUseCase getAtualizarDatabaseUseCase() {
    return new DefaultAtualizarDatabaseUseCase(GATEWAY);
  }

  public static RemoverDatabaseUseCase getRemoverDatabaseUseCase() {
    return new DefaultRemoverDatabaseUseCase(GATEWAY);
  }

  static {
    // Any exception from these calls fails class initialization. After that, every use of this
    // class throws NoClassDefFoundError.
    DATABASE_REPOSITORY = ObsanoRepositoryConfig.getZDatabaseObsanoRepository();
    INSTANCIA_REPOSITORY = ObsanoRepositoryConfig.getMapeamentoInstanciaRepository();
    DATABASE_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getZDatabaseCampoObsanoRepository();
    DATABASE_CHAVE_REPOSITORY = ObsanoRepositoryConfig.getZDatabaseChaveObsanoRepository();
    // Must come after the four repository assignments, because a static final field cannot be read
    // by simple name before it is assigned.
    GATEWAY = new DatabaseObsanoGateway(DATABASE_REPOSITORY, INSTANCIA_REPOSITORY, DATABASE_CAMPO_REPOSITORY,
                                       DATABASE_CHAVE_REPOSITORY);
  }
}
