package slider;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderViewAdapter;

import paging.PagerAdapter;

public final class SliderPagerAdapter extends PagerAdapter {

    public final SliderViewAdapter<?> pager;

    public SliderPagerAdapter(SliderViewAdapter<?> pager) {
        this.pager = pager;
    }

    @Override
    public void startUpdate() {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no real pages, every virtual position maps to 0.
        final int realPosition = getRealCount() < 1 ? 0 : toRealPosition(position);
        // The slider's instantiateItem does the page work:
        // Reuse a recycled page if one is available.
        // The page view is attached to the container before it is bound to its real position.
        return pager.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final int realPosition = getRealCount() < 1 ? 0 : toRealPosition(position);
        // destroyItem receives the real position, not the virtual one.
        pager.destroyItem(container, realPosition, object);
    }

    @Override
    public void finishUpdate() {
    }

    @Override
    public int getItemPosition() {
        // This replaces the base class's -1 and is returned for every item.
        return -2;
    }

    @Override
    public int getCount() {
        if (getRealCount() < 1) {
            return 0;
        }
        // Repeats the real pages so the slider can scroll endlessly.
        return getRealCount() * 32400;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return pager.isViewFromObject(view, object);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered with the pager, not with this adapter's own observable.
        pager.registerDataSetObserver(observer);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        pager.unregisterDataSetObserver(observer);
    }

    public int getRealCount() {
        // Any exception from the pager counts as zero pages, so getCount returns 0.
        try {
            return pager.getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    public int toRealPosition(int position) {
        // Example: with 3 real pages, position 7 maps to 1. The guard avoids modulo by zero.
        return getRealCount() > 0 ? position % getRealCount() : 0;
    }
}
