/*
 * Drives a three-header tab strip. A click is matched to its header's index; that fragment is
 * added on its first visit and shown, while every other added fragment is hidden, all in one
 * FragmentTransaction. The listener then hears the index. Once added, a fragment stays in the
 * manager, so switching back only shows it again and it keeps its state.
 */
package yd.view.sz.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Shows fragments.get(i) in containerId when header i (relat1, relat2, relat3) is tapped, hiding
 * the others, and reports i to the listener. Starts on tabIndex.
 */
@SuppressLint("NewApi")
public class AboutYDFragmentTabAdapter implements View.OnClickListener {
	private List<Fragment> fragments;
	private RelativeLayout[] tabs;
	private Activity activity;
	private int containerId;
	/**
	 * Starts at -1 so that the first showTab, from the constructor, always runs.
	 */
	private int currentTab = -1;
	// Set when a fragment's add is committed, since a commit runs later.
	private boolean[] added;
	private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

	public AboutYDFragmentTabAdapter(Activity activity, List<Fragment> fragments, int containerId,
			RelativeLayout relat1, RelativeLayout relat2, RelativeLayout relat3, int tabIndex) {
		this.activity = activity;
		this.fragments = fragments;
		this.added = new boolean[fragments.size()];
		this.containerId = containerId;
		// The array order sets the indexes: relat1 is 0, relat2 is 1 and relat3 is 2.
		this.tabs = new RelativeLayout[] { relat1, relat2, relat3 };
		for (RelativeLayout tab : tabs) {
			tab.setOnClickListener(this);
		}
		// This runs before any listener can be set, so the starting tab is never reported.
		showTab(tabIndex);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v) {
				showTab(i);
				if (onRgsExtraCheckedChangedListener != null) {
					onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(i);
				}
				break;
			}
		}
	}

	private void showTab(int index) {
		// A tap on the current tab makes no transaction, although onClick still reports that tap
		// to the listener.
		if (index == currentTab) {
			return;
		}
		FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		// The loop runs over fragments.size(), not over the header count. An index with no
		// fragment therefore shows nothing and hides every added fragment.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == index) {
				if (!added[i]) {
					ft.add(containerId, fragment);
					added[i] = true;
				}
				ft.show(fragment);
			} else if (added[i]) {
				ft.hide(fragment);
			}
		}
		ft.commit();
		currentTab = index;
	}

	public void setOnRgsExtraCheckedChangedListener(
			OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
		this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
	}

	/**
	 * Told the index of the header that was tapped.
	 */
	public interface OnRgsExtraCheckedChangedListener {
		void OnRgsExtraCheckedChanged(int index);
	}
}
