/*
 * FAQ entity repository keyed by FaqSkwID; all behaviour comes from CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.faq;

import io.codetec.persistence.CodeRepository;

public class FaqObsanoRepository extends CodeRepository<FaqSkwEntity, FaqSkwID> {

}
