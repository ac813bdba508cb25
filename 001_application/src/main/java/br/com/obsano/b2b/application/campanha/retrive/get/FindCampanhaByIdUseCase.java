/*
 * Contract mapping a FindCampanhaByIdCommand to a single CampanhaOutput.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class FindCampanhaByIdUseCase
    extends UseCase<FindCampanhaByIdCommand, CampanhaOutput> {
}
