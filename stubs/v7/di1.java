// Stand-in for the ads SDK's view-tree walker used for ad visibility checks.
package v7;

import android.view.View;

import org.json.JSONObject;

public interface di1 {
    JSONObject d(View view);

    void a(View view, JSONObject state, ci1 visitor, boolean flag);
}
