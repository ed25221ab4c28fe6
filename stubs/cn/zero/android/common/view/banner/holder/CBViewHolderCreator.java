package cn.zero.android.common.view.banner.holder;

/**
 * Stand-in for cn.zero.android.common's banner holder factory: a small working replacement of the
 * library's interface written from its callers. ConvenientBanner asks it for one new
 * {@link Holder} per page.
 *
 * @param <H> the holder type (callers override with Object or Holder)
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
