// Stand-in for Google's datatransport Encoding (transport-api, a Crashlytics dependency not served here): the name of
// the encoding events are stored in.
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
