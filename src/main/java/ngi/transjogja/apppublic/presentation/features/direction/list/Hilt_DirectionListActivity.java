/*
 * Hooks DirectionListActivity up to Hilt injection. The constructor registers a context listener
 * that calls inject, and inject obtains the activity component from componentManager, which builds
 * the manager on first use, then gives the activity to DirectionListActivity_GeneratedInjector.
 * Once super.onCreate returns, the saved-state holder is pulled from the component and given
 * creation extras if it is invalid, and onDestroy clears it. State shared by these steps is the
 * manager field and the injected flag.
 */
package ngi.transjogja.apppublic.presentation.features.direction.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

import ngi.transjogja.apppublic.presentation.base.ViewBindingActivity;

/**
 * Base that DirectionListActivity extends in place of BaseActivity<VB> (ViewBindingActivity), doing
 * what Hilt's bytecode transform would: the activity component is built through
 * ActivityComponentManager, the @Inject fields are set once when the context becomes available
 * (before onCreate), and view models come from Hilt's factory.
 */
public abstract class Hilt_DirectionListActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Left null when the application is not a component holder, hence the null test in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked read in componentManager never sees a manager that another thread has
   * only partly built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject from running the injector more than once on the same instance.
   */
  private boolean injected = false;

  Hilt_DirectionListActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // The listener goes in during construction, so it is already registered when the context is
    // attached.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The supplied context is not used, because inject gets the component from componentManager.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Only an application that holds the Hilt component has a retained component to take the
   * holder from.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Injection ran earlier during creation, so the manager already exists and is reused here.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only if the holder reports itself invalid, and an already
      // valid holder keeps its own.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate is called first because it dispatches the context-available event, so
    // injection has happened before the holder is set up.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nothing was fetched when the application check failed, so the field may be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Requesting the component is enough to make componentManager build the manager lazily.
    return this.componentManager().generatedComponent();
  }

  /**
   * Overridable. componentManager calls it at most once per instance, while it holds the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second check, under the lock, keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Since the flag is set before the injector is called, a failed injection is not repeated on
      // this instance.
      injected = true;
      ((DirectionListActivity_GeneratedInjector) this.generatedComponent()).injectDirectionListActivity(UnsafeCasts.<DirectionListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware view models are built by Hilt's factory, and the rest are passed to the
    // superclass's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
