// Stand-in for the ERP host's troubleshooting levels.
package br.com.sankhya.util.troubleshooting;

public enum TSLevel {
    ERROR
}
