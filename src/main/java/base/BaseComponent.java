package base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.repository.PlantRepository;

/**
 * View-model base: the factories fill the shared repository and the application context.
 */
public class BaseComponent extends ViewModel {
    public PlantRepository repository;
    public Context context;
}
