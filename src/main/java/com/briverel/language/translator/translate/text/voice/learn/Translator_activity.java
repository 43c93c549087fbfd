/*
 * Runs the main translation screen: it loads the saved language pair, wires every button to a
 * handler, and funnels typed, pasted, spoken, history and photographed text into translateText,
 * which starts a TranslationTask with the current source and target codes. Language names pass
 * through setSourceLanguage and setTargetLanguage, which turn them into codes and speech settings
 * kept in fields that all the handlers read. The language picker, speech recognizer, history,
 * gallery, camera, cropper and update flow report back through onActivityResult by request code.
 * Ads load in onCreate, and the update install listener is registered in onCreate and onResume and
 * removed in onStop.
 */
package com.briverel.language.translator.translate.text.voice.learn;

import a.b.c.h;
import a.l.a.k;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.lang.codes.InstallStateListener;
import app.lang.codes.LanguageCodeMapper;
import app.lang.codes.MainAdListener;
import app.lang.codes.TranslationResultListener;
import app.lang.codes.UpdateResultListener;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.InterstitialListener;
import app.animation.ViewFader;
import app.core.language.translator.translate.text.voice.support.database.HistoryDatabaseHelper;
import app.language.data.LanguageData;
import app.network.NetworkChecker;
import app.ui.permissions.PermissionsDialogFragment;
import app.speech.SpeechPlayer;
import app.lang.codes.translate.TranslationTask;

import b.b.a.a.i.i.j;
import b.b.a.a.i.i.m;
import b.b.a.a.i.i.n;
import b.b.a.a.i.i.o5;
import b.b.a.a.i.i.p5;
import b.b.a.b.g.c;
import b.b.a.b.x.o;
import b.b.a.b.x.p;
import b.b.a.c.a.a.w;
import app.crop.CropActivityResult;
import app.crop.CropImageOptions;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

public class Translator_activity extends h {

    public NativeAd nativeAd;
    public  ProgressBar progressBar;
    public HistoryDatabaseHelper historyDatabaseHelper;
    public RelativeLayout translationLayout;
    public TextView translatedTextView, sourceLanguageText, targetLanguageText;
    public TextView inputTextView;
    public LinearLayout btnVoiceTranslate, btnConversation, btnCamera;
    /**
     * Set only by setSourceLanguage and setTargetLanguage. A null sourceSpeechLocale marks a
     * source language without speech input, which both the voice button and the mic icon check.
     * targetSpeechError is passed unchanged to SpeechPlayer.speak.
     */
    public String sourceLangCode, targetLangCode, sourceSpeechLocale, targetSpeechError;
    public  ImageButton btnDelete, btnSwap, btnSpeaker, btnCopy,btnMoreMenu;
    public PopupWindow pastePopup;
    public RelativeLayout sourceSpinnerLayout, targetSpinnerLayout;

    /**
     * Static, so one reference is shared by every instance of this class and points at the drawer
     * of whichever instance ran onCreate last.
     */
    public  static DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public ImageView btnMenu, micImage;

    public LanguageData historyEntry;

    public ViewFader translationAnimator;

    public SpeechPlayer textToSpeechHelper;
    public ScrollView scrollView;
    public InterstitialAdManager adHelper;
    public NetworkChecker connectivityChecker;
    public View adLayout;
    /**
     * Set when the camera option creates a MediaStore entry. It is read back when the camera
     * returns with request code 105, because that branch ignores the returned data and crops this
     * URI instead.
     */
    public Uri cameraImageUri;

    /**
     * True only from the moment a language picker is opened until setSourceLanguage or
     * setTargetLanguage runs. onStop skips saving the preferences only while both are true.
     */
    public boolean sourceLanguageChanged=false;
    public boolean targetLanguageChanged=false;

