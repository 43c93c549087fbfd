/*
 * Runs a two-person spoken translation screen: the top half holds the source language and the
 * bottom half the target language. A mic tap starts the system speech recognizer (request 11 or
 * 12), and onActivityResult puts the best match in that half. translateText then sends it through
 * a TranslationTask, and the result fills the opposite half and is spoken at once through
 * SpeechPlayer. Language rows open LanguageSelectionActivity (request 100 or 101), after which
 * setSourceLanguage or setTargetLanguage refresh the codes and re-translate any text already
 * shown. The chosen language names are read from the "Con_data" preferences at start and written
 * back on back, stop and v().
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.b.c.h;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lang.codes.ConversationAdListener;
import app.lang.codes.LanguageCodeMapper;

import app.network.NetworkChecker;
import app.speech.SpeechPlayer;
import app.lang.codes.translate.TranslationTask;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

public class Conversation_Activity extends h {

    //Langauage code
    public String sourceCode, targetCode;
    /**
     * Locale tags given to the speech recognizer as EXTRA_LANGUAGE: the top mic uses the source
     * one and the bottom mic the target one. Like the codes, they hold values only after
     * setSourceLanguage and setTargetLanguage have run.
     */
    public String sourceSpeechLocale, targetSpeechLocale;
    /**
     * Passed to SpeechPlayer.speak as its language error: non-null when speech is not supported.
     */
    public String sourceSpeechError, targetSpeechError;

    /**
     * Tags that tell translateText which half the text came from, so the result lands in the other
     * half; they are compared with equals, so the two must differ.
     */
    public String topButtonKey = "btn1";
    public String bottomButtonKey = "btn2";

    public ImageView micTopImage, micBottomImage;
    public RelativeLayout inputLanguageLayout, targetLanguageLayout;
    public TextView sourceLanguageText, targetLanguageText;
    public TextView topTextView, bottomTextView;

    /**
     * The single delete button clears both halves; the speak buttons are made visible only in
     * translateText's success handler.
     */
    public ImageButton speakTopButton, speakBottomButton, deleteTopButton;

    // Progress Bar
    public ProgressBar topProgressBar, bottomProgressBar;


    public NetworkChecker internetChecker;
    public SpeechPlayer speechPlayer;

    //native ad
    public NativeAd nativeAd;
    public View adLayout;

    /**
     * Persists the chosen languages and resets the speech player before the default back handling.
     */
    @Override
    public void onBackPressed() {
        saveLanguagePreferences();
        speechPlayer.player.reset();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_);
        // The ad library is initialised before the native ad is built further down.
        AudienceNetworkAds.initialize(Conversation_Activity.this);

        //Linking elements
        inputLanguageLayout = findViewById(R.id.spinner_1);
        targetLanguageLayout = findViewById(R.id.spinner_2);
        micTopImage = findViewById(R.id.btn_mic_1);
        micBottomImage = findViewById(R.id.btn_mic_2);
        sourceLanguageText = findViewById(R.id.source_language_text);
        targetLanguageText = findViewById(R.id.target_language_text);
        deleteTopButton = findViewById(R.id.btn_dell_1);
        speakTopButton = findViewById(R.id.btn_speak_1);
        speakBottomButton = findViewById(R.id.btn_speak_2);
        topTextView = findViewById(R.id.top_textview);
        bottomTextView = findViewById(R.id.bottom_textview);
        topProgressBar = findViewById(R.id.progress1);
        bottomProgressBar = findViewById(R.id.progress2);
        adLayout = findViewById(R.id.Ad_Layout);



        // Internet checker and speech player
        internetChecker = new NetworkChecker(this);
        speechPlayer = new SpeechPlayer(this);

        //Default Languages
        SharedPreferences langdata = getSharedPreferences("Con_data", Context.MODE_PRIVATE);
        // On first run nothing is stored, so English and Spanish are used.
        String input = langdata.getString("input","English");
        String target = langdata.getString("target","Spanish");
        // internetChecker and both text views must already exist here, since each setter checks
        // the connection and reads the opposite text view. At start both views are empty, so no
        // translation is triggered. The stored values are display names such as "English", which
        // the mapper turns into codes.
        setSourceLanguage(input);
        setTargetLanguage(target);

        //Load ad
        nativeAd = new NativeAd(this, getResources().getString(R.string.ConversationNativeAd_ID));
        ConversationAdListener nativeAdListener = new ConversationAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        topTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the top view is watched. Any text shows the delete button, while an empty
                // top view, as after delete, hides delete and both speak buttons even if the
                // bottom still holds text.
                if(s.length()>=1){
                    deleteTopButton.setVisibility(View.VISIBLE);
                }else {
                    deleteTopButton.setVisibility(View.INVISIBLE);
                    speakTopButton.setVisibility(View.INVISIBLE);
                    speakBottomButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Set Custom Source Layout
        inputLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both language rows open the same picker with the same TAG; only the request code
                // (100 here, 101 below) tells onActivityResult which side to update. If no
                // activity resolves the intent, the tap does nothing.
                Intent intent = new Intent(Conversation_Activity.this,LanguageSelectionActivity.class);
                intent.putExtra("TAG","CONVERSATION_ACTIVITY");
                if(intent.resolveActivity(getPackageManager()) != null){
                    startActivityForResult(intent,100);
                }
            }
        });


        //Set Custom Target Layout
        targetLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Conversation_Activity.this,LanguageSelectionActivity.class);
                intent.putExtra("TAG","CONVERSATION_ACTIVITY");
                if(intent.resolveActivity(getPackageManager()) != null){
                    startActivityForResult(intent,101);
                }
            }
        });


        //For Mic 1
        micTopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top mic listens in the source locale and returns under request 11; the
                // bottom mic uses the target locale and request 12.
                startSpeechRecognition(sourceSpeechLocale,11);
            }
        });


        //For mic 2
        micBottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeechRecognition(targetSpeechLocale,12);
            }
        });


        //Delete translated Text
        deleteTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the top text to empty also fires the watcher above, which hides the same
                // buttons.
                topTextView.setText("");
                bottomTextView.setText("");
                deleteTopButton.setVisibility(View.INVISIBLE);
                speakTopButton.setVisibility(View.INVISIBLE);
                speakBottomButton.setVisibility(View.INVISIBLE);
            }
        });


        //Play source translated text
        speakTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Playback needs a connection. A fresh callback replaces whatever the other speak
                // button installed, and both outcomes reset the shared player so the next speak
                // call starts from a reset player.
                if(internetChecker.isOnline()) {

                    speechPlayer.callback = new SpeechPlayer.SpeechCallback() {
                        @Override
                        public void onError() {
                            speechPlayer.player.reset();
                        }

                        @Override
                        public void onFinished() {
                            speechPlayer.player.reset();
                        }
                    };
                    // Arguments are the text, the language label, the language code and the speech
                    // error.
                    speechPlayer.speak(topTextView.getText().toString(),
                            sourceLanguageText.getText().toString(),
                            sourceCode,sourceSpeechError);
                }else {
                    Toast.makeText(Conversation_Activity.this,"Need working internet connection..",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Play target translated text
        speakBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(internetChecker.isOnline()) {

                    speechPlayer.callback = new SpeechPlayer.SpeechCallback() {
                        @Override
                        public void onError() {
                            speechPlayer.player.reset();
                        }

                        @Override
                        public void onFinished() {
                            speechPlayer.player.reset();
                        }
                    };
                    // Same as the top button, but with the target label, code and speech error.
                    speechPlayer.speak(bottomTextView.getText().toString(),
                            targetLanguageText.getText().toString(),
                            targetCode,targetSpeechError);

                }else {
                    Toast.makeText(Conversation_Activity.this,"Need working internet connection..",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Android calls onStop whenever the screen is fully hidden, so this save and reset can also
     * happen while the picker is in front, not only on exit.
     */
    @Override
    public void onStop() {
        saveLanguagePreferences();
        speechPlayer.player.reset();
        super.onStop();
    }

    /**
     * Does the same save and reset as onBackPressed, then finishes the activity and returns the
     * superclass's result.
     */
    @Override
    public boolean v() {
        saveLanguagePreferences();
        speechPlayer.player.reset();
        finish();
        return super.v();
    }

    /**
     * bgArgs is {text, from code, to code}, as built by onActivityResult and the two language
     * setters, and the task receives it through execute. buttonKey names the half the text came
     * from. On success the result goes to the other half and is spoken. On success or failure both
     * progress bars are hidden, since a caller shows only one of them.
     */
    public void translateText(String[] bgArgs, final String buttonKey){
        TranslationTask task = new TranslationTask();
        task.execute(bgArgs);
        task.listener = new TranslationTask.Listener() {
            @Override
            public void onSuccess(String result) {
                if(buttonKey.equals(topButtonKey)){
                    bottomTextView.setText(result);
                    speakBottomButton.setVisibility(View.VISIBLE);
                    // callOnClick runs the speak listener above, so the translation is read aloud
                    // right away when online; when offline only the toast appears.
                    speakBottomButton.callOnClick();
                }else if(buttonKey.equals(bottomButtonKey)){
                    topTextView.setText(result);
                    speakTopButton.setVisibility(View.VISIBLE);
                    speakTopButton.callOnClick();
                }
                bottomProgressBar.setVisibility(View.GONE);
                topProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(Conversation_Activity.this,"Something went wrong.Please try again later.",Toast.LENGTH_SHORT).show();
                bottomProgressBar.setVisibility(View.GONE);
                topProgressBar.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Stores the display names shown in the two language views, the same strings onCreate reads
     * back; apply writes them in the background.
     */
    public void saveLanguagePreferences(){
        SharedPreferences langData = getSharedPreferences("Con_data",MODE_PRIVATE);
        SharedPreferences.Editor dataEditor = langData.edit();
        dataEditor.putString("input",sourceLanguageText.getText().toString());
        dataEditor.putString("target",targetLanguageText.getText().toString());
        dataEditor.apply();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests 100 and 101 come from the language rows; the picker returns the chosen display
        // name under "language".
        if(requestCode == 100 && resultCode == RESULT_OK){
            if(data != null) { // There is no need to check extras for being null. If extras is null, getStringExtra() will return null
                String userSelectedLanguage = data.getStringExtra("language");
                //Lets set the language to the textview
                setSourceLanguage(userSelectedLanguage);
            }
        }

        if(requestCode == 101 && resultCode == RESULT_OK){
            if(data != null) {
                String userSelectedLanguage = data.getStringExtra("language"); // same reason as above on data
                //Lets set the language to the textview
                setTargetLanguage(userSelectedLanguage);
            }
        }

        // Request 11 is the top mic. The recognizer's first entry, its best match, replaces the
        // top text. That text is then translated source to target with topButtonKey, so the result
        // and the visible progress bar are in the bottom half. For example, speech in the source
        // language gives bgArgs {spoken text, sourceCode, targetCode}.
        if(requestCode == 11 && resultCode == RESULT_OK){
            if(data != null){
                ArrayList<String> speechResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if(speechResult != null){
                    topTextView.setText(speechResult.get(0));

                    if(internetChecker.isOnline()){
                        String input = topTextView.getText().toString();
                        String[] bgArgs = {input,sourceCode,targetCode};
                        translateText(bgArgs,topButtonKey);
                        bottomProgressBar.setVisibility(View.VISIBLE);
                        speakTopButton.setVisibility(View.INVISIBLE);
                    }else {
                        Toast.makeText(Conversation_Activity.this,"Need working internet connection..",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // Request 12 mirrors request 11 for the bottom mic with the codes swapped, so
        // target-language speech is translated into the source language and shown on top.
        if(requestCode == 12 && resultCode == RESULT_OK){
            if(data != null){
                ArrayList<String> speechResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if(speechResult != null){
                    bottomTextView.setText(speechResult.get(0));

                    if(internetChecker.isOnline()){
                        String input = bottomTextView.getText().toString();

                        String[] bgargs = {input,targetCode,sourceCode};
                        translateText(bgargs,bottomButtonKey);
                        topProgressBar.setVisibility(View.VISIBLE);
                        speakBottomButton.setVisibility(View.INVISIBLE);
                    }else {
                        Toast.makeText(Conversation_Activity.this,"Need working internet connection..",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Maps the display name to the translation code, recognizer locale and speech error, and shows
     * the name. Then, if online and the bottom half has text, it re-translates that bottom text
     * into the new source language so the top half matches it.
     */
    public void setSourceLanguage(String base){
        //This is for setting up the text
        LanguageCodeMapper lc = new LanguageCodeMapper();
        // The mapper fills its fields as a side effect of this call, and they are read right
        // after.
        lc.mapLanguageName(base);
        sourceCode = lc.languageCode;
        sourceSpeechLocale = lc.localeTag;
        sourceSpeechError = lc.speechError;
        sourceLanguageText.setText(base);

        //Translation should happen here
        if(internetChecker.isOnline() && !bottomTextView.getText().toString().isEmpty()){
            String input = bottomTextView.getText().toString();
            String[] bgargs = {input,targetCode,sourceCode};
            translateText(bgargs,bottomButtonKey);
            topProgressBar.setVisibility(View.VISIBLE);
            speakBottomButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirrors setSourceLanguage using the mapper's Alt call and fields. It re-translates the top
     * text into the new target language and writes the result to the bottom half.
     */
    public void setTargetLanguage(String lang){
        LanguageCodeMapper lc = new LanguageCodeMapper();
        lc.mapAlternateLanguageName(lang);
        targetCode = lc.languageCodeAlt;
        targetSpeechLocale = lc.localeTagAlt;
        targetSpeechError = lc.speechErrorAlt;
        targetLanguageText.setText(lang);

        //Translate the values
        if(internetChecker.isOnline() && !topTextView.getText().toString().isEmpty()){
            String input = topTextView.getText().toString();
            String[] bgargs = {input,sourceCode,targetCode};
            translateText(bgargs,topButtonKey);
            //Progress Bar
            bottomProgressBar.setVisibility(View.VISIBLE);
            speakTopButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * localeTag is the recognizer's language, and requestCode is 11 or 12. Needs a connection, and
     * does nothing if no recognizer is installed.
     */
    public void startSpeechRecognition(String localeTag,int requestCode){
        if(internetChecker.isOnline()) {
            Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // Uses the free-form model, with a prompt shown in the recognizer UI; the result comes
            // back through onActivityResult under the given request code.
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeTag);
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something");
            if(speechIntent.resolveActivity(getPackageManager()) != null){
                startActivityForResult(speechIntent,requestCode);
            }
        }else {
            Toast.makeText(Conversation_Activity.this,"Need working internet connection..",Toast.LENGTH_SHORT).show();
        }

    }


}
