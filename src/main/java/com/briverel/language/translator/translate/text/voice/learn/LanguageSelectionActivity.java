/*
 * Shows a list of languages and returns the one the user taps to the caller as the "result" extra,
 * with RESULT_OK. onCreate binds the views and builds one of three fixed lists, chosen by the
 * caller's "TAG" extra. It hands that list to a LanguageAdapter shown vertically in the
 * RecyclerView, then wires the adapter's selection listener, the three buttons and the search box.
 * The title bar and the search bar take turns: the search button fades the title out and the
 * search bar in, and hideSearch reverses this and closes the keyboard. Whether the search
 * container is VISIBLE decides what the back key, the close button and a selection do before the
 * screen finishes, and each text change is passed to the adapter's filter.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.b.c.h;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.animation.ViewFader;
import app.language.model.Language;

import java.util.ArrayList;

/**
 * Screen that lists languages, lets the user filter them by typing, and returns the chosen one to
 * the caller as the "language" extra with RESULT_OK.
 */
public class LanguageSelectionActivity extends h {

    /**
     * Vertical list that shows the adapter's rows. It is set up once in onCreate and is never
     * rebuilt.
     */
    public RecyclerView recyclerView;
    /**
     * Full list for the current caller, built once in onCreate from the TAG branch that matched.
     * It stays null if TAG matches none of the three values, because no branch assigns it then.
     * Filtering goes through the adapter, so this list is only read when the adapter is created.
     */
    public ArrayList<Language> languages;
    /**
     * Holds the list, the public selection listener field and the languageFilter that the search
     * box drives. All row clicks reach this class only through that listener.
     */
    public LanguageAdapter adapter;

    /**
     * Back ends the screen without a result. Search switches the top bar to the search box, and
     * close switches it back.
     */
    public ImageButton backButton;
    public ImageButton closeButton;
    public ImageButton searchButton;

    /**
     * The title bar and the search bar sit in the same place, and only one is meant to show at a
     * time. The search container's visibility is the value that onBackPressed and hideSearch test
     * to tell which mode is active.
     */
    public RelativeLayout titleContainer;
    public RelativeLayout searchContainer;
    /**
     * Its text is the filter query. Each edit sends the whole current text to the adapter.
     */
    public EditText searchText;

