package pages;

import android.app.Activity;
import android.os.Bundle;

/**
 * A page that shows one layout. Subclasses set layoutId in their constructor.
 */
public class LayoutActivity extends Activity {

    protected int layoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }
}
