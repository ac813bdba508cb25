/*
 * Holds shared string constants in a class that cannot be instantiated. Each value equals the
 * constant's own name without the CONST_ prefix, so the Java name and the string it carries stay
 * in step; changing a value changes what every user of the constant sees.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

public class ConstantUtils {
	
	/**
	 * The private constructor blocks instantiation; the class only exposes static fields.
	 */
	private ConstantUtils() {
		
	}

	public static final String CONST_SEGREDO = "SEGREDO";

	public static final String CONST_SA_CODGUS = "SA_CODGUS";
	public static final String CONST_SA_NC_CODGUS = "SA_NC_CODGUS";
	public static final String CONST_SA_PERFIL = "SA_PERFIL";
	public static final String CONST_SA_HABILITA = "SA_HABILITA";
	public static final String CONST_SA_NC_HABILITA = "SA_NC_HABILITA";
	public static final String CONST_SA_NC_CODFNC = "SA_NC_CODFNC";

	public static final String CONST_DEFAULTSCRIPTKEY = "DEFAULTSCRIPTKEY";
	public static final String CONST_P = "P";
	public static final String CONST_CODMODULO = "CODMODULO";
	public static final String CONST_NUCAMPO = "NUCAMPO";
	
	public static final String CONST_TIPO = "TIPO";
	public static final String CONST_DESCRICAO = "DESCRICAO";
	public static final String CONST_DESCRCAMPO = "DESCRCAMPO";
	public static final String CONST_TIPCAMPO = "TIPCAMPO";
	
	public static final String CONST_CODCTL = "CODCTL";
	public static final String CONST_CODCGP = "CODCGP";
	public static final String CONST_CODUSU = "CODUSU";
	public static final String CONST_EMAIL = "EMAIL";
	public static final String CONST_SENHA = "SENHA";
	
	public static final String CONST_ESTOQUE = "ESTOQUE";
	public static final String CONST_LOCAL = "LOCAL";
	
	public static final String CONST_PRECO = "PRECO";
	
	
}
