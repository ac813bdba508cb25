// Replacement for the io.codetec.persistence library: how a field is shown on the host's screens.
package io.codetec.persistence.type;

public enum PresentationType {
    TEXT, OPTIONS, HTML, IMAGE, ARQUIVO
}
