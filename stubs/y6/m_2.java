// Stand-in for a mediation ad loaded by an adapter.
package y6;

public class m_2 {
}
