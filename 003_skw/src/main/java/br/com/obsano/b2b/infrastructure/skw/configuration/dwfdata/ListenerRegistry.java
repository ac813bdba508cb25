/*
 * Binds each entity name to its listener in EntityListenerDelegator. It then resets the project's
 * threads and, in order, initializes the class loader map, registers the jobs and imports the
 * default script. The listener calls and the thread reset sit outside the try. Only the last three
 * steps are wrapped, so a failure there ends run with an IllegalStateException whose cause is the
 * original exception.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata;

import br.com.sankhya.modelcore.dwfdata.EntityListenerDelegator;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ArquivoModuloListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnCampanhaListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnCarrosselListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnCategoriaListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnFormularioCampoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnFormularioCondicionalAcaoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnNotificacaoDestinatarioListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnNotificacaoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnNovoPedidoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnNovoPedidoWidgetListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnPortalListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnTabelaAcaoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnTabelaCampoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnUsuarioContatoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnUsuarioListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnUsuarioProdutoFavoritoListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners.ZdnVitrineListener;
import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;
import br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter;
import br.com.obsano.b2b.infrastructure.skw.job.JobControl;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwConstants;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThreadControl;

/**
 * Registers each Zdn* listener for the entity (the @Instance name) that it handles; the events
 * arrive through the global listener B2BGlobalEntityListenerImpl, which hands them on to
 * EntityListenerDelegator. Run once at the start (setting b2b.startup).
 */
public class ListenerRegistry implements Runnable {

    @Override
    public void run() {
        // Each name gets its own new listener instance, except the three user names below, which
        // share one.
        EntityListenerDelegator.addListener("ArquivoModulo", new ArquivoModuloListener());
        EntityListenerDelegator.addListener("ZdnCampanha", new ZdnCampanhaListener());
        EntityListenerDelegator.addListener("ZdnCarrossel", new ZdnCarrosselListener());
        EntityListenerDelegator.addListener("ZdnCategoria", new ZdnCategoriaListener());
        EntityListenerDelegator.addListener("ZdnFormularioCampo", new ZdnFormularioCampoListener());
        EntityListenerDelegator.addListener("ZdnFormularioCondicionalAcao", new ZdnFormularioCondicionalAcaoListener());
        EntityListenerDelegator.addListener("ZdnNotificacaoDestinatario", new ZdnNotificacaoDestinatarioListener());
        EntityListenerDelegator.addListener("ZdnNotificacao", new ZdnNotificacaoListener());
        EntityListenerDelegator.addListener("ZdnNovoPedido", new ZdnNovoPedidoListener());
        EntityListenerDelegator.addListener("ZdnNovoPedidoWidget", new ZdnNovoPedidoWidgetListener());
        EntityListenerDelegator.addListener("ZdnPortal", new ZdnPortalListener());
        // The name comes from TabelaAcaoSkwConstants.INSTANCE_NAME, so the entity this listener is
        // bound to follows that constant.
        EntityListenerDelegator.addListener(TabelaAcaoSkwConstants.INSTANCE_NAME, new ZdnTabelaAcaoListener());
        EntityListenerDelegator.addListener("ZdnTabelaCampo", new ZdnTabelaCampoListener());
        EntityListenerDelegator.addListener("ZdnUsuarioContato", new ZdnUsuarioContatoListener());
        // ZdnUsuario1 (access requests, SA_ORIGEM 'S') and ZdnUsuario2 are views of the same ZDBUSU rows.
        ZdnUsuarioListener usuarioListener = new ZdnUsuarioListener();
        // One instance serves all three names, so events on ZdnUsuario, ZdnUsuario1 and
        // ZdnUsuario2 all reach the same object.
        EntityListenerDelegator.addListener("ZdnUsuario", usuarioListener);
        EntityListenerDelegator.addListener("ZdnUsuario1", usuarioListener);
        EntityListenerDelegator.addListener("ZdnUsuario2", usuarioListener);
        EntityListenerDelegator.addListener("ZdnUsuarioProdutoFavorito", new ZdnUsuarioProdutoFavoritoListener());
        EntityListenerDelegator.addListener("ZdnVitrine", new ZdnVitrineListener());
        // At the same start: the b2b class loader (ClassloaderMap), a new version of the threads (those
        // of an earlier load end), a sync job for each registered database and the default script
        // (its portal is created once, then kept up to date).
        B2BThreadControl.unregisterAllThreads();
        // The three steps run in this order and stop at the first failure: if initialize throws,
        // no jobs are registered and the script does not run.
        try {
            ClassloaderMap.getInstance().initialize();
            JobControl.registerAllJobs();
            // The default script runs last, only after the jobs are registered.
            new DefaultScriptImporter().execute(false);
        } catch (Exception e) {
            // run cannot declare checked exceptions, so anything caught here, checked or not, is
            // rethrown as IllegalStateException with the original as its cause.
            throw new IllegalStateException(e);
        }
    }
}
