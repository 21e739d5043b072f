package app.media.mp4;

import java.util.ArrayList;
import java.util.List;

/** The app component that registrars join: its listeners. */
public class c_2 {
    public final List<Object> i = new ArrayList<>();

    public void a() {
    }
}
