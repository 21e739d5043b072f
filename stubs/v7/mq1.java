// Stand-in for the ads SDK's listenable future.
package v7;

public interface mq1 {
}
