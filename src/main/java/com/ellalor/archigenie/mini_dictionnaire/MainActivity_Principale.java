/*
 * Runs the app's home screen. Each tapped entry picks a PDF file, a title and an accent color,
 * then opens the viewer. The menu opens a more-apps link, a rating page or the About fragment.
 * onCreate styles a custom action bar, starts the ads SDK and the rating dialog, and asks for the
 * user's ad consent. The consent answer, given at once or after the consent form closes, chooses a
 * personalized or non-personalized loader; each loader requests a banner and an interstitial that
 * is shown as soon as it loads. The About fragment sits on the back stack, so Back pops it before
 * leaving.
 */
package com.ellalor.archigenie.mini_dictionnaire;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.fernandodev.easyratingdialog.library.EasyRatingDialog;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Extends PDFViewActivity, which supplies the nomTitre and SAMPLE_FILE fields that Clicker
 * assigns, since this class does not declare them.
 */
public  class MainActivity_Principale extends PDFViewActivity {
   ActionBar actionBar;
    Context context;
    TextView currentDate;
TextView currentTime;
    public static double lati;
    public static double longi;
    /**
     * A static flag shared by all instances; every Clicker case resets it to false before the
     * viewer opens.
     */
    public static Boolean isActive_menu = false;
    public static int counter = 0;

    /**
     * Built at the end of onCreate; both the consent callback and showForm use it, so it must be
     * assigned before either of them runs.
     */
    private ConsentForm form;
    private View adView;
    /**
     * Each loader looks the banner up again and assigns it here, whichever loader runs.
     */
    private AdView mAdView;
    private InterstitialAd interstitial;
    private EasyRatingDialog ratingDialog;
    private ImageView setting;
    /**
     * Each loader call replaces this with a fresh interstitial; displayInterstitial reads this
     * field, not interstitial.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Runs once per activity instance. It styles the action bar before looking up the settings
     * icon inside it, and it sends the consent request before building the form that the request's
     * answer may load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_principale);

        /****************************************action bar Custom****************************************/
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // DISPLAY_SHOW_CUSTOM above replaces the other display options, so only this custom layout
        // shows; the settings icon is looked up inside it below.
        getSupportActionBar().setCustomView(R.layout.customactionbar);
        context = this;


    // The same bar configured above, kept so that its background color can be set.
    actionBar = getSupportActionBar();

        // Define ColorDrawable object and parse color
        // using parseColor method
        // with color hash code as its parameter
        ColorDrawable colorDrawable
                = new ColorDrawable(Color.parseColor("#f1d169"));

        // Set BackgroundDrawable
        actionBar.setBackgroundDrawable(colorDrawable);

        // Logs the shared counter each time the activity is created.
        Log.d("TAG_Compteir3", String.valueOf(counter));


        // Created here because onStart and onResume use it, and onCreate always runs before them.
        ratingDialog = new EasyRatingDialog(this); //instance EasyRatingDialog class
        // Starts the ads SDK with the app ID string before any consent answer can trigger an ad
        // request.
        MobileAds.initialize(this, getString(R.string.admob_api));

       // The icon lives in the custom action bar view, so the lookup goes through getCustomView
       // and not the activity's own findViewById.
       setting = getSupportActionBar().getCustomView().findViewById(R.id.ivsetting);
        setting.setVisibility(View.VISIBLE);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the device's system settings screen, not a screen of this app.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });


