package versions;

public final class VersionComponent {
    // Reads one version value (installer, min SDK ...) from the app context.
    public interface ValueReader {
        String extract(Object context);
    }
}
