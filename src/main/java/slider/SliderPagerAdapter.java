package slider;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderViewAdapter;

import paging.PagerAdapter;

public final class SliderPagerAdapter extends PagerAdapter {

    public final SliderViewAdapter<?> adapter;

    public SliderPagerAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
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
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final int realPosition = getRealCount() < 1 ? 0 : toRealPosition(position);
        // destroyItem receives the real position, not the virtual one.
        adapter.destroyItem(container, realPosition, object);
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
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered with the slider adapter, not with this adapter's own observable.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    public int getRealCount() {
        // Any exception from the slider adapter counts as zero pages, so getCount returns 0.
        try {
            return adapter.getCount();
        } catch (Exception e) {
            return 0;
        }
    }

    public int toRealPosition(int position) {
        // Example: with 3 real pages, position 7 maps to 1. The guard avoids modulo by zero.
        return getRealCount() > 0 ? position % getRealCount() : 0;
    }
}
