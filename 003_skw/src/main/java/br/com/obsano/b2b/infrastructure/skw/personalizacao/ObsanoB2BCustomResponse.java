/*
 * Empty abstract base type that declares no members, so subclasses define all content.
 */
package br.com.obsano.b2b.infrastructure.skw.personalizacao;

public abstract class ObsanoB2BCustomResponse {
	
}