    public b.b.a.c.a.a.b_2 appUpdateManager;
    public b.b.a.c.a.d.b_2 installStateListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_translator_activity);
        AudienceNetworkAds.initialize(this);

        scrollView = findViewById(R.id.scrollView);  // XML file main scrollView
        btnMenu = findViewById(R.id.btn_menu); // menu  on main XML
        drawerLayout = findViewById(R.id.drawer_layout); //XML file drawer layout
        navigationView = findViewById(R.id.nav_view); // Side Navigation menu in Drawer Layout
        btnMoreMenu = findViewById(R.id.btn_more_menu);  // on main XML
        translationLayout = findViewById(R.id.translation_layout);//XML file translation_layout
        translatedTextView = findViewById(R.id.translated_text);
        sourceLanguageText = findViewById(R.id.source_language_text);
        targetLanguageText = findViewById(R.id.target_language_text);
        inputTextView = findViewById(R.id.input_text);
        btnVoiceTranslate = findViewById(R.id.btn_voice_translate);
        btnConversation = findViewById(R.id.btn_conversation);
        btnDelete = findViewById(R.id.btn_dell);
        btnSwap = findViewById(R.id.btn_swap);
        btnCopy = findViewById(R.id.btn_copy);
        btnSpeaker = findViewById(R.id.btn_speaker);
        sourceSpinnerLayout = findViewById(R.id.spinner_1);
        targetSpinnerLayout = findViewById(R.id.spinner_2);
        progressBar = findViewById(R.id.progress_bar);
        btnCamera = findViewById(R.id.btn_camera);
        micImage = findViewById(R.id.imageView_mic);
        adLayout = findViewById(R.id.Ad_Layout);

        historyDatabaseHelper = new HistoryDatabaseHelper(this);
        historyEntry = new LanguageData();
        translationAnimator = new ViewFader();
        textToSpeechHelper = new SpeechPlayer(this);
        adHelper = new InterstitialAdManager(this);
        connectivityChecker = new NetworkChecker(this);


        // The interstitial is created with the ID from resources and loaded at once.
        // InterstitialListener receives its load events, and the adHelper.recordEvent calls in the
        // handlers below run against this adHelper.
        adHelper.ad = new InterstitialAd(this, getResources().getString(R.string.InterstitialAd_ID));
        InterstitialListener interstitialAdListener = new InterstitialListener(adHelper);
        adHelper.ad.loadAd(adHelper.ad.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


        //This is for background animating of textbox

        translatedTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // count is the number of characters just inserted, so setText("Hola") gives 4 and
                // fades the translation panel in, while setText("") gives 0 and fades it out. The
                // visibility checks stop a fade from replaying on a panel that is already in that
                // state.
                if (count >= 1) {
                    if (translationLayout.getVisibility() == View.GONE) {
                        translationAnimator.fadeIn(translationLayout);
                    }

                } else if (count == 0) {

                    if (translationLayout.getVisibility() == View.VISIBLE) {
                        translationAnimator.fadeOut(translationLayout);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Reads the pair that saveLanguagePrefs writes under the same keys, falling back to
        // English and Spanish when nothing has been saved yet.
        SharedPreferences prefs = getSharedPreferences("Data", MODE_PRIVATE);
        String sourceLanguage = prefs.getString("input_lang_text", "English");
        String targetLanguage = prefs.getString("target_language_text", "Spanish");

        // Both flags are false, so if the input box already holds text these calls translate it
        // again with the restored pair.
        setSourceLanguage(sourceLanguage, false, false);
        setTargetLanguage(targetLanguage, false, false);


        // Creates the shared in-app update component once
        w updateComponent;
        // Locking on the class makes the null check and the assignment a single step, so
        // concurrent callers build the shared object at most once, and later activity instances
        // reuse a_5.
        synchronized (b.b.a.b.a_2.class) {
            if (b.b.a.b.a_2.a_5 == null) {
                Context applicationContext;
                // Falls back to the activity itself only when getApplicationContext returns null.
                b.b.a.c.a.a.h updateModule = new b.b.a.c.a.a.h((applicationContext = getApplicationContext()) == null ? this
                        : applicationContext);
                b.b.a.b.a_2.v(updateModule, b.b.a.c.a.a.h.class);
                b.b.a.b.a_2.a_5 = new w(updateModule);
            }
            updateComponent = b.b.a.b.a_2.a_5;
        }
        appUpdateManager = updateComponent.f.a();
        // Unregistered in onStop via appUpdateManager.d and registered again in onResume.
        installStateListener = new InstallStateListener(this);
        appUpdateManager.b(installStateListener);
        // Requests the current update info and hands it to UpdateResultListener when the task
        // completes. onResume repeats the request with its own listener, which reacts only to
        // status 11.
        b.b.a.c.a.h.o<b.b.a.c.a.a.a_2> updateInfoTask = appUpdateManager.a();
        UpdateResultListener updateResultListener = new UpdateResultListener(this);
        updateInfoTask.b(b.b.a.c.a.h.d.a, updateResultListener);


        nativeAd = new NativeAd(Translator_activity.this, getResources().getString(R.string.TranslatorNativeAd_ID));
        MainAdListener nativeAdListener = new MainAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        btnMenu.setOnClickListener(new View.OnClickListener() {     //for showing side navigation  menu on openning drawer
            @Override
            public void onClick(View v) {
                // Looks up the drawer child at the start edge. A layout without one throws here,
                // naming the gravity, before any attempt to open it.
                View drawerView = drawerLayout.e(Gravity.START);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + DrawerLayout.j(Gravity.START));
                }
                drawerLayout.p(drawerView, true);  //for showing up drawer layout
            }
        });


        navigationView.setNavigationItemSelectedListener(new NavigationView.a_2() {
            @Override
            public boolean a(MenuItem item) {
                // Only the history item starts another screen, using request code 103 so that
                // onActivityResult can restore the chosen entry. Every item, history or not,
                // closes the drawer and is reported as handled.
                if (item.getItemId() == R.id.nav_history)
                    startActivityForResult(new Intent(Translator_activity.this, History_Activity.class), 103);
                drawerLayout.b(Gravity.START);
                return true;
            }
        });

        btnMoreMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), btnMoreMenu);
                popupMenu.getMenuInflater().inflate(R.menu.more_menu, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Expand and share both act only on non-empty translated text and
                        // otherwise show a toast. Only expand records an ad event. Returning false
                        // reports the item as not handled by this listener.
                        switch (item.getItemId()) {

                            case R.id.expand:
                                if (!TextUtils.isEmpty(translatedTextView.getText().toString())) {

                                    // The full-screen view receives a copy of the translated text
                                    // under the "text" extra, not a reference to the view.
                                    Intent intent = new Intent(Translator_activity.this, Full_Screen_Activity.class);
                                    intent.putExtra("text", translatedTextView.getText().toString());
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(Translator_activity.this, "Translate text first..", Toast.LENGTH_SHORT).show();
                                }
                                adHelper.recordEvent();
                                break;


                            case R.id.share:

                                if (!TextUtils.isEmpty(translatedTextView.getText())) {

                                    shareText(translatedTextView.getText().toString());
                                } else {
                                    Toast.makeText(Translator_activity.this, "No text to share..", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                        return false;
                    }
                });

            }
        });

        //this is for selecting language....
        sourceSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any visible progress bar is hidden before leaving. The TAG extra tells
                // LanguageSelectionActivity which side is being picked, and the chosen name comes
                // back under request code 100 for the source or 101 for the target.
                hideProgressBar();
                Intent intent = new Intent(Translator_activity.this, LanguageSelectionActivity.class);
                intent.putExtra("TAG", "TRANSLATOR_ACTIVITY_S1");
                startActivityForResult(intent, 100);
                // Stays true until onActivityResult applies the picked language through
                // setSourceLanguage. If the picker is cancelled it stays true, which onStop takes
                // into account.
                sourceLanguageChanged = true;

            }
        });

        targetSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the source picker, tagged S2 and returning under request code 101,
                // which setTargetLanguage handles.
                hideProgressBar();
                Intent intent = new Intent(Translator_activity.this, LanguageSelectionActivity.class);
                intent.putExtra("TAG", "TRANSLATOR_ACTIVITY_S2");
                startActivityForResult(intent, 101);
                targetLanguageChanged = true;

            }
        });

        //this is delete text
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing translatedTextView also fades the translation panel out through the
                // text watcher, and resetSpeakerButton stops any speech of the text just removed.
                inputTextView.setText("");  // For deleting text
                translatedTextView.setText(""); // set translated text view to blank
                hideProgressBar();
                resetSpeakerButton();
                adHelper.recordEvent();
            }
        });

        btnConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the ad event and hides the progress bar before opening
                // Conversation_Activity, which is started without waiting for a result.
                adHelper.recordEvent();
                hideProgressBar();
                Intent intent = new Intent(Translator_activity.this, Conversation_Activity.class);
                startActivity(intent);

            }
        });


        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted to go straight to
                // the image source chooser. Otherwise the permissions dialog is shown, and the
                // chooser opens only from its onPermissionGranted callback. A denial leaves the
                // screen as it was.
                Context applicationContext = getApplicationContext();
                int cameraPermission = applicationContext.checkSelfPermission(Manifest.permission.CAMERA);
                int storagePermission = applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                    showImageSourceDialog();

                } else {

                    PermissionsDialogFragment dialog = new PermissionsDialogFragment();
                    dialog.e0(m(), "");

                    dialog.callback = new PermissionsDialogFragment.Callback() {
                        @Override
                        public void onPermissionGranted() {
                            showImageSourceDialog();
                        }

                        @Override
                        public void onPermissionDenied() {

                        }
                    };
                }

            }
        });

        //Its for copy button

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the check, so it counts even when there is nothing
                // to copy. Only the translated box is ever copied, never the input.
                adHelper.recordEvent();
                if (!TextUtils.isEmpty(translatedTextView.getText().toString())) {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Coppied", translatedTextView.getText().toString());
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(Translator_activity.this, "Text coppied to clipboard...", Toast.LENGTH_SHORT).show();


                } else {
                    Toast.makeText(Translator_activity.this, "No text to copy...", Toast.LENGTH_SHORT).show();
                }

            }
        });


        //This is for swaping languages...

        btnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Swapping is refused while the source is Auto Detect. While a translation is
                // running, which the visible progress bar signals, the swap button is disabled
                // instead of acting.
                if (sourceLanguageText.getText().toString().equals("Auto Detect")) {
                    Toast.makeText(Translator_activity.this, "Swap not work in Auto Detect mode", Toast.LENGTH_SHORT).show();

                }

                else if (progressBar.getVisibility() == View.VISIBLE) {
                    btnSwap.setEnabled(false);

                } else {

                    //Swaping Languages...

                    String temp = sourceLanguageText.getText().toString();
                    // isSwap is true on both calls, so neither setter starts a new translation.
                    // The texts are exchanged only when both boxes hold text. For example, input
                    // "Hello" with an empty result swaps just the languages.
                    setSourceLanguage(targetLanguageText.getText().toString(), true, false);
                    setTargetLanguage(temp, true, false);

                    String InputTextString = inputTextView.getText().toString(); //get input text  for  swaping text
                    String ResultTextString = translatedTextView.getText().toString(); // get result text  for swaping text

                    if (!InputTextString.isEmpty() && !ResultTextString.isEmpty()) {
                        inputTextView.setText(ResultTextString);
                        translatedTextView.setText(InputTextString);
                    }
                    resetSpeakerButton();
                    adHelper.recordEvent();
                }

            }
        });

        //this is language Input Text Box...

        inputTextView.setOnClickListener(new InputClickListener(this));



        inputTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // A paste popup is offered only when the first clipboard item has non-blank text
                // and the input box is empty. With text already in the box the long press does
                // nothing visible, and an empty clipboard gives a toast. Returning true consumes
                // the long press, so the click listener that opens the editor does not also fire.
                if (clipboard!=null && clipboard.hasPrimaryClip()
                        && clipboard.getPrimaryClip().getItemAt(0).getText() != null
                        && !clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim().isEmpty() )
                {
                    if (inputTextView.getText().toString().isEmpty()){

                        View popupView = getLayoutInflater().inflate(R.layout.popup_window, null);
                        // The popup is focusable and full width, and is dropped 20 px right of and
                        // below the delete button.
                        pastePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        pastePopup.showAsDropDown(btnDelete, 20, 20, Gravity.LEFT);
                        Button btnPaste = popupView.findViewById(R.id.btn_paste);
                        btnPaste.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // The clipboard is read again at tap time, so the pasted text is
                                // whatever it holds then. translateText also places that text in
                                // the input box.
                                ClipData.Item pasteText = clipboard.getPrimaryClip().getItemAt(0);
                                String Text = pasteText.getText().toString();
                                translateText(Text);
                                pastePopup.dismiss();
                            }
                        });


                        // auto-hide the paste popup after a short delay
                        if(pastePopup.isShowing()){
                            // The dismiss is scheduled only if the popup actually showed, and it
                            // runs 3000 ms later on the thread that created the Handler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    pastePopup.dismiss();
                                }
                            }, 3000L);
                        }
                    }

                }else {
                    Toast.makeText(Translator_activity.this, "Clipboard is empty", Toast.LENGTH_SHORT).show();
                }


                return true;
            }
        });


        btnVoiceTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null sourceSpeechLocale means the mapper gave no speech locale for the current
                // source, and the toast names the reason. Otherwise the recognizer is launched in
                // free-form mode for that locale, and its matches arrive under request code 102.
                if (sourceSpeechLocale == null) {
                    if (sourceLanguageText.getText().toString().equals("Auto Detect")) {
                        Toast.makeText(Translator_activity.this, "Speech input is not supported in Auto Detect mode.", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(Translator_activity.this, "Sorry currently " + sourceLanguageText.getText().toString() + " is not supported for speech input..", Toast.LENGTH_SHORT).show();
                    }


                }
                else {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceSpeechLocale);
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something..");

                    startActivityForResult(intent, 102);

                }

            }
        });

        btnSpeaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Speaking needs a connection and non-empty translated text. The button's tag
                // holds its state: "speak" starts playback, switches the icon to stop and sets the
                // tag to "stop", while "stop" resets the button.
                if (!connectivityChecker.isOnline()) {

                    Toast.makeText(Translator_activity.this, "Need working internet connection..", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(translatedTextView.getText().toString())) {
                    Toast.makeText(Translator_activity.this, "No text to speak..", Toast.LENGTH_SHORT).show();

                } else {
                    if ("speak".equals(btnSpeaker.getTag())) {

                         // Both callbacks reset the button, so the tag returns to "speak" whether
                         // playback finishes or fails.
                         textToSpeechHelper.callback = new SpeechPlayer.SpeechCallback() {
                            @Override
                            public void onFinished() {

                                resetSpeakerButton();
                            }

                            @Override
                            public void onError() {

                                resetSpeakerButton();
                            }
                        };


                        // Passes the translated text, the target language name, targetLangCode and
                        // targetSpeechError, all of which come from the current target selection.
                        textToSpeechHelper.speak(
                                translatedTextView.getText().toString(),
                                targetLanguageText.getText().toString(),
                                targetLangCode,
                                targetSpeechError
                        );

                         btnSpeaker.setImageResource(R.drawable.ic_stop);
                        btnSpeaker.setTag("stop");


                    } else if ("stop".equals(btnSpeaker.getTag())) {

                        resetSpeakerButton();
                    }


                }
                // Counted on every tap, including taps that only show a toast.
                adHelper.recordEvent();
            }

        });
    }


    @Override
    public void onResume() {

        super.onResume();
        // Registered again after onStop unregistered it.
        appUpdateManager.b(installStateListener);

        b.b.a.c.a.h.o<b.b.a.c.a.a.a_2> updateInfoTask = appUpdateManager.a();
        b.b.a.c.a.h.b_2 updateInfoListener = new b.b.a.c.a.h.b_2() {

            @Override
            public void b(Object result) {

                // 11: an update has been downloaded and is ready to install
                if (((b.b.a.c.a.a.a_2) result).l() == 11) {

                    showUpdateSnackbar();

                }
            }
        };
        updateInfoTask.b(b.b.a.c.a.h.d.a, updateInfoListener);
    }


    //This method is for image to text recognition
    public void recognizeTextFromStream(InputStream stream) {
        // Decodes the stream into a bitmap, runs the detector on it and groups the detected
        // entries into blocks. When any blocks are found, it switches the source to Auto Detect
        // and translates the joined text. When the detector returns no instance or nothing is
        // found, a toast is shown instead.
        m options = new m();

        p5<b.b.a.a.i.i.d> detector = new n(this, options);
        Toast toast;
        if (detector.b() == null) {
            // Text recognizer is not operational.

            toast = Toast.makeText(Translator_activity.this, "An unexpected error occured..", Toast.LENGTH_SHORT);
        } else {


            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            ByteBuffer grayBuffer = null;

            b.b.a.a.n.a_2 frame = new b.b.a.a.n.a_2(null);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            frame.b = bitmap;
            b.b.a.a.n.a_2.a_3 metadata = frame.a;
            metadata.a = width;
            metadata.b = height;
            if (frame.b == null) {
                throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
            }

            // bounds starts as an empty Rect, and frameMetadata takes the bitmap's width and
            // height with its other fields zeroed. Both are handed to the recognizer along with
            // the bitmap.
            j bounds = new j(new Rect());
            o5 frameMetadata = new o5();
            b.b.a.a.n.a_2.a_3 sourceMetadata = frame.a;
            frameMetadata.b_4 = sourceMetadata.a;
            frameMetadata.c = sourceMetadata.b;
            frameMetadata.f = 0;
            frameMetadata.d = 0;
            frameMetadata.e = 0L;

            Bitmap frameBitmap = frame.b;
            if (frameBitmap == null) {
                // rebuild a bitmap from grayscale image data
                if (frameBitmap != null) {
                    int bitmapWidth = frameBitmap.getWidth();
                    int bitmapHeight = frame.b.getHeight();
                    int pixelCount = bitmapWidth * bitmapHeight;
                    int[] pixels = new int[pixelCount];
                    frame.b.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                    byte[] luminance = new byte[pixelCount];
                    for (int i = 0; i < pixelCount; i++) {
                        float red = Color.red(pixels[i]) * 0.299F;
                        float redGreen = Color.green(pixels[i]) * 0.587F + red;
                        luminance[i] = (byte) (int) (Color.blue(pixels[i]) * 0.114F + redGreen);
                    }
                    grayBuffer = ByteBuffer.wrap(luminance);
                }
                Objects.requireNonNull(grayBuffer, "null reference");
                int frameWidth = frameMetadata.b_4;
                int frameHeight = frameMetadata.c;
                byte[] imageBytes;
                if (grayBuffer.hasArray() && grayBuffer.arrayOffset() == 0) {
                    imageBytes = grayBuffer.array();
                } else {
                    imageBytes = new byte[grayBuffer.capacity()];
                    grayBuffer.get(imageBytes);
                }
                ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                new YuvImage(imageBytes, -1, frameWidth, frameHeight, null).compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, jpegStream);
                byte[] jpegBytes = jpegStream.toByteArray();
                frameBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
            }
            Objects.requireNonNull(frameBitmap, "null reference");
            int bitmapWidth = frameBitmap.getWidth();
            int bitmapHeight = frameBitmap.getHeight();
            if (frameMetadata.f != 0) {
                Matrix matrix = new Matrix();
                int rotation = frameMetadata.f;
                int degrees;
                if (rotation == 0) {
                    degrees = 0;
                } else if (rotation == 1) {
                    degrees = 90;
                } else if (rotation == 2) {
                    degrees = 180;
                } else if (rotation == 3) {
                    degrees = 270;
                } else {
                    throw new IllegalArgumentException("Unsupported rotation degree.");
                }
                matrix.postRotate(degrees);
                frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
            }
            int rotationCode = frameMetadata.f;
            if (rotationCode == 1 || rotationCode == 3) {
                frameMetadata.b_4 = bitmapHeight;
                frameMetadata.c = bitmapWidth;
            }
            if (!bounds.b_4.isEmpty()) {
                Rect box = bounds.b_4;
                b.b.a.a.n.a_2.a_3 boxMetadata = frame.a;
                int frameWidth = boxMetadata.a;
                int frameHeight = boxMetadata.b;
                int boxRotation = frameMetadata.f;
                if (boxRotation == 1) {
                    box = new Rect(frameHeight - box.bottom, box.left, frameHeight - box.top, box.right);
                } else if (boxRotation == 2) {
                    box = new Rect(frameWidth - box.right, frameHeight - box.bottom, frameWidth - box.left, frameHeight - box.top);
                } else if (boxRotation == 3) {
                    box = new Rect(box.top, frameWidth - box.right, box.bottom, frameWidth - box.left);
                }
                bounds.b_4.set(box);
            }
            frameMetadata.f = 0;

            b.b.a.a.i.i.h[] textLines;
            // If the detector no longer returns an instance, or the call throws RemoteException,
            // the result is an empty array, which falls through to the "No text detected" toast.
            if (detector.b() == null) {
                textLines = new b.b.a.a.i.i.h[0];
            } else {
                try {
                    b.b.a.a.f.b_2 wrappedBitmap = new b.b.a.a.f.b_2<>(frameBitmap);
                    b.b.a.a.i.i.d recognizer = detector.b();
                    Objects.requireNonNull(recognizer, "null reference");
                    textLines = recognizer.B(wrappedBitmap, frameMetadata, bounds);
                } catch (RemoteException e) {
                    Log.e("TextNativeHandle", "Error calling native text recognizer", e);
                    textLines = new b.b.a.a.i.i.h[0];
                }
            }


            // Entries are bucketed by k and, inside each bucket, keyed by l. SparseArray keeps its
            // keys in ascending order, so the loops below visit buckets by k and entries by l
            // whatever order the recognizer returned them in. An entry with the same k and l as an
            // earlier one replaces it.
            SparseArray<SparseArray<b.b.a.a.i.i.h>> textGroups = new SparseArray<>();
            for (int i = 0; i < textLines.length; ++i) {
                b.b.a.a.i.i.h item = textLines[i];
                SparseArray<b.b.a.a.i.i.h> groupAtIndex = textGroups.get(item.k);
                if (groupAtIndex == null) {
                    groupAtIndex = new SparseArray<>();
                    textGroups.append(item.k, groupAtIndex);
                }

                groupAtIndex.append(item.l, item);
            }


            // Each bucket is wrapped in a b.b.a.a.n.c.a_2 under the same key, so items keeps the
            // bucket order.
            SparseArray<b.b.a.a.n.c.a_2> items = new SparseArray<>(textGroups.size());

            for (int j = 0; j < textGroups.size(); ++j) {
                items.append(textGroups.keyAt(j), new b.b.a.a.n.c.a_2(textGroups.valueAt(j)));
            }


            StringBuilder resultList = new StringBuilder();

            if (items.size() != 0) {


                // Each item adds its entries' f values joined by newlines, then one trailing
                // newline. For example, buckets {0: "Hello", "world"} and {1: "Bye"} give
                // "Hello\nworld\nBye\n". An item with no entries adds only the newline.
                for (int i = 0; i < items.size(); i++) {
                    b.b.a.a.n.c.a_2 item = items.valueAt(i);

                    b.b.a.a.i.i.h[] lines = item.a;
                    String blockText;
                    if (lines.length == 0) {
                        blockText = "";
                    } else {
                        StringBuilder builder1 = new StringBuilder(lines[0].f);
                        for (int j = 1; j < item.a.length; j++) {
                            builder1.append("\n");
                            builder1.append(item.a[j].f);
                        }
                        blockText = builder1.toString();
                    }


                    resultList.append(blockText);
                    resultList.append("\n");
                }

                String combinedString = resultList.toString();
                // The source is switched first so that translateText sends the code mapped from
                // "Auto Detect". Returning here skips the "No text detected" toast.
                setSourceLanguage("Auto Detect", false, false);
                translateText(combinedString);
                return;


            }
            toast = Toast.makeText(Translator_activity.this, "No text detected", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Shows the text in the input box, clears the previous result and shows the progress bar, then
     * starts a TranslationTask with the text and the current sourceLangCode and targetLangCode;
     * TranslationResultListener is attached to receive the outcome. Offline, nothing on screen
     * changes and a toast is shown. An ad event is recorded either way.
     */
    public void translateText(String text) {

        if (connectivityChecker.isOnline()) {


            inputTextView.setText(text);
            translatedTextView.setText("");
            progressBar.setVisibility(View.VISIBLE);
            // The scroll is posted 50 ms later instead of running now, so it happens after this
            // call returns and reads the bar's Y position at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, (int) progressBar.getY());
                }
            }, 50L);
            TranslationTask asyncTask = new TranslationTask();
            asyncTask.execute(text, sourceLangCode, targetLangCode);
            asyncTask.listener = new TranslationResultListener(this);
        }
        else{
            Toast.makeText(Translator_activity.this, "Need internet connection..", Toast.LENGTH_SHORT).show();
        }
        adHelper.recordEvent();
    }

    /**
     * Resets the speech player and puts the speaker button back in its "speak" state with the
     * volume icon. It is called whenever the text, the languages or the activity state change, so
     * playback of old text stops.
     */
    public void resetSpeakerButton() {
        textToSpeechHelper.player.reset();
        btnSpeaker.setImageResource(R.drawable.ic_volume);
        btnSpeaker.setTag("speak");
    }

    /**
     * Opens the crop screen for imageUri with guidelines on. The source and the options go into a
     * bundle under the CROP_IMAGE_EXTRA keys, and the cropped result returns under request code
     * 203.
     */
    public void startImageCrop(Uri imageUri) {

        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.d.ON;
        options.j_2 = true;
        options.validate();
        options.validate();

        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }


    /**
     * Each request code is matched by its own if. Codes 100 to 104 also need RESULT_OK and
     * non-null data, 105 and 203 need only RESULT_OK, and 108 reacts to any result code. Camera
     * and gallery images go to startImageCrop, and the crop result goes to
     * recognizeTextFromStream. An ad event is recorded for every result, including cancelled ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // language picker results
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            setSourceLanguage(data.getStringExtra("language"), false, false);

        }
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            setTargetLanguage(data.getStringExtra("language"), false, false);
        }


        // speech recognition result
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {

            // Only the first entry, the recognizer's highest-confidence match, is translated.
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (result != null) {
                String matchedText = (result.get(0));
                translateText(matchedText);
            }
        }

        if (requestCode == 103 && resultCode == RESULT_OK && data != null) { // this is for  getting history data  when again history data pass into  main activity textview

            // The list is read by position: 0 is the input text, 1 the translated text, 2 the
            // source language name and 3 the target language name. isHistory is true, so restoring
            // the pair keeps the stored result instead of translating again.
            ArrayList<String> result = data.getStringArrayListExtra("history_data");

            if (result != null) {

                 inputTextView.setText(result.get(0));
                translatedTextView.setText(result.get(1));
                setSourceLanguage(result.get(2), false, true);
                setTargetLanguage(result.get(3), false, true);
            }
        }

        // image picked from gallery
        if (requestCode == 104 && resultCode == RESULT_OK && data != null) {

            Uri selectedImage = data.getData();

            startImageCrop(selectedImage);


        }
        // photo taken with the camera
        if (requestCode == 105 && resultCode == RESULT_OK) {
            startImageCrop(cameraImageUri);
        }



        // cropped image result
        if (requestCode == 203 && resultCode == RESULT_OK) {
            CropImageView.b_2 result = null;
            if (data != null) {
                result = (CropActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            if (result != null) {
                Uri croppedImage = result.c;
                // try-with-resources closes the cropped image stream once recognition returns. An
                // IOException from opening or closing it is only printed.
                try (InputStream imageStream = getContentResolver().openInputStream(croppedImage)) {
                    recognizeTextFromStream(imageStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // in-app update flow result
        if (requestCode == 108) {
            // Any result other than RESULT_OK, cancellation included, shows the failure toast.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "App failed to update!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "App update flow started successfully!", Toast.LENGTH_SHORT).show();
            }
        }

        adHelper.recordEvent();

    }

    /**
     * Sends the text as text/plain through the system chooser, so the receiving app is picked on
     * each share.
     */
    public void shareText(String text) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");

        startActivity(Intent.createChooser(shareIntent, "Share via..."));

    }


    /**
     * Saves the language pair and stops speech first, then handles back in this order: close an
     * open start drawer; otherwise pop the top fragment back-stack entry if there is one;
     * otherwise clear both text boxes and hide the progress bar if either holds text; otherwise
     * leave the screen. With text on screen and nothing else open, the first press clears the text
     * and the second one exits.
     */
    @Override
    public void onBackPressed() {


        //save source and target language  in Shared prefrences
        saveLanguagePrefs();
        resetSpeakerButton();

        View drawerView = drawerLayout.e(Gravity.START);
        if (drawerView != null && drawerLayout.m(drawerView))   //These two lines are for closing navigation drawer on back pressed
            drawerLayout.b(Gravity.START);
        else {

            // A null list counts as an empty back stack.
            ArrayList<a.l.a.a_2> arrayList = ((k) m()).i;
            int backStackEntryCount = 0;
            if (arrayList != null) {
                backStackEntryCount = arrayList.size();
            }

            if (backStackEntryCount != 0) {
               k fManager = (k) m();
                fManager.L(fManager.new i(null, -1, 0), false);
            } else {

                if (!TextUtils.isEmpty(inputTextView.getText().toString()) || !TextUtils.isEmpty(translatedTextView.getText().toString())) {

                    inputTextView.setText("");
                    translatedTextView.setText("");
                    progressBar.setVisibility(View.GONE);

                } else {

                    // Default back handling runs only when there is no open drawer, no back-stack
                    // entry and no text left to clear.
                    super.onBackPressed();
                }

            }

        }

    }

    //this is method for setting source language
    public void setSourceLanguage(String languageString, boolean isSwap, boolean isHistory) {

        // The source uses mapLanguageName (languageCode, localeTag). The target uses
        // mapAlternateLanguageName (languageCodeAlt, speechErrorAlt). Keep these pairs separate.
        LanguageCodeMapper codeMapper = new LanguageCodeMapper();
        // Maps the display name to a translation code and a speech locale and stores both in
        // fields. The name is shown as given and the changed flag is cleared. Input text is
        // translated again unless the call comes from a swap or a history restore, both of which
        // keep the texts already on screen. The mic icon then shows whether speech input is
        // available.
        codeMapper.mapLanguageName(languageString);
        sourceLangCode = codeMapper.languageCode;


        sourceSpeechLocale = codeMapper.localeTag;


        sourceLanguageText.setText(languageString);

        sourceLanguageChanged = false;

        if (!TextUtils.isEmpty(inputTextView.getText().toString()) && !isSwap && !isHistory) {
            translateText(inputTextView.getText().toString());   //It maintain when text translate then chang en-fr language
        }


        if (sourceSpeechLocale == null) {
            micImage.setImageResource(R.drawable.ic_mic_cancel);
        } else {
            micImage.setImageResource(R.drawable.ic_mic_colorprimary);
        }
    }

    //for target language
    public void setTargetLanguage(String languageString, boolean isSwap, boolean isHistory) {
        // Unlike the source setter, this one decides whether to translate again by looking at the
        // translated box. Choosing a target before anything has been translated only updates the
        // label and the codes. Choosing one while a result is on screen translates the input
        // again.
        LanguageCodeMapper codeMapper = new LanguageCodeMapper();
        codeMapper.mapAlternateLanguageName(languageString);

        targetLangCode = codeMapper.languageCodeAlt;
        targetSpeechError = codeMapper.speechErrorAlt;

        targetLanguageText.setText(languageString);

        targetLanguageChanged = false;
        if (!TextUtils.isEmpty(translatedTextView.getText().toString()) && !isSwap && !isHistory) {
            translateText(inputTextView.getText().toString());

        }
    }

    //this method save language name in pref

    public void saveLanguagePrefs() {

        // Stores the displayed names, not the codes, under the keys that onCreate reads. apply
        // writes them in the background.
        SharedPreferences preferences = getSharedPreferences("Data", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("input_lang_text", sourceLanguageText.getText().toString());
        editor.putString("target_language_text", targetLanguageText.getText().toString());
        editor.apply();
    }


    @Override
    public void onStop() {


        // Skips saving only when both pickers were opened and neither has applied a choice yet.
        // For example, leaving for the target picker alone still saves.
        if (!sourceLanguageChanged || !targetLanguageChanged) {
            saveLanguagePrefs();
        }

        if (appUpdateManager != null) {
            appUpdateManager.d(installStateListener);
        }

        resetSpeakerButton();

        super.onStop();
    }

    public void hideProgressBar() {

        if (progressBar.getVisibility() == View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a bottom sheet with camera and gallery options. Each option launches its screen and
     * closes the sheet, and the image comes back as request code 105 or 104.
     */
    public void showImageSourceDialog() {

        c dialog;

        dialog = new c(this, R.style.bottomSheetTheme);

        View sheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.image_chooser_dialog, null);
        dialog.setContentView(sheetView);
        dialog.show();

        LinearLayout takePictureBtn = sheetView.findViewById(R.id.start_camera);
        LinearLayout chooseImgBtn = sheetView.findViewById(R.id.start_gallery);

        takePictureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The permissions are checked again here. If either one is not granted, the tap
                // does nothing and the sheet stays open.
                Context applicationContext = getApplicationContext();
                int cameraPermission = applicationContext.checkSelfPermission(Manifest.permission.CAMERA);
                int storagePermission = applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {

                    //Use ContentValues object to create an media store entry.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "NewPic");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "For image to text conversion");
                    //Access the ContentResolver with getContentResolver().
                    cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    // EXTRA_OUTPUT makes the camera write the photo into the new entry, which is
                    // why the 105 branch reads cameraImageUri rather than the returned data.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);//URI reference to external content
                    startActivityForResult(intent, 105);
                    dialog.dismiss();

                }
            }
        });

        chooseImgBtn.setOnClickListener(new View.OnClickListener() {      //This is for Gallery
            @Override
            public void onClick(View v) {

                Intent pickPhoto = new Intent(Intent.ACTION_PICK);    //for  Choosing image from gallery
                pickPhoto.setType("image/*");
                startActivityForResult(pickPhoto, 104); //For gallery

                dialog.dismiss();
            }
        });
    }


    /**
     * Hands url to whatever app handles ACTION_VIEW for it. startActivity throws
     * ActivityNotFoundException when no app does.
     */
    public void openUrl(String url)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Builds an indefinite snackbar saying an update was downloaded, with an INSTALL action that
     * calls appUpdateManager.e, and passes it to the snackbar manager. It is reached from onResume
     * when the update status is 11.
     */
    public void showUpdateSnackbar() {
        // find a suitable parent for the snackbar
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup parentGroup = null;
        // Walks up from the content view. A CoordinatorLayout ends the search at once, and so does
        // the FrameLayout with id android.R.id.content. Any other FrameLayout is remembered as a
        // fallback while the walk continues to the root. If nothing suitable is found, the method
        // throws.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
        // When both theme attributes resolve to a resource, the mtrl layout is inflated. When
        // either one is unset (-1), the design layout is used.
        TypedArray attributes = parentGroup.getContext().obtainStyledAttributes(Snackbar.s);
        int firstResourceId = attributes.getResourceId(0, -1);
        int secondResourceId = attributes.getResourceId(1, -1);
        attributes.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(
                firstResourceId != -1 && secondResourceId != -1
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include,
                parentGroup, false);
        Snackbar snackbar = new Snackbar(parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView()
                .setText("An update has just been downloaded.");
        snackbar.e = -2; // indefinite duration
        int color = getResources().getColor(R.color.nativeAd_color);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(color);
        View.OnClickListener installListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appUpdateManager.e();
            }
        };
        TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("INSTALL")) {
            snackbar.r = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("INSTALL");
            actionView.setOnClickListener(new o(snackbar, installListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.r = false;
        }

        // show the snackbar through the snackbar manager
        p manager = p.b();
        int duration = snackbar.i();
        p.b_2 managerCallback = snackbar.m;
        // Under the manager's lock: if this snackbar's callback is already current, its record
        // gets the new duration, its pending messages on manager.b are removed and g is called
        // with it. Otherwise it becomes the next record, by updating the existing one or creating
        // a new one. Then, if there is no current record or a(current, 4) returns false, current
        // is cleared and h is called.
        synchronized (manager.a) {
            if (manager.c(managerCallback)) {
                p.c current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
            } else {
                if (manager.d(managerCallback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new p.c(duration, managerCallback);
                }
                p.c current = manager.c;
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }
}
