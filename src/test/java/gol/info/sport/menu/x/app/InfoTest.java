/*
 * Checks on Robolectric that Info, started with id 2, shows that sport's title and description,
 * and finishes when imageView3 is clicked.
 */
package gol.info.sport.menu.x.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @Test
    public void showsTheChosenSportAndClosesOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Info.class).putExtra("id", 2);
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the checks.
        Info info = Robolectric.buildActivity(Info.class, intent).setup().get();
        assertEquals("БАСКЕТБОЛ", ((TextView) info.findViewById(R.id.textView)).getText().toString());
        // Only the opening of the description is matched.
        assertTrue(((TextView) info.findViewById(R.id.textView3)).getText().toString().startsWith("Баскетбол - "));
        info.findViewById(R.id.imageView3).performClick();
        assertTrue(info.isFinishing());
    }
}
