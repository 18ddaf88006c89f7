package app.ui.model3dlist;

import android.content.Context;

import core.BaseComponent;

import data.Model3DListRepository;

import dd.c_2;

public final class Model3DListAdapterFactory implements c_2 {
    public final jd.a_2<Context> contextProvider;
    public final jd.a_2<Model3DListRepository> repositoryProvider;

    @Override
    public final Object get() {
        // Each get builds a new module. The repository and context are fetched from the providers
        // at call time, the repository first.
        BaseComponent component = new Model3DListModule();
        component.repository = this.repositoryProvider.get();
        component.context = this.contextProvider.get();
        return component;
    }

    public Model3DListAdapterFactory(jd.a_2<Model3DListRepository> repositoryProvider, jd.a_2<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }
}
