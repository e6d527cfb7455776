/*
 * Renders every page of the shared asset PDF to a bitmap and stacks the bitmaps as ImageViews in
 * the pages layout, under an action bar titled and tinted from the shared static fields, which
 * must be set before open() starts the viewer.
 */
package com.ellalor.archigenie.mini_dictionnaire;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;

/**
 * Viewer: shows every page of assets/SAMPLE_FILE under an action bar titled nomTitre, in
 * Change_Color. AndroidAnnotations generates the PDFViewActivity2_ that is started.
 */
@EActivity(R.layout.activity_pdfview)
public class PDFViewActivity2 extends PDFViewActivity {
    /** Action bar colour of the document being opened, as "#rrggbb". */
    public static String Change_Color;

    @ViewById
    LinearLayout pages;

    public static void open(Context context) {
        PDFViewActivity2_.intent(context).start();
    }

    @AfterViews
    void showDocument() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(nomTitre);
        // parseColor throws on a null or malformed value, so Change_Color must hold "#rrggbb"
        // before the activity opens.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Change_Color)));

        PDFBoxResourceLoader.init(getApplicationContext());
        try (PDDocument document = PDDocument.load(getAssets().open(SAMPLE_FILE))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                page.setAdjustViewBounds(true);
                // Scale 2 renders at twice the page's size in points, e.g. a 595 x 842 page
                // becomes a 1190 x 1684 bitmap.
                page.setImageBitmap(renderer.renderImage(i, 2));
                pages.addView(page);
            }
        } catch (IOException e) {
            // A missing or unreadable file only logs the error, and the pages layout stays as it
            // was.
            Log.e("PDFViewActivity2", "Cannot show " + SAMPLE_FILE, e);
        }
    }
}
