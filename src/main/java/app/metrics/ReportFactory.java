/*
 * Builds one KeyValue from the fixed tag and the label that the provider returns for the Context
 * obtained from container.a.
 */
package app.metrics;

import android.content.Context;

public final class ReportFactory implements b.b.b.k.g {
    public final String tag;
    public final LabelProvider provider;

    public ReportFactory(String tag, LabelProvider provider) {
        this.tag = tag;
        this.provider = provider;
    }

    @Override
    public Object a(b.b.b.k.e container) {
        String tag = this.tag;
        String label = provider.label(container.a(Context.class));
        return new AutoValue_KeyValue(tag, label);
    }
}
