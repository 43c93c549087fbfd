package app.metrics;

import android.content.Context;

// Reads a label (e.g. a version) from a Context; used by ReportFactory.
public interface g {
    String a(Context context);
}
