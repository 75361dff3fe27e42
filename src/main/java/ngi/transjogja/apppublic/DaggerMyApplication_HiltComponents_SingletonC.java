/*
 * Wires the application's object graph as a chain of nested components: a singleton root, an
 * activity-retained level, then activity, fragment, view, view-model and service levels, each
 * built by its own builder from a reference to its parent. The root holds lazily memoized
 * providers for preferences, the Room database and its DAOs, the HTTP stack, the Retrofit APIs and
 * the repositories. Lower levels reach those providers through the singletonCImpl reference they
 * carry. ViewModels are built through a per-activity factory that pairs a key map with a fresh
 * ViewModelCBuilder. Use cases, adapters and helpers are rebuilt on every request, while
 * repositories and preferences are shared app-wide.
 */
package ngi.transjogja.apppublic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import ngi.transjogja.apppublic.data.db.RoomDB;
import ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao;
import ngi.transjogja.apppublic.data.db.dao.BannerImageDao;
import ngi.transjogja.apppublic.data.db.dao.BusStopDao;
import ngi.transjogja.apppublic.data.db.dao.RouteDao;
import ngi.transjogja.apppublic.data.db.dao.RunningTextDao;
import ngi.transjogja.apppublic.data.db.dao.SocialMediaDao;
import ngi.transjogja.apppublic.data.preference.TokenPrefs;
import ngi.transjogja.apppublic.data.preference.UserPrefs;
import ngi.transjogja.apppublic.data.preference.UserStore;
import ngi.transjogja.apppublic.data.remote.api.AstraPayApi;
import ngi.transjogja.apppublic.data.remote.api.GpsApi;
import ngi.transjogja.apppublic.data.remote.api.MainApi;
import ngi.transjogja.apppublic.data.remote.api.PtisApi;
import ngi.transjogja.apppublic.data.remote.api.SocketApi;
import ngi.transjogja.apppublic.di.ActivityModule;
import ngi.transjogja.apppublic.di.ActivityModule_DialogLoadingFactory;
import ngi.transjogja.apppublic.di.ActivityModule_LayoutInflaterFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideAddressPlaceDaoFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideBannerImageDaoFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideBusStopDaoFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideDatabaseFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideRouteDaoFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideRunningTextDaoFactory;
import ngi.transjogja.apppublic.di.DatabaseModule_ProvideSocialMediaDaoFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideGsonFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideOkHttpClientFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideRetrofitAstraPayApiFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideRetrofitGpsApiFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideRetrofitMainApiFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideRetrofitPtisApiFactory;
import ngi.transjogja.apppublic.di.NetworkModule_ProvideRetrofitSocketApiFactory;
import ngi.transjogja.apppublic.di.PreferenceModule_ProvideTokenPrefsFactory;
import ngi.transjogja.apppublic.di.PreferenceModule_ProvideUserPrefsFactory;
import ngi.transjogja.apppublic.di.PreferenceModule_ProvideUserStoreFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideAddressPlaceRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideAstraPayRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideFeedbackRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideGpsRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideHomeRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideLoginRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideMainRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideNewsRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvidePtisRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideSocketRepositoryFactory;
import ngi.transjogja.apppublic.di.RepositoryModule_ProvideThematicRepositoryFactory;
import ngi.transjogja.apppublic.domain.repository.AddressPlaceRepository;
import ngi.transjogja.apppublic.domain.repository.AstraPayRepository;
import ngi.transjogja.apppublic.domain.repository.FeedbackRepository;
import ngi.transjogja.apppublic.domain.repository.GpsRepository;
import ngi.transjogja.apppublic.domain.repository.HomeRepository;
import ngi.transjogja.apppublic.domain.repository.LoginRepository;
import ngi.transjogja.apppublic.domain.repository.MainRepository;
import ngi.transjogja.apppublic.domain.repository.NewsRepository;
import ngi.transjogja.apppublic.domain.repository.PtisRepository;
import ngi.transjogja.apppublic.domain.repository.SocketRepository;
import ngi.transjogja.apppublic.domain.repository.ThematicRepository;
import ngi.transjogja.apppublic.domain.usecase.AddressPlaceUseCase;
import ngi.transjogja.apppublic.domain.usecase.AstraPayUseCase;
import ngi.transjogja.apppublic.domain.usecase.ErrorMessageUseCase;
import ngi.transjogja.apppublic.domain.usecase.FeedbackUseCase;
import ngi.transjogja.apppublic.domain.usecase.GpsUseCase;
import ngi.transjogja.apppublic.domain.usecase.HomeUseCase;
import ngi.transjogja.apppublic.domain.usecase.LoginUseCase;
import ngi.transjogja.apppublic.domain.usecase.MainUseCase;
import ngi.transjogja.apppublic.domain.usecase.NewsUseCase;
import ngi.transjogja.apppublic.domain.usecase.PtisUseCase;
import ngi.transjogja.apppublic.domain.usecase.SocketUseCase;
import ngi.transjogja.apppublic.domain.usecase.ThematicUseCase;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutDialog;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.common.pdf.PdfViewerActivity;
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterActivity;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionActivity;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.direction.detail.DirectionDetailActivity;
import ngi.transjogja.apppublic.presentation.features.direction.detail.DirectionDetailActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.direction.detail.component.BusStopDirectionAdapter;
import ngi.transjogja.apppublic.presentation.features.direction.detail.component.DirectionDetailHeaderAdapter;
import ngi.transjogja.apppublic.presentation.features.direction.list.DirectionListActivity;
import ngi.transjogja.apppublic.presentation.features.direction.list.DirectionListActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.direction.list.component.DirectionRouteAdapter;
import ngi.transjogja.apppublic.presentation.features.direction.mapAddress.MapAddressDialog;
import ngi.transjogja.apppublic.presentation.features.direction.mapAddress.MapAddressDialog_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketPreviewActivity;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketPreviewActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.feedback.component.FeedbackAdapter;
import ngi.transjogja.apppublic.presentation.features.feedback.detail.FeedbackDetailActivity;
import ngi.transjogja.apppublic.presentation.features.feedback.detail.FeedbackDetailActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackAddFragment;
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackAddFragment_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackListFragment;
import ngi.transjogja.apppublic.presentation.features.feedback.tab.FeedbackListFragment_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.merchant.MerchantActivity;
import ngi.transjogja.apppublic.presentation.features.merchant.MerchantActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.merchant.component.MerchantAdapter;
import ngi.transjogja.apppublic.presentation.features.news.NewsActivity;
import ngi.transjogja.apppublic.presentation.features.news.NewsActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.news.NewsViewModel;
import ngi.transjogja.apppublic.presentation.features.news.NewsViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.news.NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.news.NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.news.component.NewsAdapter;
import ngi.transjogja.apppublic.presentation.features.news.detail.NewsDetailActivity;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicMapActivity;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicMapActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel;
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity;
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoMapActivity;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoMapActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.component.RouteInfoAdapter;
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.bus.BusAdapter;
import ngi.transjogja.apppublic.presentation.features.trackingBus.component.stop.BusStopAdapter;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.component.NearbyBusAdapter;
import ngi.transjogja.apppublic.presentation.login.LoginActivity;
import ngi.transjogja.apppublic.presentation.login.LoginViewModel;
import ngi.transjogja.apppublic.presentation.login.LoginViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.main.MainActivity;
import ngi.transjogja.apppublic.presentation.main.MainActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.main.MainViewModel;
import ngi.transjogja.apppublic.presentation.main.MainViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity;
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.nav.home.HomeFragment;
import ngi.transjogja.apppublic.presentation.nav.home.HomeFragment_MembersInjector;
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel;
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.nav.home.component.feature.FeatureAdapter;
import ngi.transjogja.apppublic.presentation.nav.home.component.menu.HomeMenuAdapter;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketFragment;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketFragment_MembersInjector;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.nav.myTicket.component.MyTicketAdapter;
import ngi.transjogja.apppublic.presentation.nav.myTicket.detail.MyTicketDetailActivity;
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity;
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity_MembersInjector;
import ngi.transjogja.apppublic.presentation.nav.profile.ProfileFragment;
import ngi.transjogja.apppublic.presentation.nav.profile.ProfileFragment_MembersInjector;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayDialog;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayDialog_MembersInjector;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel_HiltModules;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity;
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity_MembersInjector;
import ngi.transjogja.apppublic.util.firebase.FirebaseLogoutHelper;
import ngi.transjogja.apppublic.util.gps.GpsUtils;
import ngi.transjogja.apppublic.util.view.infoWindow.ThematicInfoWindow;
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindow;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds no state of its own. Its only public use is builder(), which starts the root component;
 * every other type is a private nested class reached from that root.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Private so the class cannot be instantiated; callers go through the static builder() instead.
   */
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. The caller must set applicationContextModule before
   * build(), or build() throws. Two builders produce two independent roots, each with its own set
   * of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a view hosted inside a fragment. It keeps references to all four enclosing
   * components, passed in the order the builder received them from FragmentCImpl. It declares no
   * injection methods, so building one only allocates these links.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Alias of this, matching the pattern in which each component passes its own instance into the
     * nested builders and providers it creates.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      // All four ancestor links come straight from ViewWithFragmentCBuilder, which received them
      // from FragmentCImpl.viewWithFragmentComponentBuilder.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the View for a fragment-hosted view component. The ancestors are fixed when
   * FragmentCImpl creates this builder, so only the view differs between builds.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view() is called; build() rejects the builder while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null view at set time, so the
     * failure shows up at the caller rather than later inside build(). Calling view() twice keeps
     * the last value.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException when view() was never
     * called. Each build() returns a new component, even when the same builder is reused.
     */
    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * ViewModel-level component. ViewModelCBuilder.build() creates one per call, and each holds one
   * provider per ViewModel type. Its providers read repositories and preferences from the
   * singleton root, so every ViewModel shares those objects with the rest of the app. Its use
   * cases are built fresh on each request.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the fourteen provider fields is a SwitchingProvider with a distinct id, 0 to 13,
     * assigned in initialize. None is wrapped in DoubleCheck, so each get() constructs a new
     * ViewModel.
     */
    private Provider<ArShelterViewModel> arShelterViewModelProvider;

    private Provider<AstraPayViewModel> astraPayViewModelProvider;

    private Provider<DirectionViewModel> directionViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LogoutViewModel> logoutViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyTicketViewModel> myTicketViewModelProvider;

    private Provider<NearbyBusViewModel> nearbyBusViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<ThematicViewModel> thematicViewModelProvider;

    private Provider<TicketViewModel> ticketViewModelProvider;

    private Provider<TrackingBusViewModel> trackingBusViewModelProvider;

    /**
     * The parent links are assigned before initialize because initialize passes
     * this.singletonCImpl and this.activityRetainedCImpl into every SwitchingProvider. Reversing
     * the order would give the providers null parents, and the first get() would fail.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped: builds a new ErrorMessageUseCase from the application Context on each call. Every
     * use-case factory below calls it, so each use case gets its own ErrorMessageUseCase instead
     * of sharing one.
     */
    private ErrorMessageUseCase errorMessageUseCase() {
      return new ErrorMessageUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Pairs a fresh ErrorMessageUseCase with the memoized GpsRepository. The repository is the
     * same object for every caller; the use case is new each time.
     */
    private GpsUseCase gpsUseCase() {
      return new GpsUseCase(errorMessageUseCase(), singletonCImpl.provideGpsRepositoryProvider.get());
    }

    /**
     * Takes four arguments: the application Context, a fresh ErrorMessageUseCase, the shared
     * AstraPayRepository and the shared UserPrefs. AstraPayViewModel, MyTicketViewModel and
     * TicketViewModel each receive their own instance.
     */
    private AstraPayUseCase astraPayUseCase() {
      return new AstraPayUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), errorMessageUseCase(), singletonCImpl.provideAstraPayRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get());
    }

    /**
     * DirectionViewModel and NearbyBusViewModel both call this, and each gets a separate
     * PtisUseCase over the single PtisRepository.
     */
    private PtisUseCase ptisUseCase() {
      return new PtisUseCase(errorMessageUseCase(), singletonCImpl.providePtisRepositoryProvider.get());
    }

    /**
     * Wraps the shared AddressPlaceRepository, which itself reads MainApi and AddressPlaceDao.
     * DirectionViewModel, NearbyBusViewModel and LogoutViewModel each receive their own instance.
     */
    private AddressPlaceUseCase addressPlaceUseCase() {
      return new AddressPlaceUseCase(errorMessageUseCase(), singletonCImpl.provideAddressPlaceRepositoryProvider.get());
    }

    /**
     * Needs UserPrefs besides the repository. Both come from the root, so the UserPrefs seen here
     * is the same object HomeFragment and TicketActivity receive.
     */
    private FeedbackUseCase feedbackUseCase() {
      return new FeedbackUseCase(errorMessageUseCase(), singletonCImpl.provideFeedbackRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get());
    }

    /**
     * Combines the shared HomeRepository with UserPrefs. HomeViewModel is the only ViewModel here
     * that requests it.
     */
    private HomeUseCase homeUseCase() {
      return new HomeUseCase(errorMessageUseCase(), singletonCImpl.provideHomeRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get());
    }

    /**
     * Besides loginUseCase, the only use case that takes TokenPrefs. It is built anew for each
     * HomeViewModel, MainViewModel, TicketViewModel and TrackingBusViewModel, so those four never
     * share a MainUseCase instance.
     */
    private MainUseCase mainUseCase() {
      return new MainUseCase(errorMessageUseCase(), singletonCImpl.provideMainRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());
    }

    /**
     * Takes five dependencies, the most of any use case here: error messages, repository,
     * UserPrefs, TokenPrefs and UserStore. All but the first are app-wide singletons.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(errorMessageUseCase(), singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), singletonCImpl.provideTokenPrefsProvider.get(), singletonCImpl.provideUserStoreProvider.get());
    }

    /**
     * Built per request from the application Context. Only LogoutViewModel (case 6) asks for it.
     */
    private FirebaseLogoutHelper firebaseLogoutHelper() {
      return new FirebaseLogoutHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Fresh use case over the shared NewsRepository, used by NewsViewModel alone.
     */
    private NewsUseCase newsUseCase() {
      return new NewsUseCase(errorMessageUseCase(), singletonCImpl.provideNewsRepositoryProvider.get());
    }

    /**
     * Fresh use case over the shared ThematicRepository, used by ThematicViewModel alone.
     */
    private ThematicUseCase thematicUseCase() {
      return new ThematicUseCase(errorMessageUseCase(), singletonCImpl.provideThematicRepositoryProvider.get());
    }

    /**
     * Fresh use case over the shared SocketRepository, whose API is the only one built with
     * UserPrefs as well as TokenPrefs.
     */
    private SocketUseCase socketUseCase() {
      return new SocketUseCase(errorMessageUseCase(), singletonCImpl.provideSocketRepositoryProvider.get());
    }

    /**
     * Creates one SwitchingProvider per ViewModel type. Each id must match a case label in
     * SwitchingProvider.get(): id 5, for example, reaches case 5 and returns a LoginViewModel. A
     * mismatched id would not fail here, only at the first get(), with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.arShelterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.astraPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.directionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.logoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.myTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.nearbyBusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.thematicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.ticketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.trackingBusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Builds a fresh map on every call. Its keys are class-name strings, and LazyClassKeyMap
     * matches a Class key by its name. The raw (Provider) casts let each typed Provider go into a
     * map declared for Provider<ViewModel>. builderWithExpectedSize(14) matches the fourteen
     * entries, and the class names here are the same fourteen listed in
     * ActivityCImpl.getViewModelKeys.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(14).put(ArShelterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) arShelterViewModelProvider).put(AstraPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) astraPayViewModelProvider).put(DirectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) directionViewModelProvider).put(FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) feedbackViewModelProvider).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) homeViewModelProvider).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) loginViewModelProvider).put(LogoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) logoutViewModelProvider).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) mainViewModelProvider).put(MyTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) myTicketViewModelProvider).put(NearbyBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) nearbyBusViewModelProvider).put(NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) newsViewModelProvider).put(ThematicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) thematicViewModelProvider).put(TicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) ticketViewModelProvider).put(TrackingBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) trackingBusViewModelProvider).build());
    }

    /**
     * Returns an empty map: no ViewModel is registered for assisted creation, so every one comes
     * from the provider map above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all fourteen ViewModel bindings by switching on id, instead of one provider
     * class per type. It keeps the ViewModelCImpl so each case can call that component's private
     * use-case factories.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; selects the branch taken in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new ViewModel and new use cases. Example, id 13: gpsUseCase,
        // socketUseCase and mainUseCase each create their own ErrorMessageUseCase, so one
        // TrackingBusViewModel costs three ErrorMessageUseCase objects but reuses the singleton
        // GpsRepository, SocketRepository, MainRepository and UserStore.
        switch (id) {
          case 0: // ngi.transjogja.apppublic.presentation.features.ar.ArShelterViewModel 
          return (T) new ArShelterViewModel(viewModelCImpl.gpsUseCase());

          case 1: // ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel 
          return (T) new AstraPayViewModel(viewModelCImpl.astraPayUseCase());

          case 2: // ngi.transjogja.apppublic.presentation.features.direction.DirectionViewModel 
          // This case and case 9 take the same two use cases, each as separate instances.
          return (T) new DirectionViewModel(viewModelCImpl.ptisUseCase(), viewModelCImpl.addressPlaceUseCase());

          case 3: // ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel 
          return (T) new FeedbackViewModel(viewModelCImpl.feedbackUseCase());

          case 4: // ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel 
          // Receives homeUseCase and mainUseCase, each with its own ErrorMessageUseCase, plus the
          // shared UserStore from the root.
          return (T) new HomeViewModel(viewModelCImpl.homeUseCase(), viewModelCImpl.mainUseCase(), singletonCImpl.provideUserStoreProvider.get());

          case 5: // ngi.transjogja.apppublic.presentation.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginUseCase());

          case 6: // ngi.transjogja.apppublic.presentation.common.logout.LogoutViewModel 
          // Combines the address-place use case with UserStore, UserPrefs and the Firebase helper.
          // The two preference objects are app-wide singletons, so any state they hold is shared
          // with every other holder.
          return (T) new LogoutViewModel(viewModelCImpl.addressPlaceUseCase(), singletonCImpl.provideUserStoreProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), viewModelCImpl.firebaseLogoutHelper());

          case 7: // ngi.transjogja.apppublic.presentation.main.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainUseCase(), singletonCImpl.provideUserStoreProvider.get());

          case 8: // ngi.transjogja.apppublic.presentation.nav.myTicket.MyTicketViewModel 
          // Uses the same use-case factory as AstraPayViewModel (case 1), but gets its own
          // instance.
          return (T) new MyTicketViewModel(viewModelCImpl.astraPayUseCase());

          case 9: // ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel 
          return (T) new NearbyBusViewModel(viewModelCImpl.ptisUseCase(), viewModelCImpl.addressPlaceUseCase());

          case 10: // ngi.transjogja.apppublic.presentation.features.news.NewsViewModel 
          return (T) new NewsViewModel(viewModelCImpl.newsUseCase());

          case 11: // ngi.transjogja.apppublic.presentation.features.thematic.ThematicViewModel 
          return (T) new ThematicViewModel(viewModelCImpl.thematicUseCase());

          case 12: // ngi.transjogja.apppublic.presentation.features.eTicket.TicketViewModel 
          // Mixes the payment use case with mainUseCase; both are fresh for each TicketViewModel.
          return (T) new TicketViewModel(viewModelCImpl.astraPayUseCase(), viewModelCImpl.mainUseCase());

          case 13: // ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel 
          return (T) new TrackingBusViewModel(viewModelCImpl.gpsUseCase(), viewModelCImpl.socketUseCase(), viewModelCImpl.mainUseCase(), singletonCImpl.provideUserStoreProvider.get());

          // Reached only by an id outside 0 to 13; the AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle for one ViewModel component. Both are
   * required before build(). ActivityCImpl creates a new builder for every factory or builder
   * request.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on a null handle immediately, rather than at
     * build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * checkNotNull throws NullPointerException on a null lifecycle immediately, rather than at
     * build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The checks run in order, so a builder missing both values reports the SavedStateHandle
     * first. Each build() creates a separate ViewModelCImpl with its own fourteen providers.
     */
    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for a view hosted directly in an activity. It stores its three ancestors and
   * declares no injection methods.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Same contract as ViewWithFragmentCBuilder, without a fragment ancestor.
   * ActivityCImpl.viewComponentBuilder creates a new one on each call.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on a null view at set time.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view() was never called.
     */
    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Root component for the whole application. Every provider field is wrapped in DoubleCheck, so
   * each binding is created on its first get() and the same instance is returned afterwards. This
   * is why repositories, DAOs and Retrofit APIs are shared by all activities, fragments and
   * ViewModels.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Holds the application Context. Every case that needs a Context reads it through this module
     * via ApplicationContextModule_ProvideContextFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The fields are declared in an order unrelated to their SwitchingProvider ids; the pairing of
     * field and id is fixed only in initialize and initialize2.
     */
    private Provider<TokenPrefs> provideTokenPrefsProvider;

    private Provider<UserStore> provideUserStoreProvider;

    private Provider<UserPrefs> provideUserPrefsProvider;

    private Provider<AddressPlaceDao> provideAddressPlaceDaoProvider;

    private Provider<RouteDao> provideRouteDaoProvider;

    private Provider<BusStopDao> provideBusStopDaoProvider;

    private Provider<BannerImageDao> provideBannerImageDaoProvider;

    private Provider<SocialMediaDao> provideSocialMediaDaoProvider;

    private Provider<RunningTextDao> provideRunningTextDaoProvider;

    /**
     * Memoized, so the six DAO bindings (ids 8, 10, 17, 20, 21 and 22) all come from one RoomDB
     * instance.
     */
    private Provider<RoomDB> provideDatabaseProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * Holds an OkHttpClient.Builder, not a built client. The same Builder object is passed to all
     * five Retrofit API factories (ids 4, 12, 14, 16 and 28).
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<GpsApi> provideRetrofitGpsApiProvider;

    private Provider<GpsRepository> provideGpsRepositoryProvider;

    private Provider<AstraPayApi> provideRetrofitAstraPayApiProvider;

    private Provider<AstraPayRepository> provideAstraPayRepositoryProvider;

    private Provider<PtisApi> provideRetrofitPtisApiProvider;

    private Provider<PtisRepository> providePtisRepositoryProvider;

    /**
     * Shared by seven repositories: address place, feedback, home, main, login, news and thematic.
     */
    private Provider<MainApi> provideRetrofitMainApiProvider;

    private Provider<AddressPlaceRepository> provideAddressPlaceRepositoryProvider;

    private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<MainRepository> provideMainRepositoryProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<NewsRepository> provideNewsRepositoryProvider;

    private Provider<ThematicRepository> provideThematicRepositoryProvider;

    private Provider<SocketApi> provideRetrofitSocketApiProvider;

    private Provider<SocketRepository> provideSocketRepositoryProvider;

    /**
     * The module is stored before initialize runs because the Context-reading cases go through
     * this.applicationContextModule. Both initialize methods only create providers; nothing is
     * constructed until the first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * The assignment order here creates nothing, because DoubleCheck defers each binding to its
     * first get(). Every field must be set before any get(), and the constructor ensures this by
     * running both initialize methods before it returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideTokenPrefsProvider = DoubleCheck.provider(new SwitchingProvider<TokenPrefs>(singletonCImpl, 0));
      this.provideUserStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserStore>(singletonCImpl, 1));
      this.provideUserPrefsProvider = DoubleCheck.provider(new SwitchingProvider<UserPrefs>(singletonCImpl, 2));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 5));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 7));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 6));
      this.provideRetrofitGpsApiProvider = DoubleCheck.provider(new SwitchingProvider<GpsApi>(singletonCImpl, 4));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<RoomDB>(singletonCImpl, 9));
      this.provideRouteDaoProvider = DoubleCheck.provider(new SwitchingProvider<RouteDao>(singletonCImpl, 8));
      this.provideBusStopDaoProvider = DoubleCheck.provider(new SwitchingProvider<BusStopDao>(singletonCImpl, 10));
      this.provideGpsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GpsRepository>(singletonCImpl, 3));
      this.provideRetrofitAstraPayApiProvider = DoubleCheck.provider(new SwitchingProvider<AstraPayApi>(singletonCImpl, 12));
      this.provideAstraPayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AstraPayRepository>(singletonCImpl, 11));
      this.provideRetrofitPtisApiProvider = DoubleCheck.provider(new SwitchingProvider<PtisApi>(singletonCImpl, 14));
      this.providePtisRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PtisRepository>(singletonCImpl, 13));
      this.provideRetrofitMainApiProvider = DoubleCheck.provider(new SwitchingProvider<MainApi>(singletonCImpl, 16));
      this.provideAddressPlaceDaoProvider = DoubleCheck.provider(new SwitchingProvider<AddressPlaceDao>(singletonCImpl, 17));
      this.provideAddressPlaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddressPlaceRepository>(singletonCImpl, 15));
      this.provideFeedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 18));
      this.provideSocialMediaDaoProvider = DoubleCheck.provider(new SwitchingProvider<SocialMediaDao>(singletonCImpl, 20));
      this.provideBannerImageDaoProvider = DoubleCheck.provider(new SwitchingProvider<BannerImageDao>(singletonCImpl, 21));
      this.provideRunningTextDaoProvider = DoubleCheck.provider(new SwitchingProvider<RunningTextDao>(singletonCImpl, 22));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 19));
      this.provideMainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonCImpl, 23));
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 24));
    }

    /**
     * Sets the last four providers (ids 25 to 28). Both methods run in sequence from the
     * constructor, so the split does not change when anything is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideNewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonCImpl, 25));
      this.provideThematicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThematicRepository>(singletonCImpl, 26));
      this.provideRetrofitSocketApiProvider = DoubleCheck.provider(new SwitchingProvider<SocketApi>(singletonCImpl, 28));
      this.provideSocketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SocketRepository>(singletonCImpl, 27));
    }

    /**
     * Sets the application's TokenPrefs field from the memoized provider, so the application holds
     * the same TokenPrefs that the Retrofit API factories receive.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
      injectMyApplication2(myApplication);
    }

    /**
     * Returns an empty set: no binding contributes a value for this Hilt option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new ActivityRetainedCBuilder, while the root itself is shared by every
     * retained component built from it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new ServiceCBuilder linked to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets one member and returns the same instance it received.
     */
    private MyApplication injectMyApplication2(MyApplication instance) {
      MyApplication_MembersInjector.injectTokenPrefs(instance, provideTokenPrefsProvider.get());
      return instance;
    }

    /**
     * Dispatches on id to the module factory for one root binding. Dependencies are fetched
     * through the root's memoized providers, so one get() here may recursively create other
     * singletons first.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first get() on provideGpsRepositoryProvider (id 3) pulls GpsApi (4). That
        // pulls Gson (5), the OkHttpClient.Builder (6, which first needs the logging interceptor,
        // 7) and TokenPrefs (0). Then RouteDao (8) creates RoomDB (9), and BusStopDao (10) reuses
        // that cached RoomDB.
        switch (id) {
          case 0: // ngi.transjogja.apppublic.data.preference.TokenPrefs 
          // Cases 0, 1 and 2 each depend only on the application Context, so they are leaves of
          // the graph and can be created in any order.
          return (T) PreferenceModule_ProvideTokenPrefsFactory.provideTokenPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // ngi.transjogja.apppublic.data.preference.UserStore 
          return (T) PreferenceModule_ProvideUserStoreFactory.provideUserStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // ngi.transjogja.apppublic.data.preference.UserPrefs 
          return (T) PreferenceModule_ProvideUserPrefsFactory.provideUserPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // ngi.transjogja.apppublic.domain.repository.GpsRepository 
          return (T) RepositoryModule_ProvideGpsRepositoryFactory.provideGpsRepository(singletonCImpl.provideRetrofitGpsApiProvider.get(), singletonCImpl.provideRouteDaoProvider.get(), singletonCImpl.provideBusStopDaoProvider.get());

          case 4: // ngi.transjogja.apppublic.data.remote.api.GpsApi 
          // Cases 4, 12, 14 and 16 take the same Context, Gson, OkHttpClient.Builder and
          // TokenPrefs; only the factory method differs.
          return (T) NetworkModule_ProvideRetrofitGpsApiFactory.provideRetrofitGpsApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 5: // com.google.gson.Gson 
          // Takes no arguments; with case 7 it forms a leaf of the network part of the graph.
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 6: // okhttp3.OkHttpClient.Builder 
          // Needs the logging interceptor first. Since both are memoized, the interceptor is built
          // at most once, however many APIs request the client builder.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideHttpLoggingInterceptorProvider.get());

          case 7: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          case 8: // ngi.transjogja.apppublic.data.db.dao.RouteDao 
          return (T) DatabaseModule_ProvideRouteDaoFactory.provideRouteDao(singletonCImpl.provideDatabaseProvider.get());

          case 9: // ngi.transjogja.apppublic.data.db.RoomDB 
          // Builds the database from the application Context. DoubleCheck makes this run once, on
          // the first DAO request, whichever DAO that is.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // ngi.transjogja.apppublic.data.db.dao.BusStopDao 
          return (T) DatabaseModule_ProvideBusStopDaoFactory.provideBusStopDao(singletonCImpl.provideDatabaseProvider.get());

          case 11: // ngi.transjogja.apppublic.domain.repository.AstraPayRepository 
          // Depends only on AstraPayApi, so the first payment request builds that API together
          // with Gson, the client builder and TokenPrefs if they do not exist yet.
          return (T) RepositoryModule_ProvideAstraPayRepositoryFactory.provideAstraPayRepository(singletonCImpl.provideRetrofitAstraPayApiProvider.get());

          case 12: // ngi.transjogja.apppublic.data.remote.api.AstraPayApi 
          return (T) NetworkModule_ProvideRetrofitAstraPayApiFactory.provideRetrofitAstraPayApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 13: // ngi.transjogja.apppublic.domain.repository.PtisRepository 
          return (T) RepositoryModule_ProvidePtisRepositoryFactory.providePtisRepository(singletonCImpl.provideRetrofitPtisApiProvider.get());

          case 14: // ngi.transjogja.apppublic.data.remote.api.PtisApi 
          return (T) NetworkModule_ProvideRetrofitPtisApiFactory.provideRetrofitPtisApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 15: // ngi.transjogja.apppublic.domain.repository.AddressPlaceRepository 
          // Uses both MainApi and AddressPlaceDao; its first get() may therefore create the
          // database as well as the main API.
          return (T) RepositoryModule_ProvideAddressPlaceRepositoryFactory.provideAddressPlaceRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideAddressPlaceDaoProvider.get());

          case 16: // ngi.transjogja.apppublic.data.remote.api.MainApi 
          return (T) NetworkModule_ProvideRetrofitMainApiFactory.provideRetrofitMainApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          case 17: // ngi.transjogja.apppublic.data.db.dao.AddressPlaceDao 
          return (T) DatabaseModule_ProvideAddressPlaceDaoFactory.provideAddressPlaceDao(singletonCImpl.provideDatabaseProvider.get());

          case 18: // ngi.transjogja.apppublic.domain.repository.FeedbackRepository 
          return (T) RepositoryModule_ProvideFeedbackRepositoryFactory.provideFeedbackRepository(singletonCImpl.provideRetrofitMainApiProvider.get());

          case 19: // ngi.transjogja.apppublic.domain.repository.HomeRepository 
          // The only repository combining MainApi with three DAOs, so its first request opens the
          // database if no other DAO has been requested yet.
          return (T) RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideSocialMediaDaoProvider.get(), singletonCImpl.provideBannerImageDaoProvider.get(), singletonCImpl.provideRunningTextDaoProvider.get());

          case 20: // ngi.transjogja.apppublic.data.db.dao.SocialMediaDao 
          return (T) DatabaseModule_ProvideSocialMediaDaoFactory.provideSocialMediaDao(singletonCImpl.provideDatabaseProvider.get());

          case 21: // ngi.transjogja.apppublic.data.db.dao.BannerImageDao 
          return (T) DatabaseModule_ProvideBannerImageDaoFactory.provideBannerImageDao(singletonCImpl.provideDatabaseProvider.get());

          case 22: // ngi.transjogja.apppublic.data.db.dao.RunningTextDao 
          return (T) DatabaseModule_ProvideRunningTextDaoFactory.provideRunningTextDao(singletonCImpl.provideDatabaseProvider.get());

          case 23: // ngi.transjogja.apppublic.domain.repository.MainRepository 
          // Depends on two APIs, MainApi and GpsApi; the GpsApi is the same instance GpsRepository
          // uses.
          return (T) RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(singletonCImpl.provideRetrofitMainApiProvider.get(), singletonCImpl.provideRetrofitGpsApiProvider.get());

          case 24: // ngi.transjogja.apppublic.domain.repository.LoginRepository 
          return (T) RepositoryModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.provideRetrofitMainApiProvider.get());

          case 25: // ngi.transjogja.apppublic.domain.repository.NewsRepository 
          return (T) RepositoryModule_ProvideNewsRepositoryFactory.provideNewsRepository(singletonCImpl.provideRetrofitMainApiProvider.get());

          case 26: // ngi.transjogja.apppublic.domain.repository.ThematicRepository 
          return (T) RepositoryModule_ProvideThematicRepositoryFactory.provideThematicRepository(singletonCImpl.provideRetrofitMainApiProvider.get());

          case 27: // ngi.transjogja.apppublic.domain.repository.SocketRepository 
          return (T) RepositoryModule_ProvideSocketRepositoryFactory.provideSocketRepository(singletonCImpl.provideRetrofitSocketApiProvider.get());

          case 28: // ngi.transjogja.apppublic.data.remote.api.SocketApi 
          // Unlike the other API cases, it also receives UserPrefs, placed before TokenPrefs in
          // the argument list.
          return (T) NetworkModule_ProvideRetrofitSocketApiFactory.provideRetrofitSocketApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideUserPrefsProvider.get(), singletonCImpl.provideTokenPrefsProvider.get());

          // Reached only by an id outside 0 to 28; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component that keeps only the root link and declares no injection methods.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Collects the Service for one service component; the root link is fixed when SingletonCImpl
   * creates the builder.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on a null service at set time.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service() was never called.
     */
    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Fragment-level component created by each FragmentCBuilder.build(). Its injections take
   * singletons from the root and activity-scoped objects through activityCImpl, so fragments in
   * one activity share that activity's loading dialog.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so a fragment's ViewModels use the same key map and the same
     * kind of ViewModel builder as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the fourth ancestor of each view component created under
     * it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectMyTicketFragment(MyTicketFragment myTicketFragment) {
      injectMyTicketFragment2(myTicketFragment);
    }

    @Override
    public void injectMapAddressDialog(MapAddressDialog mapAddressDialog) {
      injectMapAddressDialog2(mapAddressDialog);
    }

    /**
     * Empty body, so a LogoutDialog passed here is left unchanged.
     */
    @Override
    public void injectLogoutDialog(LogoutDialog logoutDialog) {
    }

    @Override
    public void injectFeedbackAddFragment(FeedbackAddFragment feedbackAddFragment) {
      injectFeedbackAddFragment2(feedbackAddFragment);
    }

    @Override
    public void injectFeedbackListFragment(FeedbackListFragment feedbackListFragment) {
      injectFeedbackListFragment2(feedbackListFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectAstraPayDialog(AstraPayDialog astraPayDialog) {
      injectAstraPayDialog2(astraPayDialog);
    }

    /**
     * Gets the shared UserStore and a new MyTicketAdapter bound to the host Activity, not to the
     * fragment. TransactionHistoryActivity builds its own separate adapter the same way.
     */
    private MyTicketFragment injectMyTicketFragment2(MyTicketFragment instance) {
      MyTicketFragment_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      MyTicketFragment_MembersInjector.injectMyTicketAdapter(instance, activityCImpl.myTicketAdapter());
      return instance;
    }

    /**
     * Receives a new GpsUtils built with the host Activity, so the dialog and its activity never
     * share one.
     */
    private MapAddressDialog injectMapAddressDialog2(MapAddressDialog instance) {
      MapAddressDialog_MembersInjector.injectGpsUtils(instance, activityCImpl.gpsUtils());
      return instance;
    }

    /**
     * The loading AlertDialog is the activity's memoized one, so this fragment holds the same
     * dialog object as any other injection in that activity.
     */
    private FeedbackAddFragment injectFeedbackAddFragment2(FeedbackAddFragment instance) {
      FeedbackAddFragment_MembersInjector.injectLoading(instance, activityCImpl.dialogLoadingProvider.get());
      return instance;
    }

    /**
     * Receives an adapter built by this fragment component rather than by the activity component.
     */
    private FeedbackListFragment injectFeedbackListFragment2(FeedbackListFragment instance) {
      FeedbackListFragment_MembersInjector.injectFeedbackAdapter(instance, feedbackAdapter());
      return instance;
    }

    /**
     * Declared in the fragment component, unlike the other adapters, but still constructed with
     * the host Activity.
     */
    private FeedbackAdapter feedbackAdapter() {
      return new FeedbackAdapter(activityCImpl.activity);
    }

    /**
     * Sets four members: UserStore and UserPrefs are app-wide singletons, while the two adapters
     * are new for each injection.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      HomeFragment_MembersInjector.injectUserPrefs(instance, singletonCImpl.provideUserPrefsProvider.get());
      HomeFragment_MembersInjector.injectMenuAdapter(instance, homeMenuAdapter());
      HomeFragment_MembersInjector.injectFeatureAdapter(instance, featureAdapter());
      return instance;
    }

    /**
     * New per call, constructed with the host Activity.
     */
    private HomeMenuAdapter homeMenuAdapter() {
      return new HomeMenuAdapter(activityCImpl.activity);
    }

    /**
     * New per call, constructed with the host Activity.
     */
    private FeatureAdapter featureAdapter() {
      return new FeatureAdapter(activityCImpl.activity);
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      return instance;
    }

    /**
     * Shares the activity's memoized loading dialog, as FeedbackAddFragment does.
     */
    private AstraPayDialog injectAstraPayDialog2(AstraPayDialog instance) {
      AstraPayDialog_MembersInjector.injectLoading(instance, activityCImpl.dialogLoadingProvider.get());
      return instance;
    }
  }

  /**
   * Collects the Fragment for one fragment component. ActivityCImpl.fragmentComponentBuilder
   * creates a new one on each call, with the three ancestors already fixed.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on a null fragment at set time.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if fragment() was never called.
     */
    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Public entry point. The caller supplies the ApplicationContextModule, and build() creates the
   * root. Calling build() twice creates two independent roots with separate singletons, including
   * two databases and two sets of APIs.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module; a second call replaces the first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule() was never called.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Activity-retained component, which in Hilt survives activity configuration changes. It is the
   * parent passed to each ActivityCImpl and ViewModelCImpl built under it.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized per retained component, so every call to getActivityRetainedLifecycle on one
     * instance returns the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new ActivityCBuilder that shares this retained component and the root.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding provider; id 0 is the only value it accepts.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The factory takes no arguments. DoubleCheck in initialize makes it run once per
          // retained component.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder required to build a retained component.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on a null holder at set time.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandleHolder() was never called.
     */
    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-level component, created once per ActivityCBuilder.build(). Its only memoized binding
   * is the loading AlertDialog. GpsUtils, info windows and adapters are unscoped and rebuilt for
   * each member they fill, all constructed with the Activity passed to the builder.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    /**
     * Created fresh in ActivityCBuilder.build(), so each activity component has its own
     * ActivityModule.
     */
    private final ActivityModule activityModule;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by every adapter factory here and in FragmentCImpl, so fragment adapters are also bound
     * to the host Activity.
     */
    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    /**
     * DoubleCheck gives one AlertDialog per activity component, shared by the activity's own
     * injection and by its fragments, such as FeedbackAddFragment and AstraPayDialog.
     */
    private Provider<AlertDialog> dialogLoadingProvider;

    /**
     * Both activity and activityModule must be set before the first dialogLoadingProvider.get(),
     * because that case reads them through activityCImpl.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityModule activityModuleParam, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      this.activityModule = activityModuleParam;

      initialize(activityModuleParam, activityParam);

    }

    /**
     * New GpsUtils per call; ThematicMapActivity, AllBusActivity and the others each get their own
     * instance.
     */
    private GpsUtils gpsUtils() {
      return new GpsUtils(activity);
    }

    /**
     * Asks ActivityModule for a LayoutInflater on every call, so each info window gets its
     * inflater from a separate factory call.
     */
    private TrackingInfoWindow trackingInfoWindow() {
      return new TrackingInfoWindow(activity, ActivityModule_LayoutInflaterFactory.layoutInflater(activityModule, activity));
    }

    /**
     * New per call; DirectionDetailActivity and RouteInfoMapActivity each receive a separate
     * BusAdapter.
     */
    private BusAdapter busAdapter() {
      return new BusAdapter(activity);
    }

    private DirectionDetailHeaderAdapter directionDetailHeaderAdapter() {
      return new DirectionDetailHeaderAdapter(activity);
    }

    private BusStopDirectionAdapter busStopDirectionAdapter() {
      return new BusStopDirectionAdapter(activity);
    }

    private DirectionRouteAdapter directionRouteAdapter() {
      return new DirectionRouteAdapter(activity);
    }

    private MerchantAdapter merchantAdapter() {
      return new MerchantAdapter(activity);
    }

    private NewsAdapter newsAdapter() {
      return new NewsAdapter(activity);
    }

    /**
     * Built like trackingInfoWindow, with the Activity and a LayoutInflater from the module.
     */
    private ThematicInfoWindow thematicInfoWindow() {
      return new ThematicInfoWindow(activity, ActivityModule_LayoutInflaterFactory.layoutInflater(activityModule, activity));
    }

    private RouteInfoAdapter routeInfoAdapter() {
      return new RouteInfoAdapter(activity);
    }

    private BusStopAdapter busStopAdapter() {
      return new BusStopAdapter(activity);
    }

    /**
     * New per call; the two nearby-bus activities each receive their own adapter.
     */
    private NearbyBusAdapter nearbyBusAdapter() {
      return new NearbyBusAdapter(activity);
    }

    /**
     * Also used by FragmentCImpl for MyTicketFragment, producing a separate adapter for each
     * injection.
     */
    private MyTicketAdapter myTicketAdapter() {
      return new MyTicketAdapter(activity);
    }

    /**
     * Id 0 is the only id this component's SwitchingProvider handles.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final Activity activityParam) {
      this.dialogLoadingProvider = DoubleCheck.provider(new SwitchingProvider<AlertDialog>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectArShelterActivity(ArShelterActivity arShelterActivity) {
      injectArShelterActivity2(arShelterActivity);
    }

    @Override
    public void injectDirectionActivity(DirectionActivity directionActivity) {
      injectDirectionActivity2(directionActivity);
    }

    @Override
    public void injectDirectionDetailActivity(DirectionDetailActivity directionDetailActivity) {
      injectDirectionDetailActivity2(directionDetailActivity);
    }

    @Override
    public void injectDirectionListActivity(DirectionListActivity directionListActivity) {
      injectDirectionListActivity2(directionListActivity);
    }

    @Override
    public void injectTicketActivity(TicketActivity ticketActivity) {
      injectTicketActivity2(ticketActivity);
    }

    @Override
    public void injectTicketPreviewActivity(TicketPreviewActivity ticketPreviewActivity) {
      injectTicketPreviewActivity2(ticketPreviewActivity);
    }

    @Override
    public void injectFeedbackDetailActivity(FeedbackDetailActivity feedbackDetailActivity) {
      injectFeedbackDetailActivity2(feedbackDetailActivity);
    }

    /**
     * Empty body: a FeedbackActivity passed here receives nothing from this component.
     */
    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    /**
     * Empty body: a LoginActivity passed here receives nothing from this component.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMerchantActivity(MerchantActivity merchantActivity) {
      injectMerchantActivity2(merchantActivity);
    }

    @Override
    public void injectNewsActivity(NewsActivity newsActivity) {
      injectNewsActivity2(newsActivity);
    }

    @Override
    public void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity) {
    }

    @Override
    public void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity) {
    }

    @Override
    public void injectThematicMapActivity(ThematicMapActivity thematicMapActivity) {
      injectThematicMapActivity2(thematicMapActivity);
    }

    @Override
    public void injectAllBusActivity(AllBusActivity allBusActivity) {
      injectAllBusActivity2(allBusActivity);
    }

    @Override
    public void injectRouteInfoActivity(RouteInfoActivity routeInfoActivity) {
      injectRouteInfoActivity2(routeInfoActivity);
    }

    @Override
    public void injectRouteInfoMapActivity(RouteInfoMapActivity routeInfoMapActivity) {
      injectRouteInfoMapActivity2(routeInfoMapActivity);
    }

    @Override
    public void injectNearbyBusByStopActivity(NearbyBusByStopActivity nearbyBusByStopActivity) {
      injectNearbyBusByStopActivity2(nearbyBusByStopActivity);
    }

    @Override
    public void injectNearbyBusLocationActivity(NearbyBusLocationActivity nearbyBusLocationActivity) {
      injectNearbyBusLocationActivity2(nearbyBusLocationActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectRoutingActivity(RoutingActivity routingActivity) {
      injectRoutingActivity2(routingActivity);
    }

    @Override
    public void injectMyTicketDetailActivity(MyTicketDetailActivity myTicketDetailActivity) {
    }

    @Override
    public void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity) {
      injectTransactionHistoryActivity2(transactionHistoryActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
    }

    @Override
    public void injectAstraPayWcoActivity(AstraPayWcoActivity astraPayWcoActivity) {
      injectAstraPayWcoActivity2(astraPayWcoActivity);
    }

    /**
     * Builds a new factory on every call from the fourteen-entry key map and a fresh
     * ViewModelCBuilder. That builder is tied to the retained component and the root only, so the
     * ViewModel components it produces hold no reference to this activity component or its
     * Activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Maps each of the fourteen ViewModel class names to the Boolean returned by its
     * KeyModule.provide(). The names match those in ViewModelCImpl.getHiltViewModelMap; a
     * ViewModel listed in one map but not the other would not be resolved through both.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(14).put(ArShelterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArShelterViewModel_HiltModules.KeyModule.provide()).put(AstraPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AstraPayViewModel_HiltModules.KeyModule.provide()).put(DirectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DirectionViewModel_HiltModules.KeyModule.provide()).put(FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeedbackViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LogoutViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MyTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyTicketViewModel_HiltModules.KeyModule.provide()).put(NearbyBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NearbyBusViewModel_HiltModules.KeyModule.provide()).put(NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewsViewModel_HiltModules.KeyModule.provide()).put(ThematicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThematicViewModel_HiltModules.KeyModule.provide()).put(TicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketViewModel_HiltModules.KeyModule.provide()).put(TrackingBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TrackingBusViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new ViewModelCBuilder on each call, linked to the retained component rather than
     * to this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component as the third ancestor of each fragment component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Passes this activity component as the third ancestor of each directly hosted view component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ArShelterActivity injectArShelterActivity2(ArShelterActivity instance) {
      ArShelterActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      return instance;
    }

    private DirectionActivity injectDirectionActivity2(DirectionActivity instance) {
      DirectionActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      return instance;
    }

    /**
     * Sets five members: the shared UserStore plus a new info window and three new adapters, all
     * bound to this Activity.
     */
    private DirectionDetailActivity injectDirectionDetailActivity2(DirectionDetailActivity instance) {
      DirectionDetailActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      DirectionDetailActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      DirectionDetailActivity_MembersInjector.injectBusAdapter(instance, busAdapter());
      DirectionDetailActivity_MembersInjector.injectDirectionDetailHeaderAdapter(instance, directionDetailHeaderAdapter());
      DirectionDetailActivity_MembersInjector.injectBusStopDirectionAdapter(instance, busStopDirectionAdapter());
      return instance;
    }

    private DirectionListActivity injectDirectionListActivity2(DirectionListActivity instance) {
      DirectionListActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      DirectionListActivity_MembersInjector.injectDirectionRouteAdapter(instance, directionRouteAdapter());
      return instance;
    }

    /**
     * Receives the app-wide UserPrefs and this activity's memoized loading dialog.
     */
    private TicketActivity injectTicketActivity2(TicketActivity instance) {
      TicketActivity_MembersInjector.injectUserPrefs(instance, singletonCImpl.provideUserPrefsProvider.get());
      TicketActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      return instance;
    }

    private TicketPreviewActivity injectTicketPreviewActivity2(TicketPreviewActivity instance) {
      TicketPreviewActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      TicketPreviewActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      return instance;
    }

    private FeedbackDetailActivity injectFeedbackDetailActivity2(FeedbackDetailActivity instance) {
      FeedbackDetailActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      return instance;
    }

    private MerchantActivity injectMerchantActivity2(MerchantActivity instance) {
      MerchantActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      MerchantActivity_MembersInjector.injectMerchantAdapter(instance, merchantAdapter());
      return instance;
    }

    private NewsActivity injectNewsActivity2(NewsActivity instance) {
      NewsActivity_MembersInjector.injectNewsAdapter(instance, newsAdapter());
      return instance;
    }

    /**
     * Combines the shared loading dialog with a new GpsUtils and a new ThematicInfoWindow.
     */
    private ThematicMapActivity injectThematicMapActivity2(ThematicMapActivity instance) {
      ThematicMapActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      ThematicMapActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      ThematicMapActivity_MembersInjector.injectThematicInfoWindow(instance, thematicInfoWindow());
      return instance;
    }

    /**
     * Receives four members; only the UserStore and loading dialog are shared, while GpsUtils and
     * the info window are new.
     */
    private AllBusActivity injectAllBusActivity2(AllBusActivity instance) {
      AllBusActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      AllBusActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      AllBusActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      AllBusActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      return instance;
    }

    private RouteInfoActivity injectRouteInfoActivity2(RouteInfoActivity instance) {
      RouteInfoActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      RouteInfoActivity_MembersInjector.injectRouteInfoAdapter(instance, routeInfoAdapter());
      return instance;
    }

    /**
     * Receives six members, the most of any activity here: the shared UserStore and loading dialog
     * plus four objects built just for it.
     */
    private RouteInfoMapActivity injectRouteInfoMapActivity2(RouteInfoMapActivity instance) {
      RouteInfoMapActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      RouteInfoMapActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      RouteInfoMapActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      RouteInfoMapActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      RouteInfoMapActivity_MembersInjector.injectBusAdapter(instance, busAdapter());
      RouteInfoMapActivity_MembersInjector.injectBusStopAdapter(instance, busStopAdapter());
      return instance;
    }

    private NearbyBusByStopActivity injectNearbyBusByStopActivity2(NearbyBusByStopActivity instance) {
      NearbyBusByStopActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      NearbyBusByStopActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      NearbyBusByStopActivity_MembersInjector.injectNearbyBusAdapter(instance, nearbyBusAdapter());
      return instance;
    }

    /**
     * Same members as NearbyBusByStopActivity plus a GpsUtils; the adapter and info window are
     * again new instances.
     */
    private NearbyBusLocationActivity injectNearbyBusLocationActivity2(NearbyBusLocationActivity instance) {
      NearbyBusLocationActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      NearbyBusLocationActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      NearbyBusLocationActivity_MembersInjector.injectTrackingInfoWindow(instance, trackingInfoWindow());
      NearbyBusLocationActivity_MembersInjector.injectNearbyBusAdapter(instance, nearbyBusAdapter());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      MainActivity_MembersInjector.injectGpsUtils(instance, gpsUtils());
      return instance;
    }

    private RoutingActivity injectRoutingActivity2(RoutingActivity instance) {
      RoutingActivity_MembersInjector.injectUserStore(instance, singletonCImpl.provideUserStoreProvider.get());
      return instance;
    }

    /**
     * Gets its own MyTicketAdapter, separate from the one MyTicketFragment receives.
     */
    private TransactionHistoryActivity injectTransactionHistoryActivity2(
        TransactionHistoryActivity instance) {
      TransactionHistoryActivity_MembersInjector.injectMyTicketAdapter(instance, myTicketAdapter());
      return instance;
    }

    /**
     * Receives only this activity's memoized loading dialog.
     */
    private AstraPayWcoActivity injectAstraPayWcoActivity2(AstraPayWcoActivity instance) {
      AstraPayWcoActivity_MembersInjector.injectLoading(instance, dialogLoadingProvider.get());
      return instance;
    }

    /**
     * Single-binding provider. It reads activityModule and activity from activityCImpl when get()
     * runs, rather than capturing them when constructed.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl,  int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The dialog factory takes the ActivityModule, the Activity and a LayoutInflater from
          // the same module. Because of DoubleCheck, this runs at most once per activity
          // component.
          case 0: // android.app.AlertDialog 
          return (T) ActivityModule_DialogLoadingFactory.dialogLoading(activityCImpl.activityModule, activityCImpl.activity, ActivityModule_LayoutInflaterFactory.layoutInflater(activityCImpl.activityModule, activityCImpl.activity));

          // Any id other than 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity for one activity component; the root and retained links are fixed when
   * ActivityRetainedCImpl creates the builder.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * checkNotNull throws NullPointerException on a null activity at set time.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called. Each build() creates a new
     * ActivityModule, so module state is never shared between activity components.
     */
    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), activity);
    }
  }
}
