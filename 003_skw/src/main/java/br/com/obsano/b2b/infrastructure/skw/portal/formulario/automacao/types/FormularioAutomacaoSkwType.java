/*
 * Translates between the short codes stored in the database and the domain automation types. A
 * static set holds three options built once at class load, each pairing a code, a description and
 * a FormularioAutomacaoType. Both of() lookups scan that set in turn and throw a RuntimeException
 * when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.types;

import br.com.obsano.b2b.domain.portal.formulario.automacao.types.FormularioAutomacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioAutomacaoSkwType extends OptionList<FormularioAutomacaoType> {

	private static final Set<FormularioAutomacaoSkwType> OPTIONS = new HashSet<>();

	static {
		OPTIONS.add(new FormularioAutomacaoSkwType("CD", "Cadastro", FormularioAutomacaoType.CADASTRO));
		OPTIONS.add(new FormularioAutomacaoSkwType("EM", "Envio de email", FormularioAutomacaoType.EMAIL));
		OPTIONS.add(new FormularioAutomacaoSkwType("MJ", "Módulo Java", FormularioAutomacaoType.MODULO_JAVA));
	}

	public FormularioAutomacaoSkwType(String value, String description, FormularioAutomacaoType typeValue) {
		super(value, description, typeValue);
	}

	public static FormularioAutomacaoSkwType of(String value) {
		// Codes match case-insensitively, so "cd" and "CD" both give the Cadastro option; a null
		// value matches nothing and ends in the exception.
		for (FormularioAutomacaoSkwType optionValue : OPTIONS)
			if (optionValue.getValue().equalsIgnoreCase(value))
				return optionValue;
		throw new RuntimeException("Tipo não identificado.");
	}

	public static FormularioAutomacaoSkwType of(FormularioAutomacaoType type) {
		for (FormularioAutomacaoSkwType optionValue : OPTIONS)
			if (optionValue.getType().equals(type))
				return optionValue;
		throw new RuntimeException("Tipo não identificado.");
	}
}
