// Stand-in for the ads SDK's ad session: the ad view it tracks.
package v7;

import android.view.View;

public interface ph1 {
    View e();
}
