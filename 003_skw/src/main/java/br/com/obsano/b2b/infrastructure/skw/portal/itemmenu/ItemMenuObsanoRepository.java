/*
 * A repository for item-menu rows keyed by ItemMenuSkwID, with all behaviour inherited from
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu;

import io.codetec.persistence.CodeRepository;

public class ItemMenuObsanoRepository extends CodeRepository<ItemMenuSkwEntity, ItemMenuSkwID> {
}
