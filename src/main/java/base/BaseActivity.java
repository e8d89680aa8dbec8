package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: an AppCompatActivity whose layouts bring their own Toolbar.
 */
public class BaseActivity extends AppCompatActivity {
}
