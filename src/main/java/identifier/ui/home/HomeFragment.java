/*
 * Drives the home screen. It inflates the layout and checks that the required views are present,
 * then wires the toolbar menu and the scan button, and collects two view model flows on the
 * fragment's lifecycle scope. A scan tap goes from ScanClickListener through an interstitial to
 * ScanLaunchAction. ScanLaunchAction either starts the camera through cameraLauncher or opens the
 * subscription screen. The camera result comes back to CameraResultHandler, which emits the image
 * into the view model's input flow.
 */
package identifier.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import base.BaseFragment;

import com.zaltelio.finder.identifier.R;

import databinding.FragmentHomeBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragment extends BaseFragment {
    public static final int flags = 0;
    /**
     * ScanLaunchAction uses this launcher to start CameraActivity, and each result is delivered to
     * the CameraResultHandler registered with it.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher;
    // Shown while an upload runs (ViewModelStateAction).
    public Dialog loadingDialog;

    public HomeFragment() {
        // Register the camera result callback before the fragment is created
        StartActivityForResult contract = new StartActivityForResult();
        CameraResultHandler cameraResultHandler = new CameraResultHandler(this);
        this.cameraLauncher = registerForActivityResult(contract, cameraResultHandler);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false inflates without attaching, so the parent only supplies layout parameters.
        View view = inflater.inflate(R.layout.home_fragment, group, false);
        // missingId always holds the ID of the view being checked, so the exception names the
        // first absent view. For example, if btnScan is found but cardScan is not, the message
        // names cardScan.
        int missingId = R.id.btnScan;
        ImageButton btnScan = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnScan);
        if (btnScan != null) {
            missingId = R.id.cardScan;
            // cardScan, ivScanFocus and tvScanGuide are only checked for presence; the binding
            // keeps just the root, btnScan and the toolbar.
            if ((CardView) ViewBindings.findChildViewById(view, R.id.cardScan) != null) {
                missingId = R.id.ivScanFocus;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivScanFocus) != null) {
                    missingId = R.id.toolBar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolBar);
                    if (toolbar != null) {
                        missingId = R.id.tvScanGuide;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvScanGuide) != null) {
                            return new FragmentHomeBinding((ConstraintLayout) view, btnScan, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViewModel() {
        // If there is no binding yet, no listeners are attached and the flows below are not
        // collected either.
        FragmentHomeBinding homeBinding = (FragmentHomeBinding) this.binding;
        if (homeBinding != null) {
            Toolbar toolBar = homeBinding.toolBar;
            // The listener keeps the toolbar so it can use the toolbar's context when starting the
            // subscription screen.
            toolBar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this, toolBar));
            ScanClickListener scanClickListener = new ScanClickListener(this);
            homeBinding.btnScan.setOnClickListener(scanClickListener);
        }
        FragmentHomeBinding currentBinding = (FragmentHomeBinding) this.binding;
        if (currentBinding != null) {
            HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
            if (homeViewModel != null) {
                // The null continuation makes this an unstarted coroutine step, which onEach runs
                // once for each state emission.
                ViewModelStateAction stateAction = new ViewModelStateAction(this, homeViewModel, null);
                SharedFlow uiState = homeViewModel.getState();
                // uiState emissions go to ViewModelStateAction and premiumState emissions go to
                // PurchaseMenuVisibilityUpdate. Both are started with launchIn on the fragment's
                // lifecycle scope.
                FlowKt.launchIn(FlowKt.onEach(uiState, stateAction), LifecycleOwnerKt.getLifecycleScope(this));
                // Each premiumState emission reruns the purchase-item visibility check against
                // this binding.
                PurchaseMenuVisibilityUpdate visibilityUpdate = new PurchaseMenuVisibilityUpdate(currentBinding, null);
                Flow premiumState = homeViewModel.getPremiumState();
                // Both collections are cancelled together when the fragment's lifecycle scope
                // ends.
                FlowKt.launchIn(FlowKt.onEach(premiumState, visibilityUpdate), LifecycleOwnerKt.getLifecycleScope(this));
            }
        }
    }

    @Override
    public final Class<HomeViewModel> getViewModelClass() {
        // bindViewModel relies on this type when it casts viewModel to HomeViewModel.
        return HomeViewModel.class;
    }
}
