// Stand-in for the ERP host: the value object of an entity row (DynamicVO is the only kind).
package br.com.sankhya.jape.vo;

public interface EntityVO {
}
