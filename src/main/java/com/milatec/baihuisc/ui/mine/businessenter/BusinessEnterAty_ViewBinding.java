/*
 * Binds BusinessEnterAty's view fields to the layout and routes clicks on ten of those views to
 * the activity's onViewClicked. The constructor looks up each id under the given root, casts it to
 * the field's type and, for clickable views, keeps the view and sets a DebouncingOnClickListener.
 * unbind reverses this by nulling the activity's fields and removing those listeners. The binding
 * holds target until unbind, which may run only once because a second call throws. Each lookup
 * fails at once if its id is missing, with the field's name in the message.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.shapeimageview.CircularImageView;

import com.milatec.baihuisc.R;

public class BusinessEnterAty_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set; unbind clears it and uses null as its sign that bindings are
     * already cleared.
     */
    private BusinessEnterAty target;

    /**
     * Clickable views kept only so unbind can detach their listeners after the activity's own
     * fields are nulled.
     */
    private View view2131689652;
    private View view2131689820;
    private View view2131689823;
    private View view2131689826;
    private View view2131689829;
    private View view2131689831;
    private View view2131689834;
    private View view2131689836;
    private View view2131689839;
    private View view2131689675;

    @UiThread
    public BusinessEnterAty_ViewBinding(BusinessEnterAty target) {
        // Uses the window's decor view as root, so ids are searched in the whole window; this must
        // run after the content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessEnterAty_ViewBinding(final BusinessEnterAty target, View source) {
        // Set before any lookup; the listeners below capture the final parameter, not this field,
        // so they would still reach the activity after the field is cleared if unbind did not also
        // remove them.
        this.target = target;

        View view;
        // Pattern repeated below: findRequiredView for the raw view, castView to the field's type,
        // keep the view, then attach the listener; the string only names the field and method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.header_cimg, "field 'headerCimg' and method 'onViewClicked'");
        target.headerCimg = Utils.castView(view, R.id.header_cimg, "field 'headerCimg'", CircularImageView.class);
        view2131689652 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler, so the activity must branch on
                // p0's id to tell them apart.
                target.onViewClicked(p0);
            }
        });
        // Text fields use findRequiredViewAsType, which looks up and casts in one step and
        // attaches no listener.
        target.businessNameTv = Utils.findRequiredViewAsType(source, R.id.business_name_tv, "field 'businessNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.business_name_ll, "field 'businessNameLl' and method 'onViewClicked'");
        target.businessNameLl = Utils.castView(view, R.id.business_name_ll, "field 'businessNameLl'", LinearLayout.class);
        view2131689820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.majorBusinessTv = Utils.findRequiredViewAsType(source, R.id.major_business_tv, "field 'majorBusinessTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.major_business_ll, "field 'majorBusinessLl' and method 'onViewClicked'");
        target.majorBusinessLl = Utils.castView(view, R.id.major_business_ll, "field 'majorBusinessLl'", LinearLayout.class);
        view2131689823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contectsTv = Utils.findRequiredViewAsType(source, R.id.contects_tv, "field 'contectsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contects_ll, "field 'contectsLl' and method 'onViewClicked'");
        target.contectsLl = Utils.castView(view, R.id.contects_ll, "field 'contectsLl'", LinearLayout.class);
        view2131689826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_ll, "field 'phoneLl' and method 'onViewClicked'");
        target.phoneLl = Utils.castView(view, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
        view2131689829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
        target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
        view2131689831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // detail_address_tv is bound as an EditText, unlike most other ..._tv fields, so the view
        // under this id in the layout must be an EditText or the cast fails.
        target.detail_address_tv = Utils.findRequiredViewAsType(source, R.id.detail_address_tv, "field 'detail_address_tv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.detail_address_ll, "field 'detailAddressLl' and method 'onViewClicked'");
        target.detailAddressLl = Utils.castView(view, R.id.detail_address_ll, "field 'detailAddressLl'", LinearLayout.class);
        view2131689834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.businessImgTv = Utils.findRequiredViewAsType(source, R.id.business_img_tv, "field 'businessImgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.business_img_ll, "field 'businessImgLl' and method 'onViewClicked'");
        target.businessImgLl = Utils.castView(view, R.id.business_img_ll, "field 'businessImgLl'", LinearLayout.class);
        view2131689836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_ll, "field 'idLl' and method 'onViewClicked'");
        target.idLl = Utils.castView(view, R.id.id_ll, "field 'idLl'", LinearLayout.class);
        view2131689839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sure_fbtn has no paired text field and is cast to FButton, so the layout must use that
        // class for this id.
        view = Utils.findRequiredView(source, R.id.sure_fbtn, "field 'sureFbtn' and method 'onViewClicked'");
        target.sureFbtn = Utils.castView(view, R.id.sure_fbtn, "field 'sureFbtn'", FButton.class);
        view2131689675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end, views get no listener and are not kept in a view field, so unbind
        // only nulls them on the activity.
        target.caseTv = Utils.findRequiredViewAsType(source, R.id.case_tv, "field 'caseTv'", TextView.class);
        target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
        // Plain View fields need no cast, so any view type in the layout fits these ids.
        target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
        target.businessNameView = Utils.findRequiredView(source, R.id.business_name_view, "field 'businessNameView'");
        target.majorBusinessView = Utils.findRequiredView(source, R.id.major_business_view, "field 'majorBusinessView'");
        target.contectsView = Utils.findRequiredView(source, R.id.contects_view, "field 'contectsView'");
        target.phoneView = Utils.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
        target.addressView = Utils.findRequiredView(source, R.id.address_view, "field 'addressView'");
        // bottom_tv is bound as a plain View despite its suffix, so the activity would need a cast
        // to use TextView methods on it.
        target.bottom_tv = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottom_tv'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local and cleared first, so a second unbind finds null and
        // throws instead of clearing twice.
        BusinessEnterAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 27 bound fields on the activity is set to null, covering clickable and plain
        // views alike.
        target.headerCimg = null;
        target.businessNameTv = null;
        target.businessNameLl = null;
        target.majorBusinessTv = null;
        target.majorBusinessLl = null;
        target.contectsTv = null;
        target.contectsLl = null;
        target.phoneTv = null;
        target.phoneLl = null;
        target.addressTv = null;
        target.addressLl = null;
        target.detail_address_tv = null;
        target.detailAddressLl = null;
        target.businessImgTv = null;
        target.businessImgLl = null;
        target.idTv = null;
        target.idLl = null;
        target.sureFbtn = null;
        target.caseTv = null;
        target.llCover = null;
        target.viewCover = null;
        target.businessNameView = null;
        target.majorBusinessView = null;
        target.contectsView = null;
        target.phoneView = null;
        target.addressView = null;
        target.bottom_tv = null;

        // Listeners are detached before each kept view is dropped; without this a later click
        // would still call onViewClicked on an activity whose fields are now null.
        view2131689652.setOnClickListener(null);
        view2131689652 = null;
        view2131689820.setOnClickListener(null);
        view2131689820 = null;
        view2131689823.setOnClickListener(null);
        view2131689823 = null;
        view2131689826.setOnClickListener(null);
        view2131689826 = null;
        view2131689829.setOnClickListener(null);
        view2131689829 = null;
        view2131689831.setOnClickListener(null);
        view2131689831 = null;
        view2131689834.setOnClickListener(null);
        view2131689834 = null;
        view2131689836.setOnClickListener(null);
        view2131689836 = null;
        view2131689839.setOnClickListener(null);
        view2131689839 = null;
        view2131689675.setOnClickListener(null);
        view2131689675 = null;
    }
}
