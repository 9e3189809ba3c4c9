/*
 * Fills the view fields of a YouhuiActivity from a view source and clears them again. bind looks
 * up each required view by id through the finder and casts it to the field's declared type, except
 * for the two plain View fields, which are stored as they are. unbind nulls the same ten fields.
 * bind has to run before the activity reads any of these fields.
 */
package yd.view.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import yd.view.sz.R;

public class YouhuiActivity$$ViewBinder<T extends YouhuiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
        target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
        view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
        target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
        view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
        target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
        view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
        target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
        view = finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
        target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
        view = finder.findRequiredView(source, R.id.recy_header, "field 'Header'");
        target.Header = finder.castView(view, R.id.recy_header, "field 'Header'");
        view = finder.findRequiredView(source, R.id.recy_footer, "field 'Footer'");
        target.Footer = finder.castView(view, R.id.recy_footer, "field 'Footer'");
        // view_botm and view_head_youhui are declared as plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.view_botm_recy, "field 'view_botm'");
        target.view_botm = view;
        view = finder.findRequiredView(source, R.id.view_head_youhui, "field 'view_head_youhui'");
        target.view_head_youhui = view;
        view = finder.findRequiredView(source, R.id.head_text_name, "field 'head'");
        target.head = finder.castView(view, R.id.head_text_name, "field 'head'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so a field added to bind needs a matching line
        // here.
        target.spinner_ks = null;
        target.spinner_fl = null;
        target.spinner_time = null;
        target.Recy_botmGridview = null;
        target.pullableRecyid = null;
        target.Header = null;
        target.Footer = null;
        target.view_botm = null;
        target.view_head_youhui = null;
        target.head = null;
    }
}
