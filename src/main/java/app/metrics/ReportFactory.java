package app.metrics;

import android.content.Context;

import b.b.b.k.d0;
import app.metrics.g;

public final class ReportFactory implements b.b.b.k.g {
    public final String tag;
    public final g provider;

    public ReportFactory(String tag, g provider) {
        this.tag = tag;
        this.provider = provider;
    }

    @Override
    public Object a(b.b.b.k.e container) {
        String tag = this.tag;
        // The label is computed from the container's Context on every call and is not cached in
        // the factory.
        String label = provider.a((Context) ((d0) container).a(Context.class));
        return new AutoValue_KeyValue(tag, label);
    }
}