    /**
     * Used for every swap between the title bar and the search bar. The VISIBLE checks elsewhere
     * depend on fadeIn leaving searchContainer VISIBLE and fadeOut leaving it not VISIBLE.
     */
    public ViewFader viewAnimator;
    /**
     * Fetched once in onCreate and reused to show the keyboard when search opens and to hide it in
     * hideSearch.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Back first leaves search mode and keeps the list open. Only when the search bar is not
     * visible does it go to the default back.
     */
    @Override
    public void onBackPressed() {
        // When the search bar is showing, the first back press only closes it and keeps the list
        // open. A second press then reaches the default back handling.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            hideSearch();
        }
        else {
            // The default back finishes the activity. No setResult runs on this path, so the
            // caller gets Android's default RESULT_CANCELED and no "result" extra.
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in a fixed order: inflate the layout, look up the views, pick the language
     * list from the "TAG" extra, attach the adapter, then register the listeners. The listeners
     * use the fields assigned earlier in this method, so they must be registered after those
     * assignments. The caller must start this activity with an extras bundle that holds a non-null
     * "TAG", because equals is called directly on the fetched value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run before setContentView and findViewById, so that the
        // activity is initialised before its views are inflated.
        super.onCreate(savedInstanceState);

        //create layout for activity
        setContentView(R.layout.language_selection_activity);

        //buttons
        backButton = findViewById(R.id.btn_back);
        // These findViewById results are used without null checks, so the layout must contain
        // every id used here with the matching view type.
        closeButton = findViewById(R.id.btn_close);
        searchButton = findViewById(R.id.btn_search);

        //text boxes
        titleContainer = findViewById(R.id.title_text_container);
        // This container is shown by the search button and hidden again by hideSearch.
        searchContainer = findViewById(R.id.searchView_container);
        // Searched text is read from this field, and the search button gives it focus before it
        // shows the keyboard.
        searchText = findViewById(R.id.text);

        //list view
        recyclerView = findViewById(R.id.list_view);

        //utilities
        viewAnimator = new ViewFader();
        // getSystemService returns a plain Object, so it is cast here. INPUT_METHOD_SERVICE always
        // returns an InputMethodManager.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //prepare list of languages
        if ((getIntent().getExtras().get("TAG")).equals("TRANSLATOR_ACTIVITY_S1"))
        {
            // For "TRANSLATOR_ACTIVITY_S1" the list is the full set with "Auto Detect" added as
            // the first row. The entries are in alphabetical order, which is also the order shown
            // when the filter is empty.
            languages = new ArrayList<Language>();
            // "Auto Detect" is only in this branch, so it can only be picked on the S1 screen. The
            // S2 and conversation lists leave it out.
            languages.add(new Language("Auto Detect", R.drawable.auto_detect_img));
            languages.add(new Language("Afrikaans", R.drawable.afrikaans));
            languages.add(new Language("Albanian", R.drawable.albanian));
            languages.add(new Language("Amharic", R.drawable.amharic));
            languages.add(new Language("Arabic", R.drawable.arabic));
            languages.add(new Language("Armenian", R.drawable.armenian));
            languages.add(new Language("Azerbaijani", R.drawable.azerbaijani));
            languages.add(new Language("Basque", R.drawable.basque));
            languages.add(new Language("Belarusian", R.drawable.belarusian));
            languages.add(new Language("Bengali", R.drawable.bengali));
            languages.add(new Language("Bosnian", R.drawable.bosnian));
            languages.add(new Language("Bulgarian", R.drawable.bulgarian));
            languages.add(new Language("Catalan", R.drawable.catalan));
            languages.add(new Language("Cebuano", R.drawable.cebuano));
            // Both Chinese entries share the chinese drawable. A drawable does not identify a
            // language, and several rows in every branch reuse one image.
            languages.add(new Language("Chinese (Simplified)", R.drawable.chinese));
            languages.add(new Language("Chinese (Traditional)", R.drawable.chinese));
            languages.add(new Language("Corsican", R.drawable.corsican));
            languages.add(new Language("Croatian", R.drawable.croatian));
            languages.add(new Language("Czech", R.drawable.czech));
            languages.add(new Language("Danish", R.drawable.danish));
            languages.add(new Language("Dutch", R.drawable.dutch));
            languages.add(new Language("English", R.drawable.english));
            languages.add(new Language("Esperanto", R.drawable.esperanto));
            languages.add(new Language("Estonian", R.drawable.estonian));
            languages.add(new Language("Finnish", R.drawable.finnish));
            languages.add(new Language("French", R.drawable.french));
            languages.add(new Language("Frisian", R.drawable.frisian));
            languages.add(new Language("Galician", R.drawable.galician));
            languages.add(new Language("Georgian", R.drawable.georgian));
            languages.add(new Language("German", R.drawable.german));
            languages.add(new Language("Greek", R.drawable.greek));
            languages.add(new Language("Gujarati", R.drawable.gujarati));
            languages.add(new Language("Haitian Creole", R.drawable.haitiancreole));
            languages.add(new Language("Hausa", R.drawable.hausa));
            languages.add(new Language("Hawaiian", R.drawable.hawaiian));
            languages.add(new Language("Hebrew", R.drawable.hebrew));
            languages.add(new Language("Hindi", R.drawable.hindi));
            languages.add(new Language("Hmong", R.drawable.hmong));
            languages.add(new Language("Hungarian", R.drawable.hungarian));
            languages.add(new Language("Icelandic", R.drawable.icelandic));
            languages.add(new Language("Igbo", R.drawable.igbo));
            languages.add(new Language("Indonesian", R.drawable.indonesian));
            languages.add(new Language("Irish", R.drawable.irish));
            languages.add(new Language("Italian", R.drawable.italian));
            languages.add(new Language("Japanese", R.drawable.japanese));
            languages.add(new Language("Javanese", R.drawable.javanese));
            languages.add(new Language("Kannada", R.drawable.kannada));
            languages.add(new Language("Kazakh", R.drawable.kazakh));
            languages.add(new Language("Khmer", R.drawable.khmer));
            languages.add(new Language("Korean", R.drawable.korean));
            languages.add(new Language("Kurdish", R.drawable.kurdish));
            languages.add(new Language("Kyrgyz", R.drawable.kyrgyz));
            languages.add(new Language("Lao", R.drawable.lao));
            languages.add(new Language("Latin", R.drawable.latin));
            languages.add(new Language("Latvian", R.drawable.latvian));
            languages.add(new Language("Lithuanian", R.drawable.lithuanian));
            languages.add(new Language("Luxembourgish", R.drawable.luxembourgish));
            languages.add(new Language("Macedonian", R.drawable.macedonian));
            languages.add(new Language("Malagasy", R.drawable.malagasy));
            languages.add(new Language("Malay", R.drawable.malay));
            // Malayalam and Marathi reuse the hindi drawable. Their names, not their icons, are
            // what tell these rows apart.
            languages.add(new Language("Malayalam", R.drawable.hindi));
            languages.add(new Language("Maltese", R.drawable.maltese));
            languages.add(new Language("Maori", R.drawable.maori));
            languages.add(new Language("Marathi", R.drawable.hindi));
            languages.add(new Language("Mongolian", R.drawable.mongolian));
            languages.add(new Language("Myanmar (Burmese)", R.drawable.myanmar));
            languages.add(new Language("Nepali", R.drawable.nepali));
            languages.add(new Language("Norwegian", R.drawable.norwegian));
            languages.add(new Language("Nyanja (Chichewa)", R.drawable.chichewa));
            languages.add(new Language("Pashto", R.drawable.pashto));
            languages.add(new Language("Persian", R.drawable.persian));
            languages.add(new Language("Polish", R.drawable.polish));
            languages.add(new Language("Portuguese", R.drawable.portuguese));
            languages.add(new Language("Punjabi", R.drawable.punjabi));
            languages.add(new Language("Romanian", R.drawable.romanian));
            languages.add(new Language("Russian", R.drawable.russian));
            languages.add(new Language("Samoan", R.drawable.samoan));
            languages.add(new Language("Scots Gaelic", R.drawable.scots_gaelic));
            languages.add(new Language("Serbian", R.drawable.serbian));
            languages.add(new Language("Sesotho", R.drawable.sesotho));
            languages.add(new Language("Shona", R.drawable.shona));
            languages.add(new Language("Sindhi", R.drawable.sindhi));
            languages.add(new Language("Sinhala (Sinhalese)", R.drawable.sinhala));
            languages.add(new Language("Slovak", R.drawable.slovak));
            languages.add(new Language("Slovenian", R.drawable.slovenian));
            languages.add(new Language("Somali", R.drawable.somali));
            languages.add(new Language("Spanish", R.drawable.spanish));
            languages.add(new Language("Sundanese", R.drawable.sundanese));
            languages.add(new Language("Swahili", R.drawable.swahili));
            languages.add(new Language("Swedish", R.drawable.swedish));
            languages.add(new Language("Tagalog (Filipino)", R.drawable.filipino));
            languages.add(new Language("Tajik", R.drawable.tajik));
            languages.add(new Language("Tamil", R.drawable.tamil));
            languages.add(new Language("Telugu", R.drawable.telugu));
            languages.add(new Language("Thai", R.drawable.thai));
            languages.add(new Language("Turkish", R.drawable.turkish));
            languages.add(new Language("Ukrainian", R.drawable.ukrainian));
            // The two Urdu rows differ in the text inside the parentheses and in their icon. This
            // one uses the urdu drawable.
            languages.add(new Language("Urdu (\u0627\u0631\u062f\u0648 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646)", R.drawable.urdu));
            // This second Urdu row uses the hindi drawable. Like every entry, it is a separate
            // Language object that can be chosen and returned.
            languages.add(new Language("Urdu (\u0627\u0631\u062f\u0648 \u0628\u06be\u0627\u0631\u062a)", R.drawable.hindi));
            languages.add(new Language("Uzbek", R.drawable.uzbek));
            languages.add(new Language("Vietnamese", R.drawable.vietnamese));
            languages.add(new Language("Welsh", R.drawable.welsh));
            languages.add(new Language("Xhosa", R.drawable.xhosa));
            languages.add(new Language("Yiddish", R.drawable.yiddish));
            languages.add(new Language("Yoruba", R.drawable.yoruba));
            languages.add(new Language("Zulu", R.drawable.zulu));
        }
        else if ((getIntent().getExtras().get("TAG")).equals("TRANSLATOR_ACTIVITY_S2"))
        {
            // For "TRANSLATOR_ACTIVITY_S2" the list has the same entries, in the same order and
            // with the same drawables, as the S1 list after its "Auto Detect" row. Any language
            // added to one translator list has to be added to the other by hand to keep them
            // matching.
            languages = new ArrayList<Language>();
            languages.add(new Language("Afrikaans", R.drawable.afrikaans));
            languages.add(new Language("Albanian", R.drawable.albanian));
            languages.add(new Language("Amharic", R.drawable.amharic));
            languages.add(new Language("Arabic", R.drawable.arabic));
            languages.add(new Language("Armenian", R.drawable.armenian));
            languages.add(new Language("Azerbaijani", R.drawable.azerbaijani));
            languages.add(new Language("Basque", R.drawable.basque));
            languages.add(new Language("Belarusian", R.drawable.belarusian));
            languages.add(new Language("Bengali", R.drawable.bengali));
            languages.add(new Language("Bosnian", R.drawable.bosnian));
            languages.add(new Language("Bulgarian", R.drawable.bulgarian));
            languages.add(new Language("Catalan", R.drawable.catalan));
            languages.add(new Language("Cebuano", R.drawable.cebuano));
            languages.add(new Language("Chinese (Simplified)", R.drawable.chinese));
            languages.add(new Language("Chinese (Traditional)", R.drawable.chinese));
            languages.add(new Language("Corsican", R.drawable.corsican));
            languages.add(new Language("Croatian", R.drawable.croatian));
            languages.add(new Language("Czech", R.drawable.czech));
            languages.add(new Language("Danish", R.drawable.danish));
            languages.add(new Language("Dutch", R.drawable.dutch));
            languages.add(new Language("English", R.drawable.english));
            languages.add(new Language("Esperanto", R.drawable.esperanto));
            languages.add(new Language("Estonian", R.drawable.estonian));
            languages.add(new Language("Finnish", R.drawable.finnish));
            languages.add(new Language("French", R.drawable.french));
            languages.add(new Language("Frisian", R.drawable.frisian));
            languages.add(new Language("Galician", R.drawable.galician));
            languages.add(new Language("Georgian", R.drawable.georgian));
            languages.add(new Language("German", R.drawable.german));
            languages.add(new Language("Greek", R.drawable.greek));
            languages.add(new Language("Gujarati", R.drawable.gujarati));
            languages.add(new Language("Haitian Creole", R.drawable.haitiancreole));
            languages.add(new Language("Hausa", R.drawable.hausa));
            languages.add(new Language("Hawaiian", R.drawable.hawaiian));
            languages.add(new Language("Hebrew", R.drawable.hebrew));
            languages.add(new Language("Hindi", R.drawable.hindi));
            languages.add(new Language("Hmong", R.drawable.hmong));
            languages.add(new Language("Hungarian", R.drawable.hungarian));
            languages.add(new Language("Icelandic", R.drawable.icelandic));
            languages.add(new Language("Igbo", R.drawable.igbo));
            languages.add(new Language("Indonesian", R.drawable.indonesian));
            languages.add(new Language("Irish", R.drawable.irish));
            languages.add(new Language("Italian", R.drawable.italian));
            languages.add(new Language("Japanese", R.drawable.japanese));
            languages.add(new Language("Javanese", R.drawable.javanese));
            languages.add(new Language("Kannada", R.drawable.kannada));
            languages.add(new Language("Kazakh", R.drawable.kazakh));
            languages.add(new Language("Khmer", R.drawable.khmer));
            languages.add(new Language("Korean", R.drawable.korean));
            languages.add(new Language("Kurdish", R.drawable.kurdish));
            languages.add(new Language("Kyrgyz", R.drawable.kyrgyz));
            languages.add(new Language("Lao", R.drawable.lao));
            languages.add(new Language("Latin", R.drawable.latin));
            languages.add(new Language("Latvian", R.drawable.latvian));
            languages.add(new Language("Lithuanian", R.drawable.lithuanian));
            languages.add(new Language("Luxembourgish", R.drawable.luxembourgish));
            languages.add(new Language("Macedonian", R.drawable.macedonian));
            languages.add(new Language("Malagasy", R.drawable.malagasy));
            languages.add(new Language("Malay", R.drawable.malay));
            languages.add(new Language("Malayalam", R.drawable.hindi));
            languages.add(new Language("Maltese", R.drawable.maltese));
            languages.add(new Language("Maori", R.drawable.maori));
            languages.add(new Language("Marathi", R.drawable.hindi));
            languages.add(new Language("Mongolian", R.drawable.mongolian));
            languages.add(new Language("Myanmar (Burmese)", R.drawable.myanmar));
            languages.add(new Language("Nepali", R.drawable.nepali));
            languages.add(new Language("Norwegian", R.drawable.norwegian));
            languages.add(new Language("Nyanja (Chichewa)", R.drawable.chichewa));
            languages.add(new Language("Pashto", R.drawable.pashto));
            languages.add(new Language("Persian", R.drawable.persian));
            languages.add(new Language("Polish", R.drawable.polish));
            languages.add(new Language("Portuguese", R.drawable.portuguese));
            languages.add(new Language("Punjabi", R.drawable.punjabi));
            languages.add(new Language("Romanian", R.drawable.romanian));
            languages.add(new Language("Russian", R.drawable.russian));
            languages.add(new Language("Samoan", R.drawable.samoan));
            languages.add(new Language("Scots Gaelic", R.drawable.scots_gaelic));
            languages.add(new Language("Serbian", R.drawable.serbian));
            languages.add(new Language("Sesotho", R.drawable.sesotho));
            languages.add(new Language("Shona", R.drawable.shona));
            languages.add(new Language("Sindhi", R.drawable.sindhi));
            languages.add(new Language("Sinhala (Sinhalese)", R.drawable.sinhala));
            languages.add(new Language("Slovak", R.drawable.slovak));
            languages.add(new Language("Slovenian", R.drawable.slovenian));
            languages.add(new Language("Somali", R.drawable.somali));
            languages.add(new Language("Spanish", R.drawable.spanish));
            languages.add(new Language("Sundanese", R.drawable.sundanese));
            languages.add(new Language("Swahili", R.drawable.swahili));
            languages.add(new Language("Swedish", R.drawable.swedish));
            languages.add(new Language("Tagalog (Filipino)", R.drawable.filipino));
            languages.add(new Language("Tajik", R.drawable.tajik));
            languages.add(new Language("Tamil", R.drawable.tamil));
            languages.add(new Language("Telugu", R.drawable.telugu));
            languages.add(new Language("Thai", R.drawable.thai));
            languages.add(new Language("Turkish", R.drawable.turkish));
            languages.add(new Language("Ukrainian", R.drawable.ukrainian));
            languages.add(new Language("Urdu (\u0627\u0631\u062f\u0648 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646)", R.drawable.urdu));
            languages.add(new Language("Urdu (\u0627\u0631\u062f\u0648 \u0628\u06be\u0627\u0631\u062a)", R.drawable.hindi));
            languages.add(new Language("Uzbek", R.drawable.uzbek));
            languages.add(new Language("Vietnamese", R.drawable.vietnamese));
            languages.add(new Language("Welsh", R.drawable.welsh));
            languages.add(new Language("Xhosa", R.drawable.xhosa));
            languages.add(new Language("Yiddish", R.drawable.yiddish));
            languages.add(new Language("Yoruba", R.drawable.yoruba));
            languages.add(new Language("Zulu", R.drawable.zulu));
        }
        else if ((getIntent().getExtras().get("TAG")).equals("CONVERSATION_ACTIVITY"))
        {
            // For "CONVERSATION_ACTIVITY" the list is a shorter subset of the translator list. It
            // is still alphabetical and has no "Auto Detect" row. For example, Albanian,
            // Belarusian and Bosnian appear in the translator lists but not here.
            languages = new ArrayList<Language>();
            languages.add(new Language("Afrikaans", R.drawable.afrikaans));
            languages.add(new Language("Amharic", R.drawable.amharic));
            languages.add(new Language("Arabic", R.drawable.arabic));
            languages.add(new Language("Armenian", R.drawable.armenian));
            languages.add(new Language("Azerbaijani", R.drawable.azerbaijani));
            languages.add(new Language("Basque", R.drawable.basque));

            languages.add(new Language("Bengali", R.drawable.bengali));
            languages.add(new Language("Bulgarian", R.drawable.bulgarian));
            languages.add(new Language("Catalan", R.drawable.catalan));
            languages.add(new Language("Chinese (Simplified)", R.drawable.chinese));
            languages.add(new Language("Chinese (Traditional)", R.drawable.chinese));
            languages.add(new Language("Croatian", R.drawable.croatian));

            languages.add(new Language("Czech", R.drawable.czech));
            languages.add(new Language("Danish", R.drawable.danish));
            languages.add(new Language("Dutch", R.drawable.dutch));

            languages.add(new Language("English", R.drawable.english));

            languages.add(new Language("Finnish", R.drawable.finnish));
            languages.add(new Language("French", R.drawable.french));
            languages.add(new Language("Galician", R.drawable.galician));
            languages.add(new Language("Georgian", R.drawable.georgian));

            languages.add(new Language("German", R.drawable.german));

            languages.add(new Language("Greek", R.drawable.greek));
            languages.add(new Language("Gujarati", R.drawable.gujarati));

            languages.add(new Language("Hebrew", R.drawable.hebrew));
            languages.add(new Language("Hindi", R.drawable.hindi));

            languages.add(new Language("Hungarian", R.drawable.hungarian));
            languages.add(new Language("Icelandic", R.drawable.icelandic));
            languages.add(new Language("Indonesian", R.drawable.indonesian));
            languages.add(new Language("Italian", R.drawable.italian));
            languages.add(new Language("Japanese", R.drawable.japanese));
            languages.add(new Language("Javanese", R.drawable.javanese));

            languages.add(new Language("Kannada", R.drawable.kannada));
            languages.add(new Language("Khmer", R.drawable.khmer));
            languages.add(new Language("Korean", R.drawable.korean));
            languages.add(new Language("Lao", R.drawable.lao));

            languages.add(new Language("Latvian", R.drawable.latvian));
            languages.add(new Language("Lithuanian", R.drawable.lithuanian));
            languages.add(new Language("Malay", R.drawable.malay));

            // As in the translator lists, Malayalam and Marathi reuse the hindi drawable here.
            languages.add(new Language("Malayalam", R.drawable.hindi));
            languages.add(new Language("Marathi", R.drawable.hindi));
            languages.add(new Language("Nepali", R.drawable.nepali));
            languages.add(new Language("Norwegian", R.drawable.norwegian));

            languages.add(new Language("Persian", R.drawable.persian));
            languages.add(new Language("Polish", R.drawable.polish));
            languages.add(new Language("Portuguese", R.drawable.portuguese));
            languages.add(new Language("Romanian", R.drawable.romanian));
            languages.add(new Language("Russian", R.drawable.russian));
            languages.add(new Language("Serbian", R.drawable.serbian));
            languages.add(new Language("Sinhala (Sinhalese)", R.drawable.sinhala));
            languages.add(new Language("Slovak", R.drawable.slovak));
            languages.add(new Language("Slovenian", R.drawable.slovenian));

            languages.add(new Language("Spanish", R.drawable.spanish));
            languages.add(new Language("Sundanese", R.drawable.sundanese));
            languages.add(new Language("Swahili", R.drawable.swahili));
            languages.add(new Language("Swedish", R.drawable.swedish));
            languages.add(new Language("Tagalog (Filipino)", R.drawable.filipino));
            languages.add(new Language("Tamil", R.drawable.tamil));
            languages.add(new Language("Telugu", R.drawable.telugu));
            languages.add(new Language("Thai", R.drawable.thai));
            languages.add(new Language("Turkish", R.drawable.turkish));
            languages.add(new Language("Ukrainian", R.drawable.ukrainian));
            languages.add(new Language("Urdu (\u0627\u0631\u062f\u0648 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646)", R.drawable.urdu));
            languages.add(new Language("Urdu (\u0627\u0631\u062f\u0648 \u0628\u06be\u0627\u0631\u062a)", R.drawable.hindi));

            languages.add(new Language("Vietnamese", R.drawable.vietnamese));

            languages.add(new Language("Zulu", R.drawable.zulu));
        }

        //linking adapter to the list
        adapter = new LanguageAdapter(this, languages);
        // The adapter is created from whichever list the TAG branch built. setHasFixedSize tells
        // the RecyclerView that its own size does not depend on the adapter's content, so
        // filtering changes the rows without forcing a new size layout.
        recyclerView.setHasFixedSize(true);
        // Rows run top to bottom in list order, because reverseLayout is false. The first entry,
        // for example "Auto Detect" on the S1 screen, appears at the top.
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.setAdapter(adapter);
        // A selection goes through the adapter's public listener field, not through a click
        // handler on the RecyclerView. The listener is assigned once here, and it is the only code
        // path that calls setResult.
        adapter.listener = new LanguageAdapter.OnLanguageSelectedListener(){
                                                  @Override
                                                  public void onLanguageSelected(Language customData) {
                                                      //what to do with item clicked in list
                                                      Intent intent = new Intent();
                                                      // The chosen Language goes into the "result" extra
                                                      // through Intent.putExtra. This only compiles if
                                                      // Language is Parcelable or Serializable. The caller
                                                      // reads the extra back from the Intent it receives
                                                      // in its activity result.
                                                      intent.putExtra("result", customData);
                                                      // The result must be set before finish, because
                                                      // Android sends the caller the result that was set
                                                      // when the activity finishes.
                                                      setResult(Activity.RESULT_OK, intent);
                                                      // Closes the search bar and the keyboard if the user
                                                      // picked a row while searching, so the keyboard does
                                                      // not stay up after the screen closes. When search
                                                      // is not showing, hideSearch does nothing.
                                                      hideSearch();
                                                      finish();
                                                  }
                                              };

        //setEvents
        backButton.setOnClickListener(new View.OnClickListener() {
            // The on-screen back button always leaves, even when search is open. The hardware back
            // key in onBackPressed closes search first instead.
            @Override
            public void onClick(View v) {
                //the selection activity should be destroyed when back button is pressed
                hideSearch();
                // No setResult runs on this path, so the caller receives RESULT_CANCELED with no
                // "result" extra.
                finish();
            }
        });

        // Opens search mode by swapping the title bar for the search bar, then puts the cursor in
        // the search field and brings up the keyboard.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //display search container and hide title container
                viewAnimator.fadeOut(titleContainer);
                // Once this runs, searchContainer is VISIBLE, and back, close and selection will
                // now go through hideSearch's branch.
                viewAnimator.fadeIn(searchContainer);

                //activate keyboard
                searchText.requestFocus();
                // SHOW_FORCED asks for the keyboard even without an explicit tap on the field. The
                // requestFocus call just before it makes searchText the view that receives the
                // typing.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        // Close only leaves search mode and keeps the screen open. hideSearch closes the keyboard
        // and shows the title bar again.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearch();
            }
        });

        // The filter is driven by every text change, so there is no submit button. Deleting all
        // the text sends an empty string to the filter.
        searchText.addTextChangedListener(new TextWatcher() {

            // s holds the whole field content after the edit, not just the changed range. For
            // example, typing "g" then "e" sends "g" and then "ge".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //implement filter behavior
                adapter.languageFilter.filter(s.toString());
            }

            // Nothing is needed before a change, because the full new text arrives in
            // onTextChanged.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Left empty because onTextChanged has already sent the new text to the filter.
            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    /**
     * Leaves search mode: it closes the keyboard and swaps the search bar back to the title bar.
     * It is called by the close button, the back button, the hardware back key and a selection, so
     * it is a no-op unless search is showing. Typed text stays in searchText, and calling filter
     * does not clear it.
     */
    public void hideSearch() {
        // This guard lets callers use hideSearch whether or not search is open. Without it, the
        // fade and keyboard calls would run even when the title bar is already showing.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            //we need to retrieve the current opened window so we can properly close the keyboard
            IBinder binder = getCurrentFocus().getWindowToken();
            // The window token comes from whichever view currently has focus, normally searchText
            // after the search button requested focus. The flag value 0 hides the keyboard without
            // any extra conditions.
            inputMethodManager.hideSoftInputFromWindow(binder, 0);

            //hide search container and display title container
            viewAnimator.fadeOut(searchContainer);
            // After this swap, searchContainer is no longer VISIBLE, so a later back press goes to
            // the default back and leaves the screen.
            viewAnimator.fadeIn(titleContainer);
        }
    }

}
