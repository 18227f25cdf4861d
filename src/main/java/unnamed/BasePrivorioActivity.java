package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the home-charger screens.
 */
public class BasePrivorioActivity extends AppCompatActivity {
}
