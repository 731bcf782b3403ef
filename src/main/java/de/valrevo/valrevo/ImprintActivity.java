/*
 * Shows the imprint screen: onCreate sets the imprint layout and the screen does nothing more.
 */
package de.valrevo.valrevo;

import android.app.Activity;
import android.os.Bundle;

public class ImprintActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imprint);
    }
}
