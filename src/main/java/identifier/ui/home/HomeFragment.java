package identifier.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;
import androidx.fragment.app.p;
import androidx.fragment.app.q_2;

import base.BaseFragment;

import com.zaltelio.finder.identifier.R;
import com.google.android.gms.internal.ads.ef;

import contract.StartActivityForResult;

import core.Unit;

import databinding.FragmentHomeBinding;

import extensions.KotlinExtensions;

import internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.y_2;

import viewbinding.ViewBinding;

import views.ViewFinder;

/**
 * The home screen: a scan button, a toolbar with a purchase item, and collectors for the view
 * model's UI state and premium state.
 */
public final class HomeFragment extends BaseFragment {
    public static final int flags = 0;
    public final q_2 cameraLauncher;

    public HomeFragment() {
        // Register the camera result callback before the fragment is created
        StartActivityForResult contract = new StartActivityForResult();
        CameraResultHandler cameraR1 = new CameraResultHandler(this);
        o_2 registryProvider = new o_2(this);
        // mState above 1 means the fragment is already created, and registering then throws. So
        // this registration must stay in the constructor.
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference dre1Atomic = new AtomicReference<>();
        p pVar = new p(this, registryProvider, dre1Atomic, contract, cameraR1);
        // The registration runs now if the state is at least 0. Otherwise it is queued on
        // mOnPreAttachedListeners.
        if (mState >= 0) {
            pVar.a();
        } else {
            mOnPreAttachedListeners.add(pVar);
        }
        // cameraLauncher shares dre1Atomic with the registration above.
        this.cameraLauncher = new q_2(dre1Atomic);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the parent.
        View view = inflater.inflate(R.layout.home_fragment, group, false);
        // missingId always holds the view being checked, so the exception names the first required
        // view that is missing. The order is btnScan, cardScan, ivScanFocus, toolBar, tvScanGuide.
        // Only btnScan and toolBar are kept in the binding.
        int missingId = R.id.btnScan;
        ImageButton btnScan = (ImageButton) ViewFinder.findChildViewById(view, R.id.btnScan);
        if (btnScan != null) {
            missingId = R.id.cardScan;
            if ((CardView) ViewFinder.findChildViewById(view, R.id.cardScan) != null) {
                missingId = R.id.ivScanFocus;
                if ((ImageView) ViewFinder.findChildViewById(view, R.id.ivScanFocus) != null) {
                    missingId = R.id.toolBar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolBar);
                    if (toolbar != null) {
                        missingId = R.id.tvScanGuide;
                        if ((TextView) ViewFinder.findChildViewById(view, R.id.tvScanGuide) != null) {
                            return new FragmentHomeBinding((ConstraintLayout) view, btnScan, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing required view is reported as a NullPointerException with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViewModel() {
        FragmentHomeBinding homeBinding = (FragmentHomeBinding) this.binding;
        // Without a binding, no listeners are attached.
        if (homeBinding != null) {
            Toolbar toolBar = homeBinding.toolBar;
            toolBar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this, toolBar));
            ScanClickListener scanClickListener = new ScanClickListener(this);
            homeBinding.btnScan.setOnClickListener(scanClickListener);
            Unit unit = Unit.INSTANCE;
        }
        FragmentHomeBinding currentBinding = (FragmentHomeBinding) this.binding;
        // Nothing is collected if the binding or the view model is null.
        if (currentBinding != null) {
            HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
            if (homeViewModel != null) {
                ViewModelStateAction stateAction = new ViewModelStateAction(this, homeViewModel, null);
                y_2 uiState = homeViewModel.uiState;
                // uiState emissions go to ViewModelStateAction and premiumState emissions go to
                // PurchaseMenuVisibilityUpdate. Both are started with launchIn on ef.j(this).
                KotlinExtensions.launchIn(new s_2(stateAction, uiState), ef.j(this));
                PurchaseMenuVisibilityUpdate visibilityUpdate = new PurchaseMenuVisibilityUpdate(currentBinding, null);
                i_2 premiumState = homeViewModel.premiumState;
                KotlinExtensions.launchIn(new s_2(visibilityUpdate, premiumState), ef.j(this));
            }
        }
    }

    @Override
    public final Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }
}
