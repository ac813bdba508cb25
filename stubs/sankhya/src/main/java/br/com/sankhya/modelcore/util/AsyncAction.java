// Stand-in for the ERP host's background tasks: runs each task on one background thread, inside a
// data session of its own.
package br.com.sankhya.modelcore.util;

import br.com.sankhya.jape.core.JapeSession;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncAction {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "async-action");
        t.setDaemon(true);
        return t;
    });

    private AsyncAction() {
    }

    public static void addTask(AsyncTask task) {
        EXECUTOR.submit(() -> {
            JapeSession.SessionHandle hnd = null;
            try {
                hnd = JapeSession.open();
                task.body.run();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                JapeSession.close(hnd);
            }
        });
    }

    public static class AsyncTask {
        private Runnable body;

        public AsyncTask(String name, boolean unique, boolean silent) {
        }

        public void setTaskBody(Runnable body) {
            this.body = body;
        }
    }
}
