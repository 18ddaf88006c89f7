/*
 * Base paging adapter that subclasses extend to supply a page count, create and remove page
 * objects, and match views to them. Change notices go out two ways: to one pager observer held in
 * a field, and to any number of observers kept in a DataSetObservable.
 */
package paging;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public PagerAdapter() {
    }

    public void startUpdate() {
    }

    /**
     * Subclasses that create pages must override this and destroyItem, because the base versions
     * throw UnsupportedOperationException.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void finishUpdate() {
    }

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public void onStart() {

    }

    public void onStop() {

    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void onReset() {

    }

    public void onRelease() {

    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void setViewPagerObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public int getItemPosition() {
        return -1;
    }

    public void notifyDataSetChanged() {
        // The lock guards only the single pager observer slot set by setViewPagerObserver. The
        // pager observer is told first, and every registered observer is told after the lock is
        // released.
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }

        observable.notifyChanged();
    }
}
