/*
 * Declares the Dagger component tree for the application: a singleton root component, plus child
 * subcomponents for the activity-retained, view-model, service, activity, fragment, view and
 * view-with-fragment levels. Each parent includes a small module whose subcomponents attribute
 * attaches one child and whose @Binds exposes that child's Builder as the matching Hilt builder
 * type. Hilt's component managers reach these builders through the entry-point interfaces each
 * parent implements, so a child is always created from a live parent. Bindings in a parent's
 * modules are visible to every descendant, which is why app-wide modules such as the database,
 * network, preference and repository ones sit on the root. Activities and fragments get their
 * fields through the injector interfaces their component extends.
 */
package ngi.transjogja.apppublic;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ngi.transjogja.apppublic.di.ActivityModule;
import ngi.transjogja.apppublic.di.DatabaseModule;
import ngi.transjogja.apppublic.di.NetworkModule;
import ngi.transjogja.apppublic.di.PreferenceModule;
import ngi.transjogja.apppublic.di.RepositoryModule;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutDialog_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.common.pdf.PdfViewerActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.direction.detail.DirectionDetailActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.direction.list.DirectionListActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.direction.mapAddress.MapAddressDialog_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketPreviewActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.feedback.detail.FeedbackDetailActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackAddFragment_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackListFragment_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.merchant.MerchantActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.news.NewsActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.news.NewsViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.news.detail.NewsDetailActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicMapActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoMapActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.login.LoginActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.login.LoginViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.main.MainActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.main.MainViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.nav.home.HomeFragment_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketFragment_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.nav.myTicket.detail.MyTicketDetailActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.nav.profile.ProfileFragment_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayDialog_GeneratedInjector;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity_GeneratedInjector;

/**
 * Only groups the nested component and module types; every member is static and the class carries
 * no state.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private so no instance can be created from outside, and nothing inside creates one either.
   */
  private MyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class,
          PreferenceModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Attaches ActivityRetainedC as a child of the root. The retained-component manager asks the
   * root's entry point for an ActivityRetainedComponentBuilder and receives this child's builder.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Outlives configuration changes such as rotation, so one instance serves an activity across its
   * recreations; it is the parent of both ActivityC and ViewModelC. The KeyModule entries register
   * which view-models exist, while their BindsModule partners live in ViewModelC. The two lists
   * name the same fourteen view-models. The saved-state and lifecycle modules give children access
   * to a SavedStateHandle and the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ArShelterViewModel_HiltModules.KeyModule.class,
          AstraPayViewModel_HiltModules.KeyModule.class,
          DirectionViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyTicketViewModel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          NearbyBusViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          ThematicViewModel_HiltModules.KeyModule.class,
          TicketViewModel_HiltModules.KeyModule.class,
          TrackingBusViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing to ActivityRetainedComponentBuilder; Dagger implements it, and it is the type
    // bound in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Attaches ServiceC to the root and binds its Builder to ServiceComponentBuilder, which the root
   * exposes through ServiceComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for services, built straight from the root. It declares no modules or injector
   * interfaces of its own, so it offers only the bindings it inherits from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Attaches ViewModelC under ActivityRetainedC, so each view-model's component is built from the
   * retained component through this Builder.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * One instance is built for each view-model. Its BindsModule entries map each view-model class
   * to a way of creating it, and HiltViewModelFactory reaches those bindings through
   * ViewModelFactoriesEntryPoint. Because it sits under ActivityRetainedC, a view-model can take a
   * SavedStateHandle plus anything bound in the retained or root components.
   */
  @Subcomponent(
      modules = {
          ArShelterViewModel_HiltModules.BindsModule.class,
          AstraPayViewModel_HiltModules.BindsModule.class,
          DirectionViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyTicketViewModel_HiltModules.BindsModule.class,
          NearbyBusViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          ThematicViewModel_HiltModules.BindsModule.class,
          TicketViewModel_HiltModules.BindsModule.class,
          TrackingBusViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Attaches ActivityC under ActivityRetainedC, so an activity's component is built from the
   * retained one and sees its bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * One instance per activity. ActivityModule and the Hilt activity modules supply activity-level
   * bindings, and the two builder modules make this component the parent of FragmentC and ViewC.
   * DefaultViewModelFactories.ActivityEntryPoint supplies the view-model factory an activity uses.
   * Each activity injector interface it extends contributes the inject method for that activity.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      PdfViewerActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ArShelterActivity_GeneratedInjector,
      DirectionActivity_GeneratedInjector,
      DirectionDetailActivity_GeneratedInjector,
      DirectionListActivity_GeneratedInjector,
      TicketActivity_GeneratedInjector,
      TicketPreviewActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FeedbackDetailActivity_GeneratedInjector,
      MerchantActivity_GeneratedInjector,
      NewsActivity_GeneratedInjector,
      NewsDetailActivity_GeneratedInjector,
      ThematicMapActivity_GeneratedInjector,
      AllBusActivity_GeneratedInjector,
      RouteInfoActivity_GeneratedInjector,
      RouteInfoMapActivity_GeneratedInjector,
      NearbyBusByStopActivity_GeneratedInjector,
      NearbyBusLocationActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      RoutingActivity_GeneratedInjector,
      MyTicketDetailActivity_GeneratedInjector,
      TransactionHistoryActivity_GeneratedInjector,
      AstraPayWcoActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Attaches FragmentC under ActivityC, so fragments and dialogs see the bindings of their host
   * activity as well as those above it.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * One instance per fragment; the dialogs listed among its injector interfaces are injected the
   * same way as the other fragments. DefaultViewModelFactories.FragmentEntryPoint supplies their
   * view-model factory. It parents only ViewWithFragmentC; plain views hang off ActivityC instead.
   */
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      LogoutDialog_GeneratedInjector,
      MapAddressDialog_GeneratedInjector,
      FeedbackAddFragment_GeneratedInjector,
      FeedbackListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MyTicketFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      AstraPayDialog_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Attaches ViewC under ActivityC, for views whose component is built from the activity rather
   * than from a fragment.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares no modules or injector interfaces of its own, so it offers only the bindings of
   * ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Attaches ViewWithFragmentC under FragmentC; its builder is reached through FragmentC's
   * ViewWithFragmentComponentBuilderEntryPoint.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Like ViewC but built below FragmentC, so it can also use fragment-level bindings; it adds no
   * modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
