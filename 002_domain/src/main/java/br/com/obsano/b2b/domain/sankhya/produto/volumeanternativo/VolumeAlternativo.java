/*
 * Alternative-volume aggregate root keyed by a VolumeAlternativoID, which ties it to a product;
 * its constructor is private and nome is exposed read-only.
 */
package br.com.obsano.b2b.domain.sankhya.produto.volumeanternativo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class VolumeAlternativo extends AggregateRoot<VolumeAlternativoID> {

    private String nome;

    private VolumeAlternativo(VolumeAlternativoID volumeAlternativoID) {
        super(volumeAlternativoID);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getNome() {
        return nome;
    }

}
