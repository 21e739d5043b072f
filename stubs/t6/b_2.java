// Stand-in for the Mobile Ads SDK's initialization status: adapter name to status.
package t6;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> o();
}
