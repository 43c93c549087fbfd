/*
 * Text editor fragment shown over the translator screen: it locks the drawer while attached,
 * prefills the box from an optional "text" argument, and on translate hands the typed text to the
 * translator activity. onCreateView stores the argument in pendingText, and onViewCreated then
 * writes it into the EditText, so the two must run in that order. Cancel and translate both hide
 * the keyboard and then post a DelayedNavigation 150 ms later. F() unlocks the drawer again.
 */
package app.lang.codes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.briverel.language.translator.translate.text.voice.learn.FragmentResultListener;
import com.briverel.language.translator.translate.text.voice.learn.R;
import com.briverel.language.translator.translate.text.voice.learn.Translator_activity;

public class EditTextFragment extends Fragment {

    /**
     * The translate button casts this to FragmentResultListener, so it must be set to one before
     * the button is pressed.
     */
    public EditTextHost host;
    /**
     * Defaults to empty, so the box opens blank when no arguments bundle was given.
     */
    public String pendingText = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Bundle args = this.f_3;
        if (args != null) {
            //Set text here
            pendingText = args.getString("text");
        }
        return inflater.inflate(R.layout.edittext_layout, container, false);
    }

    @Override
    public void F() {
        C = true;
        // Reverses the LOCK_MODE_LOCKED_CLOSED set in onAttach.
        Translator_activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the translator screen's drawer shut and locked while this fragment is attached.
        Translator_activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Button cancel = view.findViewById(R.id.btn_cancel);
        final Button translate = view.findViewById(R.id.btn_translate);
        final ImageButton delete = view.findViewById(R.id.btn_delete);
        final EditText editText = view.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is shown only while the box has text; an empty box removes it
                // with GONE.
                if (s.toString().isEmpty()) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setText(pendingText);
        // Puts the cursor after the prefilled text, e.g. a 5-character argument places it at index
        // 5.
        editText.setSelection(pendingText.length());
        editText.requestFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager)
                e().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the soft keyboard at once, together with the focus request above.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(e().getWindow().getCurrentFocus().getWindowToken(), 0);
                // Waits 150 ms after the hide request before DelayedNavigation runs.
                new Handler().postDelayed(new DelayedNavigation(EditTextFragment.this), 150);
            }
        });
        translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(e().getWindow().getCurrentFocus().getWindowToken(), 0);
                String text = editText.getText().toString();
                // The host must be a FragmentResultListener. Any other host throws
                // ClassCastException here.
                FragmentResultListener translateHost = (FragmentResultListener) host;
                // Because of trim, whitespace-only input such as "   " counts as empty and shows
                // the toast instead of translating.
                boolean empty = text.trim().isEmpty();
                Translator_activity translatorActivity = translateHost.listener.activity;
                if (empty) {
                    Toast.makeText(translatorActivity, "No text entered", Toast.LENGTH_SHORT).show();
                } else {
                    // The untrimmed text is sent, so leading and trailing spaces reach
                    // translateText.
                    translatorActivity.translateText(text);
                }
                // Runs in both branches, so the same delayed navigation follows an empty or a sent
                // text.
                new Handler().postDelayed(new DelayedNavigation(EditTextFragment.this), 150);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires onTextChanged with empty text, which hides this delete button.
                editText.setText("");
            }
        });
    }

    public interface EditTextHost {
    }
}
