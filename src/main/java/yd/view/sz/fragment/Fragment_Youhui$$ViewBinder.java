/*
 * Connects the Fragment_Youhui layout's seven views to its fields. bind finds each id in the
 * source, casts the view to the declared field type and assigns it. unbind clears all seven, so
 * the fragment stops holding views after onDestroyView. It works as Fragment_Web's binder does,
 * with the pull-to-refresh Header and Footer added.
 */
package yd.view.sz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;
import yd.view.sz.view.ExpandFooterView;
import yd.view.sz.view.ExpandHeaderView;

public class Fragment_Youhui$$ViewBinder<T extends Fragment_Youhui> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
        target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
        view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
        target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
        view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
        target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
        view = finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
        target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
        // Header and Footer must be bound here, because Fragment_Youhui.init registers its refresh
        // and load listeners on them.
        view = finder.findRequiredView(source, R.id.recy_header, "field 'Header'");
        target.Header = finder.castView(view, R.id.recy_header, "field 'Header'");
        view = finder.findRequiredView(source, R.id.recy_footer, "field 'Footer'");
        target.Footer = finder.castView(view, R.id.recy_footer, "field 'Footer'");
        view = finder.findRequiredView(source, R.id.view_botm_recy, "field 'view_botm'");
        // view_botm is kept as a plain View, so it needs no cast.
        target.view_botm = view;
    }

    @Override
    public void unbind(T target) {
        target.spinner_ks = null;
        target.spinner_fl = null;
        target.spinner_time = null;
        target.pullableRecyid = null;
        target.Header = null;
        target.Footer = null;
        target.view_botm = null;
    }

}
