package com.b.a.a;

/**
 * Stand-in for the GAIA link library's error (shrunk name com.b.a.a.b): what went wrong, as a kind.
 */
public class b {
    public enum a_2 {
        CONNECTION_FAILED
    }

    private final a_2 kind;

    public b(a_2 kind) {
        this.kind = kind;
    }

    public a_2 a() {
        return kind;
    }

    @Override
    public String toString() {
        return kind.name();
    }
}
