package statistics;

/** Statistics that count nothing (the build without the statistics service). */
public class NoOpStatistics extends PostStatistics {
}
