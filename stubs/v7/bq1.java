// Stand-in for the ads SDK's completed future: a value or an error.
package v7;

public class bq1 implements mq1 {
    public final Object value;
    public final Throwable error;

    bq1(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static bq1 r(Object value) {
        return new bq1(value, null);
    }
}
