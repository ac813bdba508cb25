/*
 * Option list whose values are the domain VendedorType; all of its behaviour is inherited from
 * OptionList.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.types;

import br.com.obsano.b2b.domain.sankhya.vendedor.types.VendedorType;

import io.codetec.persistence.type.OptionList;

public class VendedorSkwType extends OptionList<VendedorType> {

}
