// Stand-in for the Mobile Ads SDK's flag reader: answers each flag's default.
package v7;

public final class en {
    public static final en d = new en();
    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(sq<T> flag) {
            return flag.value;
        }
    }
}
