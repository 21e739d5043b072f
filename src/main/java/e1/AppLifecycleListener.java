/*
 * A lifecycle observer type that declares no methods of its own.
 */
package e1;

import androidx.lifecycle.LifecycleObserver;

public interface AppLifecycleListener extends LifecycleObserver {
}
