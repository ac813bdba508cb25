package br.com.obsano.b2b.infrastructure.skw.personalizacao;

/**
 * Base type for the requests carried in ObsanoB2BCustomContext's T parameter.
 */
public abstract class ObsanoB2BCustomRequest {
	
}
