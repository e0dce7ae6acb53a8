/*
 * Displays the name and description of one sport, picked by the integer "id" extra of the
 * launching intent, which indexes the two parallel arrays below. The image acts as a back button.
 * The lifecycle overrides only hand over to the superclass.
 */
package gol.info.sport.menu.x.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Info extends AppCompatActivity {
    private TextView textView, textView3;
    private ImageView imageView3;
    /**
     * names and descriptions are parallel arrays. Entry i of each describes the same sport, so
     * both must keep the same order and length.
     */
    private String[] names = {"ФУТБОЛ", "ТЕННИС", "БАСКЕТБОЛ", "ВОЛЕЙБОЛ", "UFC", "АМЕРИКАНСКИЙ ФУТБОЛ"};
    private String[] descriptions = {"Футбол -  командный вид спорта, в котором целью является забить мяч в ворота соперника ногами или другими частями тела (кроме рук) большее количество раз, чем команда соперника. В настоящее время самый популярный и массовый вид спорта в мире.", "Теннис - вид спорта, в котором соперничают либо два игрока («одиночная игра»), либо две команды, состоящие из двух игроков («парная игра»). Задачей соперников — тенниси\u0301ст или тенниси\u0301стка — является при помощи ракеток отправлять мяч на сторону соперника так, чтобы тот не смог его отразить, не более чем после первого падения мяча на игровом поле на половине соперника.", "Баскетбол - спортивная командная игра с мячом, в которой мяч забрасывают руками в корзину (кольцо) соперника.", "Волейбол - вид спорта, командная спортивная игра, в процессе которой две команды соревнуются на специальной площадке, разделённой сеткой, стремясь направить мяч на сторону соперника таким образом, чтобы он приземлился на площадке противника (добить до пола), либо чтобы игрок защищающейся команды допустил ошибку.", "UFC - спортивная организация, базирующаяся в Лас-Вегасе, США, и проводящая бои по смешанным единоборствам (также известные как ММА — от англ. Mixed Martial Arts) по всему миру.", "Американский футбол - известный в США как футбол — контактный командный вид спорта. В нём принимают участие две команды, по одиннадцать игроков с каждой стороны, играют овальным мячом на прямоугольном поле, длиной 120 ярдов (109,728 метра), из них 100 ярдов (~91,45 метров) — игровая зона и по 10 крайних ярдов — очковые зоны команд (англ. end zone) и шириной 53,3 ярда (48,738 метра) с воротами в виде рогатки на обоих концах."};
    /**
     * Stays 0 when the intent carries no "id" extra, so a plain launch shows the first sport.
     */
    private int id = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must lie in 0..5, the length of both arrays; any other value makes the array
        // reads below throw ArrayIndexOutOfBoundsException during onCreate.
        id = getIntent().getIntExtra("id", 0);
        // The layout must be set before the findViewById calls, since they search this content
        // view and would otherwise return null.
        setContentView(R.layout.info);
        textView = (TextView) findViewById(R.id.textView);
        textView3 = (TextView) findViewById(R.id.textView3);
        // Title and description come from the same index, which is why the two arrays must stay
        // aligned.
        textView.setText(names[id]);
        textView3.setText(descriptions[id]);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        // A tap takes the same path as the system back key, so this screen finishes and the
        // previous one shows again.
        imageView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * This override and the ones after it add nothing beyond the superclass call.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
