// Stand-in for the ERP host: failure to load entity metadata.
package br.com.sankhya.jape.metadata;

public class MetaDataLoadException extends Exception {
}
