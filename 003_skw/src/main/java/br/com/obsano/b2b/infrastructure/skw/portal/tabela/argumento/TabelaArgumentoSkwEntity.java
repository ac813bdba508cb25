/*
 * Maps the ZDBAGT table of table arguments to the TabelaArgumento domain object. Its keys are set
 * by hand rather than drawn from a sequence.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento;

import br.com.obsano.b2b.domain.portal.tabela.argumento.TabelaArgumento;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

@Instance(name = "ZdnTabelaArgumento", description = "Argumentos de tabela")
@Table(name = "ZDBAGT", description = "Argumentos de tabela", sequenceType = SequenceType.MANUAL)
public class TabelaArgumentoSkwEntity extends SkwEntity<TabelaArgumentoSkwID, TabelaArgumento> {

    /**
     * This public constructor takes no arguments; the with factory is the way to build an entity
     * that already carries its key.
     */
    public TabelaArgumentoSkwEntity() {
    }

    private TabelaArgumentoSkwEntity(TabelaArgumentoSkwID id) {
        super(id);
    }

    public static TabelaArgumentoSkwEntity with(TabelaArgumentoSkwID id) {
        return new TabelaArgumentoSkwEntity(id);
    }

    @Override
    public TabelaArgumento toAggregate() {
        // The aggregate is built from the key alone, so the composite id must be set, or calling
        // toIdentifier on it throws NullPointerException.
        return TabelaArgumento.whith(getId().toIdentifier());
    }
}
