/*
 * Checks the menu end to end: the fourth row's label, the intent a click on it starts, read
 * without launching it, and an Info built from that intent showing the same title.
 */
package gol.info.sport.menu.x.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void choosingTheFourthSportOpensItsInfo() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("subId1_save", "abc");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        ListView listView = (ListView) menu.findViewById(R.id.listView);
        // Rows are only children once setup has laid out the list; index 3 is the fourth entry.
        assertEquals("ВОЛЕЙБОЛ", ((TextView) listView.getChildAt(3)).getText().toString());
        listView.performItemClick(listView.getChildAt(3), 3, listView.getItemIdAtPosition(3));

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Info.class.getName(), started.getComponent().getClassName());
        // The default -1 makes a missing extra fail instead of passing as 0.
        assertEquals(3, started.getIntExtra("id", -1));
        Info info = Robolectric.buildActivity(Info.class, started).setup().get();
        assertEquals("ВОЛЕЙБОЛ", ((TextView) info.findViewById(R.id.textView)).getText().toString());
    }
}
