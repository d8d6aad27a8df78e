/*
 * Declares the Dagger component tree that Hilt uses for this app: one singleton root with child
 * components for services, activity-retained state, activities, fragments, views, views attached
 * to fragments, and view models. Each parent lists a builder module that names its child in the
 * module's subcomponents attribute and binds the child's Builder to Hilt's builder type. Hilt's
 * component managers then ask the parent for that builder through the entry-point interfaces the
 * parent implements. The chain runs SingletonC to ActivityRetainedC to ActivityC to FragmentC to
 * ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC
 * under SingletonC. A child sees every binding of its ancestors, but a parent cannot see its
 * child's bindings.
 */
package no.priteria.nrkut;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import no.priteria.nrkut.data.util.HiltWrapper_NetworkMonitorModule;
import no.priteria.nrkut.di.CacheModule;
import no.priteria.nrkut.domain.service.HiltWrapper_EntryDetailServiceModule;
import no.priteria.nrkut.ui.activity.DownloadOfflineMapActivity_GeneratedInjector;
import no.priteria.nrkut.ui.activity.GuestbookActivity_GeneratedInjector;
import no.priteria.nrkut.ui.activity.MainActivity_GeneratedInjector;
import no.priteria.nrkut.ui.activity.MyCheckinsActivity_GeneratedInjector;
import no.priteria.nrkut.ui.compositions.checkin.CheckInViewModel_HiltModules;
import no.priteria.nrkut.ui.compositions.guestbook.GuestbookViewModel_HiltModules;
import no.priteria.nrkut.ui.compositions.guestbook.HiltWrapper_RealGuestbookNavigationModule;
import no.priteria.nrkut.ui.compositions.guestbook.entry.GuestbookEntryViewModel_HiltModules;
import no.priteria.nrkut.ui.compositions.profile.mycheckins.MostVisitedCheckinsViewModel_HiltModules;
import no.priteria.nrkut.ui.compositions.profile.mycheckins.MyCheckinsViewModel_HiltModules;
import no.priteria.nrkut.ui.fragment.AddGuestbookEntryBottomSheetDialogFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.CheckInBottomSheetDialogFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.GuestbookBottomSheetDialogFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.MapFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.MenuItemsFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.ProfileFragmentV2_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.RouteChartFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.SettingsFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.TripChartFragment_GeneratedInjector;
import no.priteria.nrkut.ui.fragment.TripItemFragment_GeneratedInjector;
import no.priteria.nrkut.ui.navigation.HiltWrapper_NavigationManagerModule;
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel_HiltModules;
import no.priteria.nrkut.ui.viewmodel.TripViewModel_HiltModules;

/**
 * Dagger reads only the nested abstract classes and module interfaces. The outer class carries no
 * state.
 */
