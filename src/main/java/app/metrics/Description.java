package app.metrics;

// Gives the joined entries string; implemented by EntryReport.
public interface Description {
    String describe();
}
