/*
 * AutoValue pair of two non-null strings, a key and a value.
 */
package app.metrics;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class KeyValue {

    @Nonnull
    public abstract String key();

    @Nonnull
    public abstract String value();
}
