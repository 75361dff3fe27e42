/*
 * Supplies an AlertDialog to the dependency graph by delegating to ActivityModule.dialogLoading.
 * Each get() pulls a fresh Context and LayoutInflater from their providers, so the module method
 * runs again on every call. The result is checked for null before it is returned.
 */
package ngi.transjogja.apppublic.di;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityModule_DialogLoadingFactory implements Factory<AlertDialog> {
  /**
   * This module instance is the one whose dialogLoading method builds the dialog; the factory
   * holds no other state.
   */
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  public ActivityModule_DialogLoadingFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<LayoutInflater> layoutInflaterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public AlertDialog get() {
    // The providers are resolved in argument order, context first, then the inflater.
    return dialogLoading(module, contextProvider.get(), layoutInflaterProvider.get());
  }

  public static ActivityModule_DialogLoadingFactory create(ActivityModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LayoutInflater> layoutInflaterProvider) {
    // javax.inject providers are wrapped by Providers.asDaggerProvider so both create overloads
    // end up building the same factory type.
    return new ActivityModule_DialogLoadingFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(layoutInflaterProvider));
  }

  public static ActivityModule_DialogLoadingFactory create(ActivityModule module,
      Provider<Context> contextProvider, Provider<LayoutInflater> layoutInflaterProvider) {
    return new ActivityModule_DialogLoadingFactory(module, contextProvider, layoutInflaterProvider);
  }

  public static AlertDialog dialogLoading(ActivityModule instance, Context context,
      LayoutInflater layoutInflater) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null dialog.
    return Preconditions.checkNotNullFromProvides(instance.dialogLoading(context, layoutInflater));
  }
}
