// Stand-in for the player's subtitle output buffer: the decoded cues of one sample.
package x5;

public final class j extends z4.g_2 {
    public Object subtitle;

    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }
}
