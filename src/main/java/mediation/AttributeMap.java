/*
 * Deprecated e4.f_2 implementation holding a mutable map from String keys to values of any type.
 */
package mediation;

import java.util.HashMap;

@Deprecated
public final class AttributeMap implements e4.f_2
{
    public final HashMap<String, Object> values;

    public AttributeMap()
    {
        values = new HashMap<>();
    }
}
