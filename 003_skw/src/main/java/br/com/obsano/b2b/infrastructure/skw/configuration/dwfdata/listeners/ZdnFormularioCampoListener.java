package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;

/**
 * Listener do evento BeforeInsert da tabela de Campos de Formulario
 */
public class ZdnFormularioCampoListener extends PersistenceEventAdapter{
    
    private final String DEEP_COPY = "is.copying.record";

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
    }

}
