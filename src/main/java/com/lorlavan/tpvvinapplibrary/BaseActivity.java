package com.lorlavan.tpvvinapplibrary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's payment screens.
 */
public class BaseActivity extends AppCompatActivity {
}
