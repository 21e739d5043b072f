// Stand-in for the measurement SDK's API interface (the 13 calls MeasurementServiceImpl serves).
package g8;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface b5_2 {
    long a();

    void S(String name, String clearEventName, Bundle clearEventParams);

    void Q(String adUnitId);

    void R(String adUnitId);

    List<Bundle> T(String origin, String prefix);

    Map<String, Object> U(String origin, String prefix, boolean includeInternal);

    void V(Bundle property);

    void W(String origin, String name, Bundle params);

    int b(String origin);

    String f();

    String h();

    String i();

    String o();
}
