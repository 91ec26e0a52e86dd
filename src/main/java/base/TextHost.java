package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's content screens.
 */
public class TextHost extends AppCompatActivity {
}
