/*
 * Typed access to the views of layout activity_subscription: a scroll view root holding a toolbar,
 * a product list, continue and legal text views, and an access section. inflate builds the tree
 * detached and adds it to the parent only on request, then bind collects the children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltelio.finder.identifier.R;

/** View binding of layout activity_subscription (hand-written). */
public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to ScrollView.
     */
    public final ScrollView rootView;
    public final LinearLayout llAccess;
    public final RecyclerView rvProductItems;
    public final Toolbar toolbar;
    public final TextView tvContinue;
    public final TextView tvContinueDes;
    public final TextView tvPrivacy;
    public final TextView tvTermOfUse;

    public ActivitySubscriptionBinding(ScrollView rootView, LinearLayout llAccess, RecyclerView rvProductItems, Toolbar toolbar,
            TextView tvContinue, TextView tvContinueDes, TextView tvPrivacy, TextView tvTermOfUse) {
        this.rootView = rootView;
        this.llAccess = llAccess;
        this.rvProductItems = rvProductItems;
        this.toolbar = toolbar;
        this.tvContinue = tvContinue;
        this.tvContinueDes = tvContinueDes;
        this.tvPrivacy = tvPrivacy;
        this.tvTermOfUse = tvTermOfUse;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the layout root, not the
        // parent; adding it afterwards keeps bind working on that root.
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubscriptionBinding bind(View root) {
        // Children are looked up without null checks, so a missing id leaves its field null rather
        // than failing here.
        return new ActivitySubscriptionBinding((ScrollView) root, root.findViewById(R.id.llAccess), root.findViewById(R.id.rvProductItems),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tvContinue), root.findViewById(R.id.tvContinueDes),
                root.findViewById(R.id.tvPrivacy), root.findViewById(R.id.tvTermOfUse));
    }
}
