/*
 * Launches MainActivity and checks that the fragment in frameLayout is a HomeFragment whose list
 * has 7 adapter items, the first titled K-10.
 */
package garvatec.mymagzine.com.k6to10GanitinBengali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import garvatec.mymagzine.com.k6to10GanitinBengali.Activties.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchShowsHomeWithSixBooks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast throws if the container holds any other fragment type, which fails the test.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        RecyclerView list = home.requireView().findViewById(R.id.recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(home.items.get(0).title.startsWith("K-10"));
    }
}
