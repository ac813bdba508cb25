package br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao;

/**
 * Interface marcadora usada na busca das personalizações de login.
 */
public interface ObsanoB2BCustomLoginInterface {
	
}
