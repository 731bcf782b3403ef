/*
 * Shows the license screen: onCreate sets the license layout and the screen does nothing more.
 */
package de.valrevo.valrevo;

import android.app.Activity;
import android.os.Bundle;

public class LicenseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license);
    }
}