public final class UtApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private UtApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          CacheModule.class,
          HiltWrapper_EntryDetailServiceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_NavigationManagerModule.class,
          HiltWrapper_NetworkMonitorModule.class,
          HiltWrapper_RealGuestbookNavigationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements UtApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @dagger.hilt.android.scopes.ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder, so a request to SingletonC for a
     * ServiceComponentBuilder yields it. ServiceC has no modules of its own, so services see only
     * singleton bindings and their own scoped ones.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  @Subcomponent(
      modules = {
          CheckInViewModel_HiltModules.KeyModule.class,
          GuestbookEntryViewModel_HiltModules.KeyModule.class,
          GuestbookViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MapFragmentViewModel_HiltModules.KeyModule.class,
          MostVisitedCheckinsViewModel_HiltModules.KeyModule.class,
          MyCheckinsViewModel_HiltModules.KeyModule.class,
          TripViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC reaches this builder through its retained-component builder entry point and
    // ActivityRetainedCBuilderModule. The seven view model KeyModules are installed on this
    // component, while their matching BindsModules sit in ViewModelC below it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @dagger.hilt.android.scopes.ActivityScoped
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      DownloadOfflineMapActivity_GeneratedInjector,
      GuestbookActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MyCheckinsActivity_GeneratedInjector {
    // ActivityRetainedC hands out this builder through ActivityComponentBuilderEntryPoint. The
    // four activity injector interfaces in the implements list put their members-injection methods
    // on this component, so those activities can draw on activity, retained and singleton
    // bindings. An activity whose injector is not in that list has no injection method here.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @dagger.hilt.android.scopes.FragmentScoped
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AddGuestbookEntryBottomSheetDialogFragment_GeneratedInjector,
      CheckInBottomSheetDialogFragment_GeneratedInjector,
      GuestbookBottomSheetDialogFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      MenuItemsFragment_GeneratedInjector,
      ProfileFragmentV2_GeneratedInjector,
      RouteChartFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TripChartFragment_GeneratedInjector,
      TripItemFragment_GeneratedInjector {
    /**
     * ActivityC hands out this builder through FragmentComponentBuilderEntryPoint. The ten
     * fragment injectors in the implements list are injected from here, and they can see
     * activity-scoped bindings. The ViewWithFragmentC builder module makes fragment-attached views
     * children of each fragment component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewCBuilderModule is installed in ActivityC, so plain views are children of the activity
     * component and cannot see fragment-scoped bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component for views that are attached to a fragment.
   */
  @dagger.hilt.android.scopes.ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentC and ViewC both use ViewScoped. This does not clash because they sit on
     * separate branches, one under FragmentC and one under ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A module to allow dagger.hilt.android.internal.managers.ViewComponentManager to find the
   * correct subcomponent builder.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * The subcomponents attribute on the module declares ViewWithFragmentC as a child of the
     * installing component, FragmentC. This abstract method lets callers request the child's
     * builder by Hilt's ViewWithFragmentComponentBuilder type. Dagger supplies the body.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * A module to allow dagger.hilt.android.internal.managers.FragmentComponentManager to find the
   * correct subcomponent.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Installed in ActivityC, so each activity component builds its own fragment components. Those
     * fragment components share the activity's scoped instances.
     */
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * A module to allow dagger.hilt.android.internal.managers.ViewComponentManager to find the
   * correct subcomponent builder.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Installed in ActivityC, so ViewComponentManager gets a ViewComponentBuilder from the
     * activity component when a view is not tied to a fragment.
     */
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * A module to allow dagger.hilt.android.internal.managers.ActivityComponentManager to find the
   * correct subcomponent.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Installed in ActivityRetainedC. Each activity component is therefore built from a retained
     * component, and several activity components can be created from one retained component.
     */
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * A module to allow dagger.hilt.android.internal.managers.ActivityRetainedComponentManager to find
   * the correct subcomponent builder.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed in SingletonC, so every retained component is a child of the one application-wide
     * component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * A module that binds the view model component builder.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Installed in ActivityRetainedC. Each view model component therefore inherits retained-scoped
     * and singleton bindings, and it is also a sibling of ActivityC, so activity bindings are out
     * of its reach.
     */
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * A module to allow dagger.hilt.android.internal.managers.ServiceComponentManager to find the
   * correct subcomponent builder.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Installed in SingletonC, the only parent of ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }

  /**
   * A component that is created together with a view model and is used to create the view
   * model.
   */
  @dagger.hilt.android.scopes.ViewModelScoped
  @Subcomponent(
      modules = {
          CheckInViewModel_HiltModules.BindsModule.class,
          GuestbookEntryViewModel_HiltModules.BindsModule.class,
          GuestbookViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MapFragmentViewModel_HiltModules.BindsModule.class,
          MostVisitedCheckinsViewModel_HiltModules.BindsModule.class,
          MyCheckinsViewModel_HiltModules.BindsModule.class,
          TripViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Each of the seven view models appears twice: its KeyModule is in ActivityRetainedC and its
    // BindsModule is in this component's modules. HiltViewModelFactory reaches the view model
    // providers through ViewModelFactoriesEntryPoint on a freshly built ViewModelC.
    // ViewModelScoped bindings are shared only within one such component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
