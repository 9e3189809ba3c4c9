/*
 * Side-menu fragment that lists entries labelled from R.array.menus, with images from
 * R.array.menus_imgs. Tapping an entry posts a "close" event and then starts an activity picked by
 * its position. Positions 0 to 7 open Pindao_Activity with a fixed ksid and the entry's label.
 * Position 8 opens the expert list with an empty ksid, 9 opens MainActivity with fragment_id 1,
 * and 10 opens Web_Activity with a fixed article id and heading; any other position does nothing.
 */
package yd.view.sz.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import yd.view.sz.R;
import yd.view.sz.activity.Pindao_Activity;
import yd.view.sz.activity.Web_Activity;
import yd.view.sz.activity.Zhuanjia_listActivity;
import yd.view.sz.adapter.Menu_Adapter;
import yd.view.sz.main.IActivityManager;
import yd.view.sz.main.MainActivity;
import yd.view.sz.tools.FirstEvent;
import yd.view.sz.view.FullyLinearLayoutManager;
import yd.view.sz.view.ItemClickListener;

public class MenuRightFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Menu labels; their index matches the adapter position used by the click switch.
     */
    String[] texts;
    ImageView menu_ListImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_list, container, false);
        try {
            // Logs the host activity for debugging while the view is created.
            KLog.i(getActivity().toString() + "--");
        } catch (Exception e) {
            KLog.i(getActivity().toString() + "++");
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, because getView() returns the
        // inflated view only after onCreateView has returned it.
        recyclerView = (RecyclerView) getView().findViewById(R.id.menu_listid);
        menu_ListImg = (ImageView) getView().findViewById(R.id.menu_list_img);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        texts = getResources().getStringArray(R.array.menus);
        //加载菜单的图片数组
        TypedArray imgs = getResources().obtainTypedArray(R.array.menus_imgs);
        // Labels and images are matched by index inside Menu_Adapter, so both arrays must list
        // entries in the same order.
        final Menu_Adapter adapter = new Menu_Adapter(texts, imgs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, String flag) {
                // "close" is posted before navigating, so a subscriber can react to the tap first.
                EventBus.getDefault().post(new FirstEvent("close"));
                try {
                    // The intent's context is the top activity tracked by IActivityManager, not
                    // this fragment's own activity.
                    Intent intent = new Intent(IActivityManager.create().topActivity(), Pindao_Activity.class);
                    KLog.i(getActivity().toString());
                    // Each case hard-codes the ksid for one position, so reordering R.array.menus
                    // without updating this switch sends the wrong ksid, for example a label moved
                    // to position 1 would still get "18".
                    switch (postion) {
                        case 0:
                            intent.putExtra("ksid", "1");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra("ksid", "18");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.putExtra("ksid", "19");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 3:
                            intent.putExtra("ksid", "22");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 4:
                            intent.putExtra("ksid", "21");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 5:
                            intent.putExtra("ksid", "24");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 6:
                            intent.putExtra("ksid", "20");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 7:
                            intent.putExtra("ksid", "26");
                            intent.putExtra("ksname", texts[postion]);
                            startActivity(intent);
                            break;
                        case 8:
                            // An empty ksid is passed rather than omitted.
                            startActivity(new Intent(IActivityManager.create().topActivity(), Zhuanjia_listActivity.class).putExtra("ksid", ""));
                            break;
                        case 9:
                            // fragment_id 1 tells MainActivity which fragment to show.
                            startActivity(new Intent(IActivityManager.create().topActivity(), MainActivity.class).putExtra("fragment_id", 1));
                            break;
                        case 10:
                            // The article id and page heading are fixed values for this entry.
                            startActivity(new Intent(IActivityManager.create().topActivity(), Web_Activity.class).putExtra("wzid", "97836").putExtra("head", "关于华康"));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    KLog.e(e.toString() + IActivityManager.create().topActivity());
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        }, "");

    }


}
