/*
 * Activity that only shows the activity_main layout; the tests build it to host views and
 * fragments.
 */
package com.br.belreren;

import android.app.Activity;
import android.os.Bundle;

import com.br.belreren.main_app.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
