package base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.InjectableActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the injected screens: injection (in super.onCreate), view binding, the screen's view
 * model from the injected ViewModelFactory, then initViews().
 */
public abstract class ActivityHolder<B extends ViewBinding, VM extends ViewModel> extends InjectableActivity {
    public static final int STORAGE_PERMISSION_CODE = 1;

    public B binding;
    public VM viewModel;
    public ViewModelProvider.Factory viewModelFactory;

    public abstract B inflateBinding(LayoutInflater inflater);

    public abstract Class<VM> getViewModelClass();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        initViews();
    }

    /** Runs the action when writing to shared storage is allowed, else asks for it (code 1). */
    public void doIfPermissionGranted(Function0<Unit> action) {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            action.invoke();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }
}
