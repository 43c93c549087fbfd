/*
 * Checks under Robolectric that ReportFactory turns a tag and a label computed from the
 * container's Context into a KeyValue. It also checks that the report from DescriptionFactory
 * joins the container's KeyValue entries, then the shared EntryRegistry entries, as key/value
 * pairs separated by single spaces.
 */
package app.metrics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import b.b.b.k.d0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetricsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearRegistry() {
        // The registry is static, so dropping it lets the next report create a fresh one, and
        // entries added in one test cannot leak into the next.
        EntryRegistry.instance = null;
    }

    /** The README example: a tag's entry from its Context-derived label, and the joined report. */
    @Test
    public void factoriesReportEntriesOfTheContainer() {
        d0 container = new d0().put(Context.class, context);
        container.add(KeyValue.class, (KeyValue) new ReportFactory("a", c -> "1").a(container))
                 .add(KeyValue.class, (KeyValue) new ReportFactory("b", c -> "2").a(container));
        // The label function receives the Context put into the container, so the value here is the
        // application's package name.
        KeyValue entry = (KeyValue) new ReportFactory("tag", c -> c.getPackageName()).a(container);
        assertEquals("tag/" + context.getPackageName(), entry.key() + "/" + entry.value());
        assertEquals("a/1 b/2", ((Description) DescriptionFactory.INSTANCE.a(container)).describe());
    }

    /** Entries in the shared registry follow the label after one space; an empty one adds none. */
    @Test
    public void registryEntriesFollowTheLabel() {
        d0 container = new d0().put(Context.class, context);
        container.add(KeyValue.class, (KeyValue) new ReportFactory("a", c -> "1").a(container));
        Description report = (Description) DescriptionFactory.INSTANCE.a(container);
        assertEquals("a/1", report.describe());
        // The registry exists only because building the report created it. An entry added after
        // the report was built still appears, so describe reads the entries on every call.
        EntryRegistry.instance.entries.add((KeyValue) new ReportFactory("x", c -> "9").a(container));
        assertEquals("a/1 x/9", report.describe());
    }
}
