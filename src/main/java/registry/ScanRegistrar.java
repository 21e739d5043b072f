/*
 * Calls app.a() and then adds each new instance to app.i; the object keeps no fields, and the
 * HashMap it builds is not stored.
 */
package registry;

import android.content.Context;

import java.util.HashMap;

import app.media.mp4.c_2;

public class ScanRegistrar
{
    public ScanRegistrar(Context context, c_2 app, db.a_2<aa.a_2> mediaLibraryQuery__, db.a_2<z9.a_2> mLog, ab.c_2 mediaCallback)
    {
        new HashMap<>();
        // a() runs before this object joins app.i.
        app.a();
        app.i.add(this);
    }
}
