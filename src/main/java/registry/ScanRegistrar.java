package registry;

import android.content.Context;

import java.util.HashMap;

import app.media.mp4.c_2;

public class ScanRegistrar
{
    public ScanRegistrar(Context scanJobWorker_, c_2 mediaListener, db.a_2<aa.a_2> mediaLibraryQuery__, db.a_2<z9.a_2> mLog, ab.c_2 mediaCallback)
    {
        new HashMap<>();
        // a() runs before this object joins mediationListener.i.
        mediaListener.a();
        mediaListener.i.add(this);
    }
}
