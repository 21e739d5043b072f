// Stand-in for the ads SDK's JavaScript engine holder (no engine here).
package v7;

public final class sh {
}
