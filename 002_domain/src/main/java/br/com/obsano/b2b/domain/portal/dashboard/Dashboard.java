/*
 * Aggregate root identified by a portal-scoped DashboardID. Construction only hands that
 * identifier to AggregateRoot, so nome stays null and ativo stays false.
 */
package br.com.obsano.b2b.domain.portal.dashboard;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Dashboard extends AggregateRoot<DashboardID> {

	private String nome;
	private boolean ativo;

	public Dashboard(DashboardID aDashboardId) {
		super(aDashboardId);
	}

	@Override
	public void validate(ValidationHandler aHandler) {

	}

}
