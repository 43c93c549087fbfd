// Stands in for AppCompatActivity: an Activity with one fragment manager and the Up button, which
// calls v().
package a.b.c;

import a.l.a.k;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class h extends Activity {

    private final k fragments = new k(this);

    public k m() {
        return fragments;
    }

    // onSupportNavigateUp: the activities that use Up finish themselves before calling super.
    public boolean v() {
        return false;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Shows Up when the manifest names a parent activity.
        if (getParentActivityIntent() != null && getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    // The window's focused view, as the framework gives it (Robolectric's shadow answers null).
    @Override
    public View getCurrentFocus() {
        return getWindow().getCurrentFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            v();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
