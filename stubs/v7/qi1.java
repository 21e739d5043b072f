// Stand-in for the ads SDK's root-view visitor.
package v7;

import android.view.View;

import org.json.JSONObject;

public interface qi1 extends ci1 {
    void a(View root, di1 walker, JSONObject state);
}
