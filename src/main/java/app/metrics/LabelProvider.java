package app.metrics;

import android.content.Context;

// Reads a label (e.g. a version) from a Context; used by ReportFactory.
public interface LabelProvider {
    String label(Context context);
}
