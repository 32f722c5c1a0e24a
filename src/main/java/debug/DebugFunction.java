package debug;

/**
 * An action of a screen's debug menu: its name, and what it does (returning a line to show).
 */
public abstract class DebugFunction {
    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public abstract String call() throws Exception;
}
