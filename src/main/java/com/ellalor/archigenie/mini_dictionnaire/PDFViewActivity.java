package com.ellalor.archigenie.mini_dictionnaire;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. The document to show is shared: the home screen's Clicker sets it and
 * the viewer, another activity, reads it once it opens.
 */
public class PDFViewActivity extends AppCompatActivity {
    /** Name of the document's file in assets. */
    public static String SAMPLE_FILE;
    /** Title of the document, shown in the viewer's action bar. */
    public static String nomTitre;
}
