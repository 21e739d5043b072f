// Stand-in for Firebase's FirebaseCommonRegistrar: a(String) makes a value safe for a version tag.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
