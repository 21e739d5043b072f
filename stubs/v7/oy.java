// Stand-in for the ads SDK's signal component builder: built, it gives the request info set in x.
package v7;

public class oy {
    public dl0 w;
    public Object x;

    public Built a() {
        return new Built(x);
    }

    public static final class Built {
        private final Object info;

        Built(Object info) {
            this.info = info;
        }

        public Object a() {
            return info;
        }
    }
}
