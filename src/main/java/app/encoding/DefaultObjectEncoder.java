/*
 * Fallback encoder that rejects every object by throwing c_2 with the object's class name; a null
 * obj throws NullPointerException instead.
 */
package app.encoding;

import ua.c_2;
import ua.e_2;
import ua.f_2;

public final class DefaultObjectEncoder implements e_2<Object> {

    public static final DefaultObjectEncoder INSTANCE = new DefaultObjectEncoder();

    @Override
    public final void a(Object obj, f_2 context) throws c_2 {
        throw new c_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
