/*
 * Holds one attachment request: target id, file bytes, file name, description, instance name,
 * attachment number, request type and a base64 flag. Only the file has a setter, so the other
 * fields come from the five-argument constructor or keep their defaults.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.models;

import java.math.BigDecimal;

public class AnexoRequest {

    private String id;
    private byte[] file;
    private String fileName;
    private String fileDescription;
    private String instanceName;
    private BigDecimal nroAnexo;
    /**
     * Defaults to "A", the only type ZDNAnexoSPBean acts on by saving the attachment.
     */
    private String typeRequest = "A";
    /**
     * Neither constructor sets this or nroAnexo, so they stay false and null unless filled another
     * way.
     */
    private boolean isBase64;

    public AnexoRequest() {

    }

    public AnexoRequest(String id, String fileName, String fileDescription, String instanceName, byte[] file) {
        this.id = id;
        this.fileName = fileName;
        this.fileDescription = fileDescription;
        this.instanceName = instanceName;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public byte[] getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getTypeRequest() {
        return typeRequest;
    }

    public BigDecimal getNroAnexo() {
        return nroAnexo;
    }

    public boolean isBase64() {
        return isBase64;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }
}