        /**
         * for consent
         */

        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        // Asks for the stored consent status for the publisher IDs; the answer comes back through
        // the listener.
        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity_Principale.this);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Only requests treated as coming from the EEA, or from an unknown location, need
                // a consent decision; all others get personalized ads directly.
                if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {

                    // UNKNOWN means no choice has been made yet. The form is loaded and then shown
                    // through onConsentFormLoaded, which relies on the form field built further
                    // down in onCreate.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        //Kondisi dimana user berada di daerah EEA dan belum pernah memilih di form
                        form.load();
                    } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                        //Kondisi dimana user berada di daerah EEA dan user telah memilih PERSONALIZE ADS PADA PERMINTAAN DI FORM
                        ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                        // The status is stored again before loading, the same way the form-close
                        // path does it.
                        loadAdsPersonalize();
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        //Kondisi dimana user berada di daerah EEA dan user telah memilih NON-PERSONALIZE ADS PADA PERMINTAAN DI FORM
                        ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        loadAdsNonPersonalize();
                    }
                } else {
                    //loadAdsPersonalize
                    loadAdsPersonalize();
                }
            }

            // Left empty, so if the status cannot be fetched, neither loader runs and this path
            // requests no ads.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });

        /**
         * for create consent Dialog
         */
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://apps.example/privacy-policy.html");

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The builder offers personalized, non-personalized and ad-free choices; the listener
        // reacts when the form loads and when it closes.
        form = new ConsentForm.Builder(MainActivity_Principale.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Showing is chained to the load callback, so form.load() in the consent
                        // check is the only trigger that puts the form on screen.
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // The chosen status is saved and the matching loader runs.
                        // userPrefersAdFree is not read, so an ad-free choice, or any other
                        // status, loads no ads here.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            //Kondisi dimana user berada di daerah EEA dan user telah memilih PERSONALIZE ADS PADA PERMINTAAN DI FORM
                            ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                            loadAdsPersonalize();
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            //Kondisi dimana user berada di daerah EEA dan user telah memilih NON-PERSONALIZE ADS PADA PERMINTAAN DI FORM
                            ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            loadAdsNonPersonalize();
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
    }

    /**
     * Method to show consent form
     */
    private void showForm() {
        // Called only from onConsentFormLoaded, after the form has finished loading.
        form.show();
    }


    /**
     * For LoadAdmob Non Personalize
     */
    private void loadAdsNonPersonalize() {
        // The extras mark the request as non-personalized with the key npa set to 1; the one
        // request built from them serves both the banner and the interstitial.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        mAdView.loadAd(adRequest);

        // Each run of this method replaces any earlier interstitial in mInterstitialAd with a new
        // one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(adRequest);
        // The listener shows the interstitial as soon as it loads, so the full-screen ad appears
        // without any user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

        });
    }

    /**
     * For LoadAdmob Personalize
     */
    private void loadAdsPersonalize() {
        mAdView = findViewById(R.id.adView);
        // The personalized request carries no npa extras; the request agent string only labels the
        // request.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

        });
    }
    /**
     * Show is guarded by isLoaded, so a call made before the ad is ready does nothing. It needs
     * one of the loaders to have run first, because mInterstitialAd is assigned only there.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            Log.e("Full", "Full ADS ");
            mInterstitialAd.show();
        }
    }


    /**
     * Its public View parameter fits an XML onClick handler. It maps the tapped view's ID to a
     * file name, a title and a color, opens the viewer and shows a toast; an ID not listed matches
     * no case and does nothing. Letter entries share colors by range: A to E use one color, F to N
     * a second and O to WXYZ a third, while the annex, conjugation and atlas entries each have
     * their own.
     */
    public void Clicker(View v){

        switch (v.getId())
        {

            // Tracing the view one: isActive_menu becomes false, the viewer opens, the color
            // becomes #00ff00, the title becomes "Annexe " and the file Je_connais.pdf, then the
            // toast reads Annexe. Any exception inside a try is caught and dropped, and the
            // remaining steps of that case are skipped.
            case R.id.one:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#00ff00";
                    nomTitre = "Annexe ";
                    SAMPLE_FILE = "Je_connais.pdf";
                    Toast.makeText(this.getApplicationContext(), "Annexe", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.deux:
                try {
                    isActive_menu = false;
                    // This is the only case that sets Change_Color before calling open; every
                    // other case calls open first.
                    PDFViewActivity2_.Change_Color = "#0000ff";
                    PDFViewActivity2_.open(this);
                    nomTitre = "Conjugaison ";
                    SAMPLE_FILE = "conjugaison.pdf";
                    Toast.makeText(this.getApplicationContext(), "Conjugaison", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }

                break;
            case R.id.trois:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f1c06e";
                    // Titles keep a trailing space while toast texts do not; here the title is "A
                    // " and the toast is "A".
                    nomTitre = "A ";
                    SAMPLE_FILE = "A.pdf";
                    Toast.makeText(this.getApplicationContext(), "A", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;

            case R.id.quatre:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f1c06e";
                    nomTitre = "B ";
                    SAMPLE_FILE = "B.pdf";
                    Toast.makeText(this.getApplicationContext(), "B", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;

            // The cases are not in letter order: sept maps to E, and cinq and sex below map to C
            // and D.
            case R.id.sept:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f1c06e";
                    nomTitre = "E ";
                    SAMPLE_FILE = "E.pdf";
                    Toast.makeText(this.getApplicationContext(), "E", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;

            case R.id.cinq:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f1c06e";
                    nomTitre = "C ";
                    SAMPLE_FILE = "C.pdf";
                    Toast.makeText(this.getApplicationContext(), "C", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;

            case R.id.sex:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f1c06e";
                    nomTitre = "D ";
                    SAMPLE_FILE = "D.pdf";
                    Toast.makeText(this.getApplicationContext(), "D", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;

            // neuf maps to G while huit maps to F, so read each ID together with its file and not
            // by its position.
            case R.id.neuf:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "G ";
                    SAMPLE_FILE = "G.pdf";
                    Toast.makeText(this.getApplicationContext(), "G", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.huit:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "F ";
                    SAMPLE_FILE = "F.pdf";
                    Toast.makeText(this.getApplicationContext(), "F", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;

            case R.id.douz:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "J ";
                    SAMPLE_FILE = "J.pdf";
                    Toast.makeText(this.getApplicationContext(), "J", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            // dixhuit maps to P and uses the third color, as does every letter entry from O
            // onward.
            case R.id.dixhuit:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "P ";
                    SAMPLE_FILE = "P.pdf";
                    Toast.makeText(this.getApplicationContext(), "P", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.quinz:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "M ";
                    SAMPLE_FILE = "M.pdf";
                    Toast.makeText(this.getApplicationContext(), "M", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.dixsept:
                try {
                   isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "O ";
                    SAMPLE_FILE = "O.pdf";
                    Toast.makeText(this.getApplicationContext(), "O", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.dixneuf:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "Q ";
                    SAMPLE_FILE = "Q.pdf";
                    Toast.makeText(this.getApplicationContext(), "Q", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.dix:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "H ";
                    SAMPLE_FILE = "H.pdf";
                    Toast.makeText(this.getApplicationContext(), "H", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.treze:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "K ";
                    SAMPLE_FILE = "K.pdf";
                    Toast.makeText(this.getApplicationContext(), "K", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.quatorze:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "L ";
                    SAMPLE_FILE = "L.pdf";
                    Toast.makeText(this.getApplicationContext(), "L", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.onz:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "I ";
                    SAMPLE_FILE = "I.pdf";
                    Toast.makeText(this.getApplicationContext(), "I", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            // size_ maps to N, the last entry that uses the second color.
            case R.id.size_:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#fb984f";
                    nomTitre = "N ";
                    SAMPLE_FILE = "N.pdf";
                    Toast.makeText(this.getApplicationContext(), "N", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingt:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";

                    nomTitre = "R ";
                    SAMPLE_FILE = "R.pdf";
                    Toast.makeText(this.getApplicationContext(), "R", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingtun:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "S ";
                    SAMPLE_FILE = "S.pdf";
                    Toast.makeText(this.getApplicationContext(), "S", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingtdeux:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "T ";
                    SAMPLE_FILE = "T.pdf";
                    Toast.makeText(this.getApplicationContext(), "T", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingttrois:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "U ";
                    SAMPLE_FILE = "U.pdf";
                    Toast.makeText(this.getApplicationContext(), "U", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingtquatre:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    nomTitre = "V ";
                    SAMPLE_FILE = "V.pdf";
                    Toast.makeText(this.getApplicationContext(), "V", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingtcinq:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f58b98";
                    // W, X, Y and Z share one entry, so the title, file and toast all use WXYZ.
                    nomTitre = "WXYZ ";
                    SAMPLE_FILE = "WXYZ.pdf";
                    Toast.makeText(this.getApplicationContext(), "WXYZ", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;
            case R.id.vingtsix:
                try {
                    isActive_menu = false;
                    PDFViewActivity2_.open(this);
                    PDFViewActivity2_.Change_Color = "#f9f008";
                    nomTitre = "Atlas ";
                    // This is the only file name with a non-ASCII character; it is passed exactly
                    // as written, accent included.
                    SAMPLE_FILE = "découverte_du_monde.pdf";
                    Toast.makeText(this.getApplicationContext(), "Atlas", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
                break;


        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource whose items onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Event Handling for Individual menu item selected
     * Identify single menu item by it's id
     * */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_moreapp:
                // The more-apps link comes from a string resource and opens in whatever app
                // handles ACTION_VIEW for it.
                Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps)));
                startActivity(moreIntent);
                return true;

            case R.id.menu_rateapp:
                // The package name serves as the store ID in both URIs below.
                String app_id = getApplicationContext().getPackageName();
                try {
                    // The market scheme is tried first; if no installed app handles it,
                    // ActivityNotFoundException switches to the web page for the same ID.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_id));
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException anf) {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_id));
                    startActivity(rateIntent);
                }
                return true;

            case R.id.menu_about:
                // The About fragment replaces the whole content view and goes on the back stack,
                // so Back returns to this screen through onBackPressed.
                getFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new Fragment_About(), Fragment_About.TAG)
                        .addToBackStack(null).commit();
                return true;

            case android.R.id.home:
                // finish() closes this activity, and break then lets the call reach the
                // superclass, unlike the other cases, which return true.
                finish();

            break;
        }
        // Items not matched above, and the home item, reach the superclass handler here.
        return super.onOptionsItemSelected(item);
    }


    /** Back first closes the About screen, then leaves the app as usual. */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns true when it removed an entry, such as the About fragment;
        // the default Back behaviour runs only when the stack had nothing to pop.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rating dialog receives onStart before showIfNeeded runs in onResume, following the
        // activity lifecycle order.
        ratingDialog.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the dialog itself decides whether the rating prompt appears.
        ratingDialog.showIfNeeded();
    }


}
