/*
 * Shows the sport list, whose rows come from the layout since no adapter is set here, and turns a
 * tap on a row into a start of Info.
 */
package gol.info.sport.menu.x.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sport menu that Splash opens. Entry i is the sport at index i of Info's arrays, and choosing
 * it opens Info with the "id" extra i.
 */
public class MainActivity extends AppCompatActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Info.class);
                // Only the row position is sent, not the passed id, and no extras this screen was
                // started with, such as the sub id from Splash, are forwarded.
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
    }
}
