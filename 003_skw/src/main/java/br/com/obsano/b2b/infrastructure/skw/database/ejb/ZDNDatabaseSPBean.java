/*
 * Serves five admin operations on sync databases, one per method, all following the same path.
 * Each method reads the JSON body of ctx into a request model and builds a command with a
 * DatabaseID made from the request's codDatabase. It then runs the matching use case and hands the
 * result to ProviderHelper.buildResponse. The five use cases are fetched once per bean instance,
 * in the constructor, and kept in final fields. Every step of a method sits in one try, so a body
 * that fails to parse or a use case that fails reaches ProviderHelper.exceptionHandler instead of
 * leaving the method.
 */
package br.com.obsano.b2b.infrastructure.skw.database.ejb;

import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.AtualizarDatabaseCommand;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.AtualizarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.CriarDatabaseCommand;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.CriarDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.LimparCacheDatabaseCommand;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.LimparCacheDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.RemoverDatabaseCommand;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.RemoverDatabaseUseCase;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.SincronizarDatabaseCommand;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.SincronizarDatabaseUseCase;
import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.ZDatabaseUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.database.models.AtualizarDatabaseRequest;
import br.com.obsano.b2b.infrastructure.skw.database.models.CriarDatabaseRequest;
import br.com.obsano.b2b.infrastructure.skw.database.models.LimparCacheDatabaseRequest;
import br.com.obsano.b2b.infrastructure.skw.database.models.RemoverDatabaseRequest;
import br.com.obsano.b2b.infrastructure.skw.database.models.SincronizarDatabaseRequest;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

/**
 * Sync database admin service. Like ZDNPortalSP.addPortal it checks no authentication; every
 * method answers through ProviderHelper, and any exception becomes an error response on ctx.
 */
public class ZDNDatabaseSPBean extends BaseSPBean implements SessionBean, DatabaseProvider {

    /**
     * SessionBean is Serializable through EnterpriseBean, so this fixes the version of the bean's
     * serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Assigned only in the constructor; protected, so subclasses can reach the same use cases.
     */
    protected final CriarDatabaseUseCase criarDatabaseUseCase;
    protected final AtualizarDatabaseUseCase atualizarDatabaseUseCase;
    protected final RemoverDatabaseUseCase removerDatabaseUseCase;
    protected final LimparCacheDatabaseUseCase limparCacheDatabaseUseCase;
    protected final SincronizarDatabaseUseCase sincronizarDatabaseUseCase;

    /**
     * The container creates the bean through this no-argument constructor, so the use cases are
     * looked up here from ZDatabaseUseCaseConfig. Each getter is called once per bean instance.
     */
    public ZDNDatabaseSPBean() {
        this.criarDatabaseUseCase = ZDatabaseUseCaseConfig.getCriarDatabaseUseCase();
        this.atualizarDatabaseUseCase = ZDatabaseUseCaseConfig.getAtualizarDatabaseUseCase();
        this.removerDatabaseUseCase = ZDatabaseUseCaseConfig.getRemoverDatabaseUseCase();
        this.limparCacheDatabaseUseCase = ZDatabaseUseCaseConfig.getLimparCacheDatabaseUseCase();
        this.sincronizarDatabaseUseCase = ZDatabaseUseCaseConfig.getSincronizarDatabaseUseCase();
    }

    @Override
    public void criar(ServiceContext ctx) {

        try {
            // A body that can't be read as CriarDatabaseRequest throws here and ends in the catch
            // below, so no use case runs.
            final CriarDatabaseRequest request = ProviderHelper.getRequestBodyAs(ctx, CriarDatabaseRequest.class);
            // The arguments go to CriarDatabaseCommand.from by position, so their order must match
            // its parameters: code, titulo, tipo, instancia, query, cron, sincroniaAtiva, campos,
            // chaves, instanciasObservadas.
            final CriarDatabaseCommand command = CriarDatabaseCommand.from(DatabaseID.from(request.getCodDatabase()),
                    request.getTitulo(), request.getTipo(), request.getInstancia(), request.getQuery(), request.getCron(),
                    request.getSincroniaAtiva(), request.getCampos(), request.getChaves(), request.getInstanciasObservadas());

            // The use case's result is written to ctx as the answer; the method itself returns
            // nothing.
            ProviderHelper.buildResponse(ctx, this.criarDatabaseUseCase.execute(command));
        } catch (Exception e) {
            // Catching Exception turns checked and runtime failures alike into an error answer; an
            // Error still propagates.
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    @Override
    public void atualizar(ServiceContext ctx) {

        try {
            final AtualizarDatabaseRequest request = ProviderHelper.getRequestBodyAs(ctx, AtualizarDatabaseRequest.class);
            // The same ten values in the same order as criar; only the command and the use case
            // differ.
            final AtualizarDatabaseCommand command = AtualizarDatabaseCommand.from(DatabaseID.from(request.getCodDatabase()),
                    request.getTitulo(), request.getTipo(), request.getInstancia(), request.getQuery(), request.getCron(),
                    request.getSincroniaAtiva(), request.getCampos(), request.getChaves(), request.getInstanciasObservadas());

            ProviderHelper.buildResponse(ctx, this.atualizarDatabaseUseCase.execute(command));
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    @Override
    public void remover(ServiceContext ctx) {

        try {
            final RemoverDatabaseRequest request = ProviderHelper.getRequestBodyAs(ctx, RemoverDatabaseRequest.class);
            // Removal reads only the database code from the body.
            final RemoverDatabaseCommand command = RemoverDatabaseCommand.from(DatabaseID.from(request.getCodDatabase()));

            ProviderHelper.buildResponse(ctx, this.removerDatabaseUseCase.execute(command));
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    @Override
    public void limparCache(ServiceContext ctx) {

        try {
            final LimparCacheDatabaseRequest request = ProviderHelper.getRequestBodyAs(ctx, LimparCacheDatabaseRequest.class);
            // As in remover, only the code is read.
            final LimparCacheDatabaseCommand command = LimparCacheDatabaseCommand.from(DatabaseID.from(request.getCodDatabase()));

            ProviderHelper.buildResponse(ctx, this.limparCacheDatabaseUseCase.execute(command));
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

    @Override
    public void sincronizar(ServiceContext ctx) {

        try {
            final SincronizarDatabaseRequest request = ProviderHelper.getRequestBodyAs(ctx, SincronizarDatabaseRequest.class);
            // Besides the code, the request's sync URL is passed to the command as the second
            // argument.
            final SincronizarDatabaseCommand command = SincronizarDatabaseCommand.from(DatabaseID.from(request.getCodDatabase()),
                    request.getUrlSincronizacao());

            ProviderHelper.buildResponse(ctx, this.sincronizarDatabaseUseCase.execute(command));
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }

    }

}
