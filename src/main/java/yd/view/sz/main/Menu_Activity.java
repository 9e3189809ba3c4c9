/*
 * Shows a menu list in a window that slides in from the right and sits at the top right, built
 * from the menus string array and the menus_imgs image array. Tapping an item posts a "close"
 * FirstEvent, finishes the menu and opens a screen chosen by the item's position; the image button
 * instead goes back to MainActivity on its first tab. finish is overridden so each close plays the
 * reverse slide.
 */
package yd.view.sz.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import yd.view.sz.R;
import yd.view.sz.activity.Pindao_Activity;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Zhuanjia_listActivity;
import yd.view.sz.adapter.Menu_Adapter;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class Menu_Activity extends Activity {
    ImageView menu_ListImg;
    RecyclerView recyclerView;
    /**
     * Kept as a field because the click listener reads texts[postion] as the destination's "head"
     * title.
     */
    String[] texts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_list);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        getWindow().getAttributes().gravity = Gravity.RIGHT | Gravity.TOP;
        recyclerView = (RecyclerView) findViewById(R.id.menu_listid);
        menu_ListImg = (ImageView) findViewById(R.id.menu_list_img);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, 0);
        recyclerView.setLayoutManager(layoutManager);

        texts = getResources().getStringArray(R.array.menus);
        // The same texts array goes to Menu_Adapter and to the click handler, so position n in
        // onItemClick refers to texts[n].
        final TypedArray imgs = getResources().obtainTypedArray(R.array.menus_imgs);
        final Menu_Adapter adapter = new Menu_Adapter(texts, imgs);
        recyclerView.setAdapter(adapter);

        menu_ListImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // A fragment_id of 0 makes MainActivity's init open the home tab.
                startActivity(new Intent(Menu_Activity.this, MainActivity.class).putExtra("fragment_id", 0));
            }
        });

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                // Posted for every tapped position, before the switch; MainActivity's
                // onEventMainThread has no "close" case, so it ignores this message.
                EventBus.getDefault().post(new FirstEvent("close"));
                // Every case calls finish before startActivity, so the overridden finish sets the
                // exit slide first. Any exception thrown in the switch is swallowed without
                // logging.
                try {
                    Intent intent = new Intent(Menu_Activity.this, Pindao_Activity.class);
                    // Positions 0 to 7 all open Pindao_Activity and differ only in ksid; for
                    // example position 3 sends ksid "22" and head texts[3]. A position above 10
                    // matches no case, so the menu stays open after the "close" post.
                    switch (postion) {
                        case 0:
                            finish();
                            intent.putExtra("ksid", "1");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 1:
                            finish();
                            intent.putExtra("ksid", "18");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 2:
                            finish();
                            intent.putExtra("ksid", "19");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 3:
                            finish();
                            intent.putExtra("ksid", "22");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 4:
                            finish();
                            intent.putExtra("ksid", "21");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 5:
                            finish();
                            intent.putExtra("ksid", "24");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 6:
                            finish();
                            intent.putExtra("ksid", "20");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 7:
                            finish();
                            intent.putExtra("ksid", "26");
                            intent.putExtra("head", texts[postion]);
                            startActivity(intent);
                            break;
                        case 8://专家列表
                            finish();
                            // The expert list opens with an empty ksid and no head extra.
                            startActivity(new Intent(Menu_Activity.this, Zhuanjia_listActivity.class).putExtra("ksid", ""));
                            break;
                        case 9://疾病项目
                            finish();
                            // Uses the fragment_id extra so MainActivity opens its second tab, the
                            // one titled from R.string.jbxm.
                            startActivity(new Intent(Menu_Activity.this, MainActivity.class).putExtra("fragment_id", 1));
                            break;
                        case 10://关于
                            finish();
                            // This page gets a fixed wzid and head instead of a text from the
                            // menus array.
                            startActivity(new Intent(Menu_Activity.this, Web_Activity.class).putExtra("wzid","97836").putExtra("head","关于示例医院"));
                            break;
                    }
                } catch (Exception e) {
                }
            }

            // Long clicks and sub-view clicks on menu items do nothing.
            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        }, "");
    }


    @Override
    public void finish() {
        // Setting the animation here covers every finish call in this class, including the ones in
        // the click handlers, so each exit uses slide_left_in and slide_right_out.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        super.finish();
    }
}
