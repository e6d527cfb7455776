/*
 * Robolectric tests that drive the home screen and the PDF viewer as a user would, with native
 * graphics so that drawn colours and rendered pages can be checked pixel by pixel. Each test
 * launches the app through start(), then clicks views or feeds menu items through select(), and
 * reads back the started intent, the latest toast or the latest dialog from Robolectric's shadows.
 * Ads and consent run against the stub classes, whose placeholder ads print their request extras
 * as text, so the banner's text shows which consent choice was applied. Preferences persist across
 * starts within one test, so a later start sees choices made earlier in it.
 */
package com.ellalor.archigenie.mini_dictionnaire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics lets View.draw and PDF rendering produce real pixels, which actionBarColour and
 * the page scan below read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivity_PrincipaleTest {

    /** Starts the app as the launcher does, from the manifest's launcher intent. */
    private static MainActivity_Principale start() throws Exception {
        // Resolves the launcher activity from the manifest instead of naming a class, so the cast
        // below fails if the launcher entry is not MainActivity_Principale.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the returned activity's views are
        // laid out and can be drawn.
        return (MainActivity_Principale) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
    }

    /**
     * The view must already be laid out, because createBitmap throws on a zero width or height.
     */
    private static Bitmap drawn(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    private static int actionBarColour(Activity activity) {
        // Reads the bar's background colour as drawn at pixel (1,1), near the container's top-left
        // corner.
        return drawn(activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container)).getPixel(1, 1);
    }

    private static Intent select(MainActivity_Principale home, int item) {
        // The anchorless PopupMenu only supplies an empty Menu, which the activity's own
        // onCreateOptionsMenu fills, so the real item ids and handlers are exercised.
        PopupMenu popup = new PopupMenu(home, null);
        home.onCreateOptionsMenu(popup.getMenu());
        assertTrue(home.onOptionsItemSelected(popup.getMenu().findItem(item)));
        // Runs work posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // start, or null if there is none.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeUnderCustomActionBar() throws Exception {
        MainActivity_Principale home = start();

        assertEquals("Atlas", ((Button) home.findViewById(R.id.vingtsix)).getText().toString());
        assertTrue(home.findViewById(R.id.adView).isShown());
        assertTrue(home.getSupportActionBar().getCustomView().findViewById(R.id.ivsetting).isShown());
        // Checks the colour as drawn, not as set: #f1d169 must reach the screen.
        assertEquals(Color.parseColor("#f1d169"), actionBarColour(home));
    }

    @Test
    public void eachButtonOpensItsDocumentInTheViewer() throws Exception {
        MainActivity_Principale home = start();
        // Takes the 26 buttons as the children of button one's parent, so colours must follow
        // their layout order.
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.one).getParent();
        // colours[i] is the viewer bar colour expected for child i, e.g. child 0 opens under
        // #00ff00, children 2 to 6 under #f1c06e and children 7 to 15 under #fb984f.
        String[] colours = ("00ff00 0000ff f1c06e f1c06e f1c06e f1c06e f1c06e fb984f fb984f fb984f fb984f fb984f "
                + "fb984f fb984f fb984f fb984f f58b98 f58b98 f58b98 f58b98 f58b98 f58b98 f58b98 f58b98 f58b98 f9f008")
                .split(" ");
        assertEquals(26, buttons.getChildCount());
        for (int i = 0; i < 26; i++) {
            String title = ((Button) buttons.getChildAt(i)).getText().toString();
            buttons.getChildAt(i).performClick();

            // Each click must toast the button's own text and start the generated viewer class.
            assertEquals(title, ShadowToast.getTextOfLatestToast());
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(PDFViewActivity2_.class.getName(), opened.getComponent().getClassName());
            // Building the viewer from the captured intent runs showDocument with the static
            // fields this click set, so a wrong file or colour shows up here.
            PDFViewActivity2_ viewer = Robolectric.buildActivity(PDFViewActivity2_.class, opened).setup().get();
            // The expected title is the button text plus one trailing space, e.g. Atlas gives
            // "Atlas ".
            assertEquals(title + " ", viewer.getSupportActionBar().getTitle());
            assertEquals(title, Color.parseColor("#" + colours[i]), actionBarColour(viewer));
            ViewGroup pages = viewer.findViewById(R.id.pages);
            assertEquals(title, 1, pages.getChildCount());
            Bitmap page = drawn(pages.getChildAt(0));
            int[] pixels = new int[page.getWidth() * page.getHeight()];
            page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
            // A page counts as rendered if any pixel has red below 100, which a blank white page
            // never gives.
            assertTrue(title, Arrays.stream(pixels).anyMatch(pixel -> Color.red(pixel) < 100));
        }
    }

    @Test
    public void settingsIconOpensDeviceSettings() throws Exception {
        MainActivity_Principale home = start();
        home.getSupportActionBar().getCustomView().findViewById(R.id.ivsetting).performClick();

        // The gear icon in the custom action bar view must start the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void moreAppsOpensTheMakersPage() throws Exception {
        MainActivity_Principale home = start();

        assertEquals(Uri.parse(home.getString(R.string.play_more_apps)), select(home, R.id.menu_moreapp).getData());
    }

    @Test
    public void rateAppOpensStoreAppOrElseWebPage() throws Exception {
        MainActivity_Principale home = start();
        Uri market = Uri.parse("market://details?id=" + home.getPackageName());
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName());
        // checkActivities(true) makes startActivity throw for intents that nothing resolves, so
        // with only the web intent registered the rate item must end on the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        assertEquals(web, select(home, R.id.menu_rateapp).getData());

        // Once the market URI also resolves, the store app is chosen over the web page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        assertEquals(market, select(home, R.id.menu_rateapp).getData());
    }

    @Test
    public void aboutShowsOverHomeUntilBackAndHomeFinishes() throws Exception {
        MainActivity_Principale home = start();
        select(home, R.id.menu_about);

        assertTrue(home.getFragmentManager().findFragmentByTag(Fragment_About.TAG).getView().isShown());
        // Back removes the about fragment without finishing home; afterwards only the Up item
        // finishes the activity.
        home.onBackPressed();
        assertNull(home.getFragmentManager().findFragmentByTag(Fragment_About.TAG));
        assertFalse(home.isFinishing());

        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(home.isFinishing());
    }

    /** First start in the EEA: the consent form shows, and one of its buttons is chosen. */
    private static String bannerAfterChoosing(int button) throws Exception {
        MainActivity_Principale home = start();
        // Right after the first start the consent form is the latest dialog, and clicking one of
        // its buttons closes it with that choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the posted consent and ad-loading callbacks so that the banner text is set before
        // it is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) home.findViewById(R.id.adView)).getText().toString();
    }

    private static String shownInterstitial() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // Returns the interstitial's placeholder text, or null when the latest dialog is no longer
        // showing.
        return ad.isShowing() ? ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText().toString() : null;
    }

    @Test
    public void nonPersonalizedChoiceLoadsAdsWithNpaAndIsKeptForLaterStarts() throws Exception {
        // The non-personalized choice adds npa=1 to the request extras, which the placeholder
        // prints after "Ad".
        assertEquals("Ad npa=1", bannerAfterChoosing(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Interstitial Ad npa=1", shownInterstitial());

        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        MainActivity_Principale later = start();
        // The latest dialog is unchanged after a second start, so no new form was shown and the
        // stored choice was reused.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Ad npa=1", ((TextView) later.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void personalizedAndAdFreeChoices() throws Exception {
        assertEquals("Ad", bannerAfterChoosing(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Interstitial Ad", shownInterstitial());
        // Dismisses the interstitial and resets the stored status to UNKNOWN so the next start
        // shows the form again.
        ShadowDialog.getLatestDialog().dismiss();
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.UNKNOWN);

        // The ad-free choice leaves the banner empty and shows no interstitial.
        assertEquals("", bannerAfterChoosing(AlertDialog.BUTTON_NEUTRAL));
        assertNull(shownInterstitial());
    }

    @Test
    public void outsideTheEeaPersonalizedAdsLoadWithNoForm() throws Exception {
        // With the request placed outside the EEA, no form appears and personalized ads load
        // directly.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setRequestLocationInEeaOrUnknown(false);
        MainActivity_Principale home = start();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Ad", ((TextView) home.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void ratingPromptComesOnThirdStartUntilRated() throws Exception {
        // Consent is preset so that no consent form mixes with the rating dialogs; the first two
        // starts stay below the three-start threshold.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        start();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start();
        // "Later" on the third start leaves the prompt due again on the fourth.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        MainActivity_Principale fourth = start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // "Rate" records the rating and must open the store page for this package.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("market://details?id=" + fourth.getPackageName()),
                shadowOf(fourth).getNextStartedActivity().getData());

        start();
        // After rating, the fifth start shows no new prompt, so the latest dialog is the fourth
        // one, already closed.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
